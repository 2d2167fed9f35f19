// Stand-in for Minecraft's EntityAttributes (class_5134): the attributes the mod names, registered
// under their vanilla ids.
package net.minecraft;

/**
 * Registers each attribute with only its default value. The game's attributes also carry minimum
 * and maximum bounds, which are absent here.
 */
public class class_5134 {
    public static final class_6880<class_1320> field_23721 = register("generic.attack_damage", 2.0);
    public static final class_6880<class_1320> field_23716 = register("generic.max_health", 20.0);
    public static final class_6880<class_1320> field_23719 = register("generic.movement_speed", 0.7);
    public static final class_6880<class_1320> field_23723 = register("generic.attack_speed", 4.0);
    public static final class_6880<class_1320> field_23724 = register("generic.armor", 0.0);
    public static final class_6880<class_1320> field_23725 = register("generic.armor_toughness", 0.0);
    public static final class_6880<class_1320> field_23718 = register("generic.knockback_resistance", 0.0);
    public static final class_6880<class_1320> field_23726 = register("generic.luck", 0.0);

    private static class_6880<class_1320> register(String id, double defaultValue) {
        class_1320 attribute = class_2378.method_10230(class_7923.field_41190, class_2960.method_60656(id), new class_1320(defaultValue));
        return class_7923.field_41190.method_47983(attribute);
    }
}
