// Stand-in for Minecraft's Recipe (class_1860): matches and craft take a RecipeInput, as the host calls them.
package net.minecraft;

public interface class_1860 {
    /** matches(input, world) */
    boolean method_8115(class_9695 input, class_1937 world);

    /** craft(input, registries) */
    class_1799 method_8116(class_9695 input, class_7225.class_7874 lookup);

    /** getResult(registries) */
    class_1799 method_8110(class_7225.class_7874 lookup);

    /** getSerializer() */
    class_1865<?> method_8119();

    /** getType() */
    class_3956<?> method_17716();

    /** fits(width, height) */
    boolean method_8113(int width, int height);

    /** isIgnoredInRecipeBook() */
    boolean method_8118();
}
