/*
 * Keeps the client's style registry equal to the list the server sends, and opens the style picker
 * when a player uses an eligible tool. Each sync message replaces ToolStyle.REGISTRY wholesale
 * from JSON strings, one per style. The use hook reads artisantools_level and artisantools_style
 * from the held stack's custom data, then hands that stack to StyleSelectionScreen.
 */
package alnerio.main.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1271;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import alnerio.main.client.screen.StyleSelectionScreen;
import alnerio.main.networking.ModMessages;
import alnerio.main.style.ToolStyle;
import alnerio.main.util.ToolLevelManager;

/**
 * Client-side initializer for ArtisanTools.
 * Registers the style sync receiver and the style selection trigger.
 */
@Environment(EnvType.CLIENT)
public class ArtisanToolsClient implements ClientModInitializer {
    private static final Gson GSON = new Gson();

    @Override
    public void onInitializeClient() {
        // Register S2C receiver for style sync
        ClientPlayNetworking.registerGlobalReceiver(
                ModMessages.SyncStylesPayload.ID,
                (payload, context) -> {
                    // Clearing and refilling run together as one task on the client, so no other
                    // client task runs between them.
                    context.client().execute(() -> {
                        // The server is the authority: replace all local styles
                        ToolStyle.REGISTRY.clear();

                        for (String jsonStr : payload.stylesJson()) {
                            // A string that fails to parse or build is printed and skipped, and
                            // the rest of the list is still registered.
                            try {
                                JsonObject json = GSON.fromJson(jsonStr, JsonObject.class);
                                // Each style carries its ID in the "id" field
                                String idStr = json.get("id").getAsString();
                                class_2960 id = class_2960.method_12829(idStr);

                                ToolStyle style = ToolStyle.fromJson(id, json);
                                ToolStyle.register(style);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                });

        UseItemCallback.EVENT.register((player, world, hand) -> {
            // On the server side the hook passes with an empty stack and leaves the use to normal
            // handling.
            if (!world.field_9236)
                return class_1271.method_22430(class_1799.field_8037);

            class_1799 stack = player.method_5998(hand);
            if (!ToolLevelManager.isRevived(stack))
                return class_1271.method_22430(stack);

            class_9279 component = stack
                    .method_57824(class_9334.field_49628);
            class_2487 nbt = component.method_57461();
            int level = nbt.method_10550("artisantools_level");
            String style = nbt.method_10558("artisantools_style");

            // Open style selection screen if level >= 5 and no style selected
            if (level >= 5 && style.isEmpty()) {
                class_310.method_1551()
                        .method_1507(new StyleSelectionScreen(stack));
                // Success ends use handling for this hand. In every other case the result is pass.
                return class_1271.method_22427(stack);
            }
            return class_1271.method_22430(stack);
        });
    }
}
