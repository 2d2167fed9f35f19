// Stand-in for Minecraft's LootCondition (class_5341) and its Builder.
package net.minecraft;

public interface class_5341 {
    boolean test(class_47 context);

    interface class_210 {
        class_5341 build();
    }
}
