// Stand-in for Minecraft's BlockTags (class_3481): the vanilla block tags the mod reads; their members
// come from the tag files loaded with the server's data.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_29193 = of("coal_ores");
    public static final class_6862<class_2248> field_28988 = of("iron_ores");
    public static final class_6862<class_2248> field_29195 = of("copper_ores");
    public static final class_6862<class_2248> field_23062 = of("gold_ores");
    public static final class_6862<class_2248> field_28990 = of("redstone_ores");
    public static final class_6862<class_2248> field_28991 = of("lapis_ores");
    public static final class_6862<class_2248> field_28989 = of("diamond_ores");
    public static final class_6862<class_2248> field_29194 = of("emerald_ores");
    public static final class_6862<class_2248> field_15475 = of("logs");
    public static final class_6862<class_2248> field_20341 = of("crops");

    private static class_6862<class_2248> of(String path) {
        return class_6862.method_40092(class_7924.BLOCK, class_2960.method_60656(path));
    }
}
