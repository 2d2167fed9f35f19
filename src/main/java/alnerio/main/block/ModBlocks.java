/*
 * Creates the altar block when the class loads. register adds the block to the block registry and
 * a plain block item for it to the item registry, both under artisantools:altar.
 */
package alnerio.main.block;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import alnerio.main.ArtisanTools;

public class ModBlocks {

    // Altar block
    public static final class_2248 ALTAR = new AltarBlock(
        class_4970.class_2251.method_9637()
            .method_9629(3.0f, 6.0f)
            .method_9626(class_2498.field_29033)
            .method_22488()
    );

    /**
     * Must run before ModBlockEntities.register, which builds its block entity type on ALTAR.
     */
    public static void register() {
        // Register Block
        class_2378.method_10230(class_7923.field_41175, ArtisanTools.id("altar"), ALTAR);
        // Register BlockItem
        class_2378.method_10230(class_7923.field_41178, ArtisanTools.id("altar"),
            new class_1747(ALTAR, new class_1792.class_1793()));
    }
}
