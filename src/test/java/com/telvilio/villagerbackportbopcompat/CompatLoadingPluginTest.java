/*
 * These tests load TerrainHeights through Launch.transform with the plugin's own transformer list
 * and call the rewritten forWorld. They then give TerrainHeightsTransformer bytes directly,
 * checking that it passes other classes and null input through and throws on a target that has
 * nothing to rewrite.
 */
package com.telvilio.villagerbackportbopcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import biomesoplenty.common.world.ChunkGeneratorOverworldBOP;
import com.midezo.villagerbackport.village.modern.BopTerrainCompat;
import com.midezo.villagerbackport.village.modern.CncTerrain;
import com.midezo.villagerbackport.village.modern.ColumnTerrain;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.ChunkGeneratorOverworld;

import org.junit.Test;

/** Checks that the coremod's transformers point TerrainHeights at BopTerrainCompat, and their rules. */
public final class CompatLoadingPluginTest {
    /**
     * The transformer rewrites only when given this name; under any other name the bytes come back
     * untouched.
     */
    private static final String TARGET = "com.midezo.villagerbackport.village.modern.TerrainHeights";

    @Test
    public void rewrittenForWorldUsesBopTerrain() throws Exception {
        // Each call defines a new copy of TerrainHeights in a child class loader, so the test's
        // normally loaded class keeps its original bytes; forWorld is static, hence the null
        // receiver on invoke.
        Method forWorld = Launch.transform(new CompatLoadingPlugin().getASMTransformerClass(),
                getClass().getClassLoader()).getMethod("forWorld", World.class);
        assertTrue(forWorld.invoke(null, new WorldServer(new ChunkGeneratorOverworldBOP())) instanceof BopTerrainCompat);
        // A vanilla generator still yields CncTerrain, so the rewritten call keeps the fallback to
        // loaded chunks.
        assertTrue(forWorld.invoke(null, new WorldServer(new ChunkGeneratorOverworld())) instanceof CncTerrain);
    }

    @Test
    public void transformerLeavesOtherClassesAndRejectsUnknownBytecode() throws Exception {
        TerrainHeightsTransformer transformer = new TerrainHeightsTransformer();
        // ColumnTerrain's compiled bytes serve as a class that has no CncTerrain.of call.
        byte[] other = Files.readAllBytes(Paths.get(ColumnTerrain.class.getResource("ColumnTerrain.class").toURI()));
        // An unrelated name must get back the very same array, not a copy.
        assertSame(other, transformer.transform("a.B", "a.B", other));
        assertNull(transformer.transform(TARGET, TARGET, null));
        try {
            // Under the target name the transformer counts the calls it hooks, and a count of zero
            // ends in IllegalStateException, whose message ends with that count.
            transformer.transform(TARGET, TARGET, other);
            fail("rewrote a class with no CncTerrain.of call");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().endsWith("hook count=0"));
        }
    }
}
