package net.minecraft.world.chunk;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

/** Stand-in for Minecraft 1.12.2's chunk primer: 16 x 256 x 16 block states, air until set. */
public class ChunkPrimer {
    private static final IBlockState AIR = () -> Material.field_151579_a;

    private final IBlockState[] states = new IBlockState[16 * 256 * 16];

    public IBlockState func_177856_a(int x, int y, int z) {
        IBlockState state = states[x << 12 | z << 8 | y];
        return state == null ? AIR : state;
    }

    public void func_177855_a(int x, int y, int z, IBlockState state) {
        states[x << 12 | z << 8 | y] = state;
    }
}
