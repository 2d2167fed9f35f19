// Stand-in for Minecraft's RecipeType (class_3956).
package net.minecraft;

public record class_3956<T extends class_1860>(String name) {
    public static final class_3956<class_8059> field_25388 = new class_3956<>("smithing");
}
