// Stand-in for Minecraft's DataComponentTypes (class_9334): the components the mod reads and writes.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data");
    public static final class_9331<class_9290> field_49632 = new class_9331<>("lore");
}
