/*
 * Forge reads these methods when it loads the coremod. Only the transformer list is filled, so no
 * mod container, setup class or access transformer is added, and injected data is dropped.
 */
package com.telvilio.villagerbackportbopcompat;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/** Coremod entry named in the jar's manifest; registers TerrainHeightsTransformer with Forge. */
public final class CompatLoadingPlugin implements IFMLLoadingPlugin {
    public String[] getASMTransformerClass() {
        return new String[] {TerrainHeightsTransformer.class.getName()};
    }

    public String getModContainerClass() {
        return null;
    }

    public String getSetupClass() {
        return null;
    }

    public void injectData(Map<String, Object> data) {}

    public String getAccessTransformerClass() {
        return null;
    }
}
