/*
 * These tests check TerrainHooks on its own. supports must accept both overworld generators and
 * reject null and any other IChunkGenerator. fillTerrain must run the matching generator's terrain
 * pass into the given primer, or throw IllegalArgumentException naming what it got.
 */
package com.telvilio.villagerbackportbopcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import biomesoplenty.common.world.ChunkGeneratorOverworldBOP;
import net.minecraft.block.material.Material;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.ChunkGeneratorOverworld;
import net.minecraft.world.gen.IChunkGenerator;

import org.junit.Test;

/** Checks which generators the hooks accept and that each fills a primer with its own terrain. */
public final class TerrainHooksTest {

    @Test
    public void supportsExactlyTheVanillaAndBopGenerators() {
        assertTrue(TerrainHooks.supports(new ChunkGeneratorOverworld()));
        assertTrue(TerrainHooks.supports(new ChunkGeneratorOverworldBOP()));
        assertFalse(TerrainHooks.supports(null));
        // An anonymous IChunkGenerator shows that implementing the interface is not enough.
        assertFalse(TerrainHooks.supports(new IChunkGenerator() {}));
    }

    @Test
    public void fillsThePrimerWithEachGeneratorsOwnTerrain() {
        ChunkPrimer vanilla = new ChunkPrimer();
        TerrainHooks.fillTerrain(new ChunkGeneratorOverworld(), 0, 0, vanilla);
        // The vanilla pass fills y 0 to 63 with rock, so y 63 is its top rock block.
        assertSame(Material.field_151576_e, vanilla.func_177856_a(3, 63, 5).func_185904_a());
        ChunkPrimer bop = new ChunkPrimer();
        // Chunk (-1, 1) starts at block x -16, z 16, so local (15, 1) is block (-1, 17): h = 56 +
        // floorMod(-1 + 34, 15) = 59, and y 62 lies between h and sea level, so it is water.
        TerrainHooks.fillTerrain(new ChunkGeneratorOverworldBOP(), -1, 1, bop);
        // Block (-1, 17) has ground h 59 under water; block (-1, 20) has h 65.
        assertSame(Material.field_151586_h, bop.func_177856_a(15, 62, 1).func_185904_a());
        // Block (-1, 20): floorMod(-1 + 40, 15) = 9 gives h 65, so y 64 is still rock.
        assertSame(Material.field_151576_e, bop.func_177856_a(15, 64, 4).func_185904_a());
    }

    @Test
    public void rejectsOtherGeneratorsNamingTheirClass() {
        IChunkGenerator other = new IChunkGenerator() {};
        for (Object generator : new Object[] {other, null}) {
            try {
                TerrainHooks.fillTerrain(generator, 0, 0, new ChunkPrimer());
                fail("accepted " + generator);
            } catch (IllegalArgumentException expected) {
                // A null generator is named by the word null, and any other by its runtime class
                // name, here the anonymous class.
                assertEquals("Unsupported terrain generator: "
                        + (generator == null ? "null" : other.getClass().getName()), expected.getMessage());
            }
        }
    }
}
