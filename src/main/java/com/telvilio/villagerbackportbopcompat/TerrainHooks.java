/*
 * Fills a chunk primer with base terrain by dispatching on the generator's runtime type. Vanilla
 * overworld generators are called directly, while the Biomes O' Plenty generator, matched by class
 * name, is called through a reflected method cached in a static field. Callers can use supports to
 * check a generator before fillTerrain, which throws for anything else.
 */
package com.telvilio.villagerbackportbopcompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.ChunkGeneratorOverworld;

public final class TerrainHooks {

    private static final String BOP_GENERATOR =
            "biomesoplenty.common.world.ChunkGeneratorOverworldBOP";
    // Looked up by reflection on first use and reused afterwards
    private static volatile Method bopTerrainMethod;

    private TerrainHooks() {}

    public static boolean supports(Object generator) {
        // The name check is exact, so subclasses of the Biomes O' Plenty generator are rejected,
        // unlike vanilla subclasses.
        return generator instanceof ChunkGeneratorOverworld
                || (generator != null && BOP_GENERATOR.equals(generator.getClass().getName()));
    }

    public static void fillTerrain(Object generator, int chunkX, int chunkZ, ChunkPrimer primer) {
        if (generator instanceof ChunkGeneratorOverworld) {
            ((ChunkGeneratorOverworld) generator).func_185976_a(chunkX, chunkZ, primer);
            return;
        }

        if (generator != null && BOP_GENERATOR.equals(generator.getClass().getName())) {
            try {
                Method method = bopTerrainMethod;
                if (method == null) {
                    // getMethod finds only public methods, including inherited ones.
                    method = generator.getClass().getMethod(
                            "setChunkAirStoneWater", int.class, int.class, ChunkPrimer.class);
                    bopTerrainMethod = method;
                }
                method.invoke(generator, chunkX, chunkZ, primer);
            } catch (NoSuchMethodException | IllegalAccessException exception) {
                throw new IllegalStateException("Cannot access Biomes O' Plenty's terrain sampler", exception);
            } catch (InvocationTargetException exception) {
                // Passes the sampler's own exception as the cause instead of the reflection
                // wrapper.
                throw new IllegalStateException(
                        "Biomes O' Plenty's terrain sampler failed", exception.getCause());
            }
            return;
        }

        // Reached for null and any other generator type.
        throw new IllegalArgumentException("Unsupported terrain generator: "
                + (generator == null ? "null" : generator.getClass().getName()));
    }
}
