// Stand-in for Minecraft's LootPoolEntry (class_79) and its Builder.
package net.minecraft;

public abstract class class_79 {
    public abstract class_1799 generate(class_47 context);

    public abstract static class class_80<T extends class_80<T>> {
        public abstract class_79 build();
    }
}
