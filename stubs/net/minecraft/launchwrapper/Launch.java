/*
 * LaunchWrapper's Launch parses launcher options and starts the game through a LaunchClassLoader
 * that runs every loaded class through the registered transformers. Unlike it, this stub's main
 * takes a jar path and coordinates, and transform rewrites only TerrainHeights, defining it in a
 * new child loader.
 */
package net.minecraft.launchwrapper;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import biomesoplenty.common.world.ChunkGeneratorOverworldBOP;
import com.midezo.villagerbackport.village.modern.ColumnTerrain;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * Does Forge's part: loads a coremod jar and prints the terrain that the rewritten TerrainHeights
 * gives for a Biomes O' Plenty world. Arguments: jarPath x z [x z ...].
 */
public final class Launch {
    private static final String TERRAIN_HEIGHTS = "com.midezo.villagerbackport.village.modern.TerrainHeights";

    public static void main(String[] args) throws Exception {
        JarFile jar = new JarFile(args[0]);
        Attributes manifest = jar.getManifest().getMainAttributes();
        ClassLoader loader = new URLClassLoader(
                new URL[] {new File(args[0]).toURI().toURL()}, Launch.class.getClassLoader());
        IFMLLoadingPlugin plugin =
                (IFMLLoadingPlugin) loader.loadClass(manifest.getValue("FMLCorePlugin")).newInstance();
        if (Boolean.parseBoolean(manifest.getValue("FMLCorePluginContainsFMLMod"))) {
            for (JarEntry entry : Collections.list(jar.entries())) {
                if (entry.getName().endsWith(".class")) {
                    String name = entry.getName().replace('/', '.');
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null) {
                        type.newInstance();
                        System.out.println("Mod " + mod.modid() + " " + mod.version() + ", dependencies "
                                + mod.dependencies());
                    }
                }
            }
        }
        ColumnTerrain terrain = (ColumnTerrain) transform(plugin.getASMTransformerClass(), loader)
                .getMethod("forWorld", World.class)
                .invoke(null, new WorldServer(new ChunkGeneratorOverworldBOP()));
        System.out.println("Terrain " + terrain.getClass().getName());
        for (int i = 1; i + 1 < args.length; i += 2) {
            int x = Integer.parseInt(args[i]);
            int z = Integer.parseInt(args[i + 1]);
            System.out.println("x " + x + ", z " + z + ": height " + terrain.height(x, z)
                    + (terrain.wet(x, z) ? ", wet" : ", dry"));
        }
    }

    /** Rewrites TerrainHeights with the transformers and defines it in a fresh class loader. */
    public static Class<?> transform(String[] transformers, ClassLoader loader) throws Exception {
        byte[] bytes = Files.readAllBytes(
                Paths.get(loader.getResource(TERRAIN_HEIGHTS.replace('.', '/') + ".class").toURI()));
        for (String transformer : transformers) {
            bytes = ((IClassTransformer) loader.loadClass(transformer).newInstance())
                    .transform(TERRAIN_HEIGHTS, TERRAIN_HEIGHTS, bytes);
        }
        final byte[] rewritten = bytes;
        return new ClassLoader(loader) {
            Class<?> define() {
                return defineClass(TERRAIN_HEIGHTS, rewritten, 0, rewritten.length);
            }
        }.define();
    }
}
