// Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod shows.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11208 = () -> class_2960.method_60656("enchanted_hit");
    public static final class_2394 field_11211 = () -> class_2960.method_60656("happy_villager");
}
