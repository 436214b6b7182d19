/*
 * Declares the Forge mod, which needs villagerbackport 2.1.3 or later and biomesoplenty, runs only
 * on 1.12.2, and accepts clients of any version.
 */
package com.telvilio.villagerbackportbopcompat;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = CompatMod.MOD_ID, name = "Villager Backport BOP Compatibility",
     version = "1.3.0", acceptableRemoteVersions = "*",
     dependencies = "required-after:villagerbackport@[2.1.3,);required-after:biomesoplenty",
     acceptedMinecraftVersions = "[1.12.2]")
public final class CompatMod {
    public static final String MOD_ID = "villagerbackport_bop_compat";
}
