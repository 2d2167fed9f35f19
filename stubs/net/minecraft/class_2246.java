// Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks the mod names, registered under
// their vanilla ids, each with the block item that places it.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(settings(0)));
    /**
     * Resistance is set equal to hardness throughout, so the anvil resists only 5 and ancient
     * debris 30 here, where the game gives both 1200.
     */
    public static final class_2248 field_10535 = register("anvil", new class_2199(settings(5)));
    public static final class_2248 field_10213 = register("nether_quartz_ore", new class_2248(settings(3)));
    public static final class_2248 field_23077 = register("nether_gold_ore", new class_2248(settings(3)));
    public static final class_2248 field_22109 = register("ancient_debris", new class_2248(settings(30)));
    public static final class_2248 field_10566 = register("dirt", new class_2248(settings(0.5f)));
    public static final class_2248 field_10219 = register("grass_block", new class_2248(settings(0.6f)));
    public static final class_2248 field_10102 = register("sand", new class_2248(settings(0.5f)));
    public static final class_2248 field_10255 = register("gravel", new class_2248(settings(0.6f)));
    public static final class_2248 field_10477 = register("snow", new class_2248(settings(0.1f)));
    public static final class_2248 field_10491 = register("snow_block", new class_2248(settings(0.2f)));
    public static final class_2248 field_9974 = register("nether_wart", new class_2248(settings(0)));
    /**
     * Each crop here gets a block item under the block's own id, so an item named wheat places the
     * wheat block; in the game wheat seeds place it, and the carrot and potato items place carrots
     * and potatoes.
     */
    public static final class_2248 field_10293 = register("wheat", new class_2302(settings(0)));
    public static final class_2248 field_10609 = register("carrots", new class_2302(settings(0)));
    public static final class_2248 field_10247 = register("potatoes", new class_2302(settings(0)));
    public static final class_2248 field_10341 = register("beetroots", new class_2302(settings(0)));

    private static class_4970.class_2251 settings(float hardness) {
        return class_4970.class_2251.method_9637().method_9629(hardness, hardness);
    }

    private static class_2248 register(String id, class_2248 block) {
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
        if (!id.equals("air")) {
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), new class_1747(block, new class_1792.class_1793()));
        }
        return block;
    }
}
