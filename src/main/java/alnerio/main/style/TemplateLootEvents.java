/*
 * Adds a chance at a style template to fourteen vanilla chest loot tables. When one of them is
 * built, it gains one extra pool with a single roll that is kept only at the configured chance.
 * The pool's one entry is the style template item, with a random style set by
 * SetRandomStyleLootFunction.
 */
package alnerio.main.style;

import java.util.List;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

import alnerio.main.config.ModConfig;
import alnerio.main.item.ModItems;

public class TemplateLootEvents {

    /**
     * Compared against each loot table's key; all are in the vanilla namespace, so tables from
     * other namespaces never match.
     */
    private static final List<class_2960> ALLOWED_LOOT_TABLES = List.of(
            // --- Dungeons ---
            class_2960.method_60656("chests/simple_dungeon"),
            class_2960.method_60656("chests/abandoned_mineshaft"),
            class_2960.method_60656("chests/bastion_treasure"),
            class_2960.method_60656("chests/bastion_other"),
            class_2960.method_60656("chests/bastion_bridge"),
            
            // --- Ancient City ---
            class_2960.method_60656("chests/ancient_city"),
            
            // --- Village ---
            class_2960.method_60656("chests/village/village_weaponsmith"),
            class_2960.method_60656("chests/village/village_toolsmith"),
            class_2960.method_60656("chests/village/village_armorer"),

            // --- Strongholds & Mansions ---
            class_2960.method_60656("chests/woodland_mansion"),
            class_2960.method_60656("chests/stronghold_corridor"),
            class_2960.method_60656("chests/stronghold_crossing"),
            class_2960.method_60656("chests/stronghold_library"),
            class_2960.method_60656("chests/end_city_treasure")
    );

    public static void register() {
        LootTableEvents.MODIFY.register((id, tableBuilder, source, registries) -> {
            if (ALLOWED_LOOT_TABLES.contains(id.method_29177())) {
                // A separate pool leaves the table's own pools untouched; with chance 0.1 a chest
                // holds one template about one time in ten, and never more than one.
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(ModConfig.get().baseTemplateSpawnChance))
                        .method_351(class_77.method_411(ModItems.STYLE_TEMPLATE)
                                .method_438(SetRandomStyleLootFunction.builder()));

                // The chance is read from the config when the table is built, so a changed value
                // applies the next time loot tables load.
                tableBuilder.method_336(poolBuilder);
            }
        });
    }
}
