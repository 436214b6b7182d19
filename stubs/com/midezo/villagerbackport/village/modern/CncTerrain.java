package com.midezo.villagerbackport.village.modern;

import net.minecraft.world.World;

/** Stand-in for Villager Backport 2.1.3's terrain from loaded chunks; these stand-ins load none. */
public class CncTerrain implements ColumnTerrain {
    public static CncTerrain of(World world) {
        return new CncTerrain();
    }

    public int height(int blockX, int blockZ) {
        throw new UnsupportedOperationException();
    }

    public boolean wet(int blockX, int blockZ) {
        throw new UnsupportedOperationException();
    }
}
