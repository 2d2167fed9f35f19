// Stand-in for Minecraft's LootFunction (class_117) and its Builder.
package net.minecraft;

public interface class_117 {
    class_1799 apply(class_1799 stack, class_47 context);

    /** getType() */
    class_5339<? extends class_117> method_29321();

    interface class_118 {
        class_117 build();
    }
}
