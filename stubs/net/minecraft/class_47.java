// Stand-in for Minecraft's LootContext (class_47): the random that a loot roll uses.
package net.minecraft;

public class class_47 {
    private final class_5819 random;

    public class_47(class_5819 random) {
        this.random = random;
    }

    /** getRandom() */
    public class_5819 method_294() {
        return random;
    }
}
