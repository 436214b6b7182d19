package net.minecraft.world;

import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.gen.IChunkGenerator;

/** Stand-in for Minecraft 1.12.2's server world: its chunk provider and the generator behind it. */
public class WorldServer extends World {
    private final ChunkProviderServer provider;

    public WorldServer(IChunkGenerator generator) {
        this.provider = new ChunkProviderServer(generator);
    }

    public ChunkProviderServer func_72863_F() {
        return provider;
    }
}
