package net.minecraft.world;

/** Stand-in for Minecraft 1.12.2's world: the type alone. */
public class World {
}
