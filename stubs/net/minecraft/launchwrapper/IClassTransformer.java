package net.minecraft.launchwrapper;

/** Stand-in for LaunchWrapper's class transformer: rewrites a class's bytes as it is loaded. */
public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
