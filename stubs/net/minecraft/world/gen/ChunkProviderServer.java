package net.minecraft.world.gen;

/** Stand-in for Minecraft 1.12.2's server chunk provider: the world's chunk generator. */
public class ChunkProviderServer {
    public final IChunkGenerator field_186029_c;

    public ChunkProviderServer(IChunkGenerator generator) {
        this.field_186029_c = generator;
    }
}
