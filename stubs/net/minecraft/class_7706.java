// Stand-in for Minecraft's ItemGroups (class_7706): the creative tabs the mod adds to, and their entries
// as Fabric's ItemGroupEvents fill them.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_7706 {
    public static final class_5321<class_1761> field_41062 = class_5321.of(class_7924.ITEM_GROUP, class_2960.method_60656("ingredients"));
    public static final class_5321<class_1761> field_40195 = class_5321.of(class_7924.ITEM_GROUP, class_2960.method_60656("building_blocks"));

    /** The stacks a tab lists. */
    public static List<class_1799> entries(class_5321<class_1761> group) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
        return entries.stacks;
    }
}
