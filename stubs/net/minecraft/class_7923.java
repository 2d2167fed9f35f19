// Stand-in for Minecraft's Registries (class_7923): the static registries the mod registers into or reads.
package net.minecraft;

import java.util.List;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.BLOCK, null);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.ITEM, null);
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(class_5321.ofRegistry(class_2960.method_60656("block_entity_type")), null);
    public static final class_2378<class_1865<?>> field_41189 = new class_2378<>(class_5321.ofRegistry(class_2960.method_60656("recipe_serializer")), null);
    public static final class_2378<class_5339<?>> field_41134 = new class_2378<>(class_5321.ofRegistry(class_2960.method_60656("loot_function_type")), null);
    public static final class_2378<class_1320> field_41190 = new class_2378<>(class_5321.ofRegistry(class_2960.method_60656("attribute")), null);
    /** Structures come from data: an id that a tag names gets its entry when first looked up. */
    public static final class_2378<class_3195> STRUCTURE = new class_2378<>(class_7924.field_41246, class_3195::new);

    static final List<class_2378<?>> ALL = List.of(field_41175, field_41178, field_41181, field_41189, field_41134, field_41190, STRUCTURE);
}
