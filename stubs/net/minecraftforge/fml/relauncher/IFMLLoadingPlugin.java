/*
 * Forge's interface also nests annotations such as Name and SortingIndex, which this stub lacks.
 */
package net.minecraftforge.fml.relauncher;

import java.util.Map;

/** Stand-in for Forge 1.12.2's coremod interface. */
public interface IFMLLoadingPlugin {
    String[] getASMTransformerClass();

    String getModContainerClass();

    String getSetupClass();

    void injectData(Map<String, Object> data);

    String getAccessTransformerClass();
}
