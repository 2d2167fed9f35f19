// Stand-in for Minecraft's SmithingRecipe (class_8059).
package net.minecraft;

public interface class_8059 extends class_1860 {
    /** testTemplate(stack) */
    boolean method_48453(class_1799 stack);

    /** testBase(stack) */
    boolean method_48454(class_1799 stack);

    /** testAddition(stack) */
    boolean method_30029(class_1799 stack);
}
