package net.minecraft.world.gen;

/** Stand-in for Minecraft 1.12.2's chunk generator: the type alone. */
public interface IChunkGenerator {
}
