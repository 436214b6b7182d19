package com.midezo.villagerbackport.village.modern;

/** Stand-in for Villager Backport 2.1.3's column terrain: surface height and water per block column. */
public interface ColumnTerrain {
    int height(int blockX, int blockZ);

    boolean wet(int blockX, int blockZ);
}
