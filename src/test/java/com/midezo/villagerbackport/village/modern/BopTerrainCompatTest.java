package com.midezo.villagerbackport.village.modern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import biomesoplenty.common.world.ChunkGeneratorOverworldBOP;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.ChunkGeneratorOverworld;

import org.junit.Test;

/** Checks the Biomes O' Plenty terrain lookup against the stand-in's formula, and its fall-backs. */
public final class BopTerrainCompatTest {

    @Test
    public void readsHeightAndWaterFromTheBopTerrainPass() {
        ColumnTerrain terrain = BopTerrainCompat.of(new WorldServer(new ChunkGeneratorOverworldBOP()));
        assertTrue(terrain instanceof BopTerrainCompat);
        // Ground h = 56 + floorMod(x + 2z, 15); water fills up to sea level 63 where h is lower.
        int[][] columns = {
            {10, 0, 66, 0},   // chunk (0, 0)
            {-1, 17, 63, 1},  // chunk (-1, 1), local x 15, z 1
            {-1, 20, 65, 0},  // chunk (-1, 1), local x 15, z 4
            {-1, -1, 68, 0},  // chunk (-1, -1)
            {13, -1, 67, 0},  // chunk (0, -1)
            {10, 0, 66, 0},   // chunk (0, 0) again
        };
        // Negative coordinates rely on floorMod. Column (-1, -1) gives floorMod(-3, 15) = 12, so
        // the height is 68.
        for (int[] column : columns) {
            String at = column[0] + ", " + column[1];
            // A wet column reports the water surface, not the ground. Column (-1, 17) has h = 56 +
            // floorMod(33, 15) = 59, yet its height is 63.
            assertEquals(at, column[2], terrain.height(column[0], column[1]));
            assertEquals(at, column[3] == 1, terrain.wet(column[0], column[1]));
        }
    }

    @Test
    public void fallsBackToLoadedChunksForOtherWorlds() {
        // Plain worlds, server worlds with a null generator and vanilla generators all fall back
        // to CncTerrain.
        assertTrue(BopTerrainCompat.of(new World()) instanceof CncTerrain);
        assertTrue(BopTerrainCompat.of(new WorldServer(null)) instanceof CncTerrain);
        assertTrue(BopTerrainCompat.of(new WorldServer(new ChunkGeneratorOverworld())) instanceof CncTerrain);
    }
}
