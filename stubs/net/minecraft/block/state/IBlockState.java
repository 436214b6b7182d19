package net.minecraft.block.state;

import net.minecraft.block.material.Material;

/** Stand-in for Minecraft 1.12.2's block state: only its material. */
public interface IBlockState {
    Material func_185904_a();
}
