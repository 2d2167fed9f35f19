/*
 * Builds the altar's block entity type on ModBlocks.ALTAR, registers it as artisantools:altar and
 * hands it to AltarBlock. ALTAR stays null until register runs, so this must follow
 * ModBlocks.register and come before anything reads either field.
 */
package alnerio.main.block;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

import alnerio.main.ArtisanTools;

public class ModBlockEntities {

    public static class_2591<AltarBlockEntity> ALTAR;

    public static void register() {
        ArtisanTools.LOGGER.info("Registering BlockEntity for altar...");

        // Create the BlockEntityType for the altar
        ALTAR = class_2378.method_10230(
            class_7923.field_41181,
            ArtisanTools.id("altar"),
            class_2591.class_2592.method_20528(AltarBlockEntity::new, ModBlocks.ALTAR).build()
        );

        // Manually set the BLOCK_ENTITY_TYPE field in AltarBlock
        AltarBlock.BLOCK_ENTITY_TYPE = ALTAR;

        ArtisanTools.LOGGER.info("BlockEntity ALTAR type: " + ALTAR);
    }
}
