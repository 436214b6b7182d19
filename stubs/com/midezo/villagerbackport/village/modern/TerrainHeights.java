package com.midezo.villagerbackport.village.modern;

import net.minecraft.world.World;

/** Stand-in for Villager Backport 2.1.3's terrain lookup, the class that the coremod rewrites. */
public class TerrainHeights {
    public static ColumnTerrain forWorld(World world) {
        return CncTerrain.of(world);
    }
}
