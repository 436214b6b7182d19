package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for Forge 1.12.2's mod annotation: the attributes that the mod sets. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    /**
     * These attributes have no defaults, unlike Forge's.
     */
    String modid();

    String name();

    String version();

    String acceptableRemoteVersions();

    String dependencies();

    String acceptedMinecraftVersions();
}
