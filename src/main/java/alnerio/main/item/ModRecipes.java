/*
 * Registers two smithing recipe serializers under artisantools ids. On server start, it also logs
 * the altar recipe settings from ModConfig. Neither recipe carries any data, so each serializer
 * pairs a unit map codec with a packet codec that writes nothing and builds a fresh recipe when
 * reading. All matching and crafting logic lives in the recipe classes. The altar recipe itself
 * comes from a data pack, and the config values are only logged, never applied.
 */
package alnerio.main.item;

import com.mojang.serialization.MapCodec;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_8059;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import alnerio.main.ArtisanTools;
import alnerio.main.config.ModConfig;
import alnerio.main.config.RecipeConfig;

public class ModRecipes {

    public static final class_1865<RevivalSmithingRecipe> REVIVAL_SMITHING_SERIALIZER =
            register("revival_smithing", new Serializer());
    public static final class_1865<StyleSmithingRecipe> STYLE_SMITHING_SERIALIZER =
            register("style_smithing", new StyleSmithingRecipeSerializer());

    /**
     * The method is generic over the serializer type so that each field keeps its concrete
     * class_1865 type. The serializer is registered in class_7923.field_41189 and returned
     * unchanged.
     */
    private static <S extends class_1865<T>, T extends class_8059> S register(String id, S serializer) {
        return class_2378.method_10230(class_7923.field_41189, class_2960.method_60655("artisantools", id), serializer);
    }

    /**
     * This method only schedules work. The listener runs each time SERVER_STARTED fires and calls
     * ModConfig.get() at that moment, so the log reflects the config as it stands at server start.
     */
    public static void registerModRecipes() {
        ArtisanTools.LOGGER.info("Registering Mod Recipes for artisantools");
        ArtisanTools.LOGGER.info("Altar recipe: data/artisantools/recipes/altar.json");
        
        // 설정 파일에서 레시피 설정 읽기
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            RecipeConfig config = ModConfig.get().altarRecipe;
            if (config.enabled) {
                ArtisanTools.LOGGER.info("Altar recipe config loaded:");
                ArtisanTools.LOGGER.info("  Pattern: " + config.getPattern());
                ArtisanTools.LOGGER.info("  Result: " + config.resultId + " x" + config.resultCount);
                ArtisanTools.LOGGER.info("Note: Recipe is loaded from data pack, config is for reference only");
            } else {
                ArtisanTools.LOGGER.info("Altar recipe is disabled in config");
            }
        });
    }

    /**
     * Serializer for RevivalSmithingRecipe. Its map codec ignores every JSON field and always
     * yields a new, empty instance.
     */
    public static class Serializer implements class_1865<RevivalSmithingRecipe> {
        public static final MapCodec<RevivalSmithingRecipe> CODEC = MapCodec.unit(RevivalSmithingRecipe::new);
        // The recipe carries no data: nothing is written, a fresh instance is read
        public static final class_9139<class_9129, RevivalSmithingRecipe> PACKET_CODEC = 
            class_9139.method_56438((value, buf) -> {}, buf -> new RevivalSmithingRecipe());

        @Override
        public MapCodec<RevivalSmithingRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public class_9139<class_9129, RevivalSmithingRecipe> method_56104() {
            return PACKET_CODEC;
        }
    }

    /**
     * Same shape as Serializer, but for StyleSmithingRecipe. The packet codec writes nothing, so
     * each side builds its own empty instance when decoding.
     */
    public static class StyleSmithingRecipeSerializer implements class_1865<StyleSmithingRecipe> {
        public static final MapCodec<StyleSmithingRecipe> CODEC = MapCodec.unit(StyleSmithingRecipe::new);
        public static final class_9139<class_9129, StyleSmithingRecipe> PACKET_CODEC = 
            class_9139.method_56438((value, buf) -> {}, buf -> new StyleSmithingRecipe());

        @Override
        public MapCodec<StyleSmithingRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public class_9139<class_9129, StyleSmithingRecipe> method_56104() {
            return PACKET_CODEC;
        }
    }
}
