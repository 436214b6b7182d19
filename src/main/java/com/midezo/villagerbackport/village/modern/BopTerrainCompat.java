/*
 * Answers per-column surface height and wetness queries for worlds made by the Biomes O' Plenty
 * overworld generator, and hands every other world to CncTerrain. For each chunk, column
 * reflectively runs the generator's setChunkAirStoneWater into a fresh ChunkPrimer. It packs all
 * 256 columns into ints and caches them by chunk coordinates.
 */
package com.midezo.villagerbackport.village.modern;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;

public final class BopTerrainCompat implements ColumnTerrain {
    private static final String BOP_GENERATOR =
            "biomesoplenty.common.world.ChunkGeneratorOverworldBOP";
    /**
     * Bit 16 flags a liquid top block and sits just above HEIGHT_MASK, which holds heights up to
     * 256.
     */
    private static final int WET = 0x10000;
    private static final int HEIGHT_MASK = 0xFFFF;
    private static final int MAX_CACHED_CHUNKS = 64;

    private final Object generator;
    private final Method terrainMethod;
    /**
     * Access-ordered, so get moves an entry to the end and removeEldestEntry drops the least
     * recently read chunk once more than MAX_CACHED_CHUNKS are held.
     */
    private final Map<Long, int[]> chunks = new LinkedHashMap<Long, int[]>(16, 0.75F, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Long, int[]> eldest) {
            return size() > MAX_CACHED_CHUNKS;
        }
    };

    private BopTerrainCompat(Object generator) {
        this.generator = generator;
        try {
            this.terrainMethod = generator.getClass()
                    .getMethod("setChunkAirStoneWater", int.class, int.class, ChunkPrimer.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Cannot find Biomes O' Plenty's terrain sampler", e);
        }
    }

    public static ColumnTerrain of(World world) {
        if (world instanceof WorldServer) {
            IChunkGenerator generator =
                    ((WorldServer) world).func_72863_F().field_186029_c;
            // Exact class-name match, so any subclass or other generator falls back to CncTerrain.
            if (generator != null && BOP_GENERATOR.equals(generator.getClass().getName())) {
                return new BopTerrainCompat(generator);
            }
        }
        return CncTerrain.of(world);
    }

    public int height(int blockX, int blockZ) {
        return column(blockX, blockZ) & HEIGHT_MASK;
    }

    public boolean wet(int blockX, int blockZ) {
        return (column(blockX, blockZ) & WET) != 0;
    }

    private int column(int blockX, int blockZ) {
        int chunkX = blockX >> 4;
        int chunkZ = blockZ >> 4;
        // Puts chunkX in the high 32 bits and chunkZ, masked against sign extension, in the low
        // 32, e.g. chunk (-2, 2) gives 0xFFFFFFFE00000002.
        long key = ((long) chunkX << 32) ^ (chunkZ & 0xFFFFFFFFL);
        int[] values = chunks.get(key);
        if (values == null) {
            values = sample(chunkX, chunkZ);
            chunks.put(key, values);
        }
        // Uses the same layout as sample, e.g. blockX -17, blockZ 35 is chunk (-2, 2) at local x
        // 15, z 3, so index 63.
        return values[((blockZ & 15) << 4) | (blockX & 15)];
    }

    private int[] sample(int chunkX, int chunkZ) {
        ChunkPrimer primer = new ChunkPrimer();
        try {
            terrainMethod.invoke(generator, chunkX, chunkZ, primer);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot access Biomes O' Plenty's terrain sampler", e);
        } catch (InvocationTargetException e) {
            // The sampler's own exception becomes the cause, not the reflection wrapper.
            throw new IllegalStateException("Biomes O' Plenty's terrain sampler failed", e.getCause());
        }
        int[] values = new int[256];
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Walks down from 255 while the material is Material.field_151579_a and stops at
                // 0, so the stored height is one above the first other block, or 1 if none.
                int y = 255;
                while (y > 0 && primer.func_177856_a(x, y, z).func_185904_a() == Material.field_151579_a) {
                    y--;
                }
                IBlockState top = primer.func_177856_a(x, y, z);
                // Low 16 bits hold the surface height, the WET bit marks a liquid top block.
                values[(z << 4) | x] = (y + 1) | (top.func_185904_a().func_76224_d() ? WET : 0);
            }
        }
        return values;
    }
}
