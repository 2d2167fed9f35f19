package alnerio.main;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import alnerio.main.block.ModBlockEntities;
import alnerio.main.block.ModBlocks;
import alnerio.main.command.ArtisanCommand;
import alnerio.main.command.StyleCommand;
import alnerio.main.config.ModConfig;
import alnerio.main.event.AltarEvents;
import alnerio.main.event.LevelingEvents;
import alnerio.main.item.ModItems;
import alnerio.main.item.ModRecipes;
import alnerio.main.networking.ModMessages;
import alnerio.main.style.ModLootFunctions;
import alnerio.main.style.StyleEvents;
import alnerio.main.style.StyleManager;
import alnerio.main.style.StyleRarityManager;
import alnerio.main.style.TemplateLootEvents;
import alnerio.main.style.ToolStyle;
import alnerio.main.util.ToolLevelManager;

public class ArtisanTools implements ModInitializer {

    public static final String MOD_ID = "artisantools";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** Helper to create Identifiers in the mod namespace */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // Initialize Config
        ModConfig.load();

        // Register blocks first (blocks need to exist before block entities)
        ModBlocks.register();

        // Register block entities (needs blocks to exist)
        ModBlockEntities.register();

        // Register items
        ModItems.registerModItems();

        // Register recipes
        ModRecipes.registerModRecipes();

        // Register XP gain events
        LevelingEvents.register();

        // Register altar events
        AltarEvents.register();

        // Register Styles System
        StyleEvents.register();
        ModLootFunctions.register(); // Registers loot functions
        TemplateLootEvents.register();

        // Register Resource Reload Listeners
        ResourceManagerHelper.get(class_3264.field_14190)
                .registerReloadListener(new StyleRarityManager());
        // StyleRarityManager is registered before StyleManager, so the order is kept when both are
        // added to the server data reload.
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new StyleManager());

        // Register Commands
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            StyleCommand.register(dispatcher);
            ArtisanCommand.register(dispatcher);
        });

        // Register Networking Payloads
        ModMessages.registerC2SPayloads();
        ModMessages.registerS2CPayloads();

        // Sync styles after datapack reload
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resourceManager, success) -> {
            if (success) {
                StyleEvents.syncStylesToAll(server);
            }
        });

        // Sync styles when player joins
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // A joining player gets the full style list once, and later changes reach them through
            // the reload sync.
            StyleEvents.syncStyles(handler.field_14140);
        });

        // Register C2S handler for style selection request (client -> server)
        ServerPlayNetworking.registerGlobalReceiver(
                ModMessages.SelectStylePayload.ID,
                (payload, context) -> {
                    String styleIdStr = payload.styleId();

                    // Parse identifier
                    class_2960 styleId = class_2960.method_12829(styleIdStr);
                    // A bare path such as a style name, or a string that is not a valid identifier,
                    // is retried in the mod namespace.
                    if (styleId == null || !styleIdStr.contains(":")) {
                        // Fall back to the mod namespace if parsing fails
                        styleId = id(styleIdStr);
                    }

                    final class_2960 finalStyleId = styleId;

                    // Validate on server
                    context.server().execute(() -> {
                        class_3222 player = context.player();
                        class_1799 stack = player.method_5998(class_1268.field_5808);
                        // The client opens the screen for the off hand's tool only when the main
                        // hand's cannot take a style, so the selection is for the off hand's then.
                        class_2487 mainNbt = ToolLevelManager.isRevived(stack) ? stack.method_57824(class_9334.field_49628).method_57461() : null;
                        if (mainNbt == null || mainNbt.method_10550("artisantools_level") < 5 || !mainNbt.method_10558("artisantools_style").isEmpty())
                            stack = player.method_5998(class_1268.field_5810);

                        // Validate tool state
                        if (!ToolLevelManager.isRevived(stack))
                            return;
                        class_9279 component = stack.method_57824(class_9334.field_49628);
                        class_2487 nbt = component.method_57461();

                        // The level and style checks here repeat the ones in StyleCommand, so a
                        // client cannot skip the level 5 gate or overwrite a chosen style by
                        // sending the payload directly.
                        int level = nbt.method_10550("artisantools_level");
                        if (level < 5)
                            return;

                        if (!nbt.method_10558("artisantools_style").isEmpty())
                            return;

                        // Validate style exists
                        if (!ToolStyle.REGISTRY.containsKey(finalStyleId))
                            return;

                        // Apply style
                        nbt.method_10582("artisantools_style", finalStyleId.toString());
                        // Writing a new custom data component back is what stores the change,
                        // because the compound read from the component is not written back by
                        // itself.
                        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

                        // Adding zero progress reruns the level bookkeeping so that whatever
                        // depends on the new style is refreshed without granting progress.
                        ToolLevelManager.addProgress(stack, 0);

                        player.method_7353(
                                class_2561.method_43469("command.artisantools.style.set",
                                        class_2561.method_43471("style.artisantools." + finalStyleId.method_12832()))
                                        .method_27692(class_124.field_1060),
                                true);
                    });
                });

        LOGGER.info("ArtisanTools initialized!");
    }
}
