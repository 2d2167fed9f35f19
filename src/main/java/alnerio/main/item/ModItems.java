/*
 * Registers the revival stone and style template items under the artisantools namespace while the
 * class initialises. registerModItems then uses Fabric item group events to add those two items
 * and the altar block to two creative tab entry lists.
 */
package alnerio.main.item;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import alnerio.main.ArtisanTools;
import alnerio.main.block.ModBlocks;

public class ModItems {
    
    /**
     * Both items stack to 64. Registration happens when the static fields initialise, which is
     * before registerModItems runs.
     */
    public static final class_1792 REVIVAL_STONE = registerItem("revival_stone",
            new RevivalStoneItem(new class_1792.class_1793().method_7889(64)));

    public static final class_1792 STYLE_TEMPLATE = registerItem("style_template", 
            new StyleTemplateItem(new class_1792.class_1793().method_7889(64)));

    /**
     * Returns the instance it registered, so each static field holds the registered object itself.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("artisantools", name), item);
    }

    public static void registerModItems() {
        ArtisanTools.LOGGER.info("Registering Mod Items for artisantools");

        // Add to creative tabs
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(REVIVAL_STONE);
            entries.method_45421(STYLE_TEMPLATE);
        });
        
        // ModBlocks.ALTAR is read when the event fires, not when the listener is registered. It
        // goes to a different tab than the two items above.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
            entries.method_45421(ModBlocks.ALTAR);
        });
    }
}
