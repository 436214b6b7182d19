/*
 * Rewrites Villager Backport's TerrainHeights as it is loaded, so that its CncTerrain.of(World)
 * call inside forWorld goes to BopTerrainCompat.of instead. Every other class passes through
 * unchanged. The target is parsed into a tree, and the call instruction is patched in place. The
 * class is then written back with stack sizes and frames recomputed.
 */
package com.telvilio.villagerbackportbopcompat;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public final class TerrainHeightsTransformer implements IClassTransformer {
    private static final String TARGET = "com.midezo.villagerbackport.village.modern.TerrainHeights";
    private static final String CNC = "com/midezo/villagerbackport/village/modern/CncTerrain";
    private static final String HOOK = "com/midezo/villagerbackport/village/modern/BopTerrainCompat";
    private static final String WORLD = "Lnet/minecraft/world/World;";

    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        if (basicClass == null || !TARGET.equals(transformedName)) {
            return basicClass;
        }
        ClassNode node = new ClassNode();
        new ClassReader(basicClass).accept(node, 0);
        int replacements = 0;
        for (MethodNode method : node.methods) {
            if (!"forWorld".equals(method.name)) {
                continue;
            }
            for (AbstractInsnNode insn = method.instructions.getFirst(); insn != null; insn = insn.getNext()) {
                if (insn instanceof MethodInsnNode) {
                    MethodInsnNode call = (MethodInsnNode) insn;
                    // Only a static call with this exact owner, name and descriptor matches, so
                    // overloads and other calls stay as they are.
                    if (call.getOpcode() == Opcodes.INVOKESTATIC
                            && CNC.equals(call.owner)
                            && "of".equals(call.name)
                            && ("(" + WORLD + ")L" + CNC + ";").equals(call.desc)) {
                        call.owner = HOOK;
                        // The return type must change too, since BopTerrainCompat.of declares
                        // ColumnTerrain rather than CncTerrain.
                        call.desc = "(" + WORLD + ")Lcom/midezo/villagerbackport/village/modern/ColumnTerrain;";
                        replacements++;
                    }
                }
            }
        }
        // Exactly one rewrite is required across all forWorld methods. Zero or several means the
        // bytecode is not what this patch expects, and throwing stops the class loading with the
        // wrong number of calls redirected.
        if (replacements != 1) {
            throw new IllegalStateException(
                    "Unexpected Villager Backport 2.1.3 TerrainHeights bytecode: CncTerrain hook count="
                            + replacements);
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES) {
            // Avoids loading classes during frame computation.
            @Override
            protected String getCommonSuperClass(String type1, String type2) {
                return "java/lang/Object";
            }
        };
        node.accept(writer);
        return writer.toByteArray();
    }
}
