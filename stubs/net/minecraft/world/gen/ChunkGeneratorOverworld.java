package net.minecraft.world.gen;

import net.minecraft.block.material.Material;
import net.minecraft.world.chunk.ChunkPrimer;

/** Stand-in for Minecraft 1.12.2's overworld generator: its terrain pass lays flat rock from y 0 to 63. */
public class ChunkGeneratorOverworld implements IChunkGenerator {
    /**
     * Vanilla shapes this from noise.
     */
    public void func_185976_a(int chunkX, int chunkZ, ChunkPrimer primer) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y < 64; y++) {
                    primer.func_177855_a(x, y, z, () -> Material.field_151576_e);
                }
            }
        }
    }
}
