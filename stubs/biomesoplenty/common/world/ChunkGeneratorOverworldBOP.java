package biomesoplenty.common.world;

import net.minecraft.block.material.Material;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;

/**
 * Stand-in for Biomes O' Plenty's overworld generator. Its terrain pass lays rock from y 0 up to
 * y h - 1, with h = 56 + floorMod(blockX + 2 * blockZ, 15), and water above it up to y 62 (sea level
 * 63) where h is below 63.
 */
public class ChunkGeneratorOverworldBOP implements IChunkGenerator {
    public void setChunkAirStoneWater(int chunkX, int chunkZ, ChunkPrimer primer) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // A fixed formula stands here, while Biomes O' Plenty's pass uses noise.
                int h = 56 + Math.floorMod(chunkX * 16 + x + 2 * (chunkZ * 16 + z), 15);
                for (int y = 0; y < Math.max(h, 63); y++) {
                    primer.func_177855_a(x, y, z, y < h ? () -> Material.field_151576_e : () -> Material.field_151586_h);
                }
            }
        }
    }
}
