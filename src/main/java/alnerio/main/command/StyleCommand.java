/*
 * Lets a player choose a style for the tool in their main hand with /artisanstyle, a command with
 * no permission requirement. The input becomes an identifier and is then checked in this order:
 * the tool is revived, its level is at least 5, its current style is empty, and the style is in
 * the ToolStyle registry. The first check that fails sends a red message and returns 0. On
 * success, the style ID and a style level of 1 are written into the tool's custom data, and a
 * green confirmation names the style.
 */
package alnerio.main.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import alnerio.main.style.ToolStyle;
import alnerio.main.util.ToolLevelManager;

public class StyleCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("artisanstyle")
                .then(class_2170.method_9244("style", StringArgumentType.greedyString())
                        .suggests((context, builder) -> {
                            ToolStyle.REGISTRY.keySet().forEach(id -> builder.suggest(id.toString()));
                            return builder.buildFuture();
                        })
                        .executes(StyleCommand::setStyle))
        );
    }

    private static int setStyle(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            // For example, input ember becomes artisantools:ember, while other:ember is used as
            // written.
            String styleIdStr = StringArgumentType.getString(context, "style");

            // Parse identifier
            class_2960 styleId = class_2960.method_12829(styleIdStr);
            // A bare name, or input that is not a valid identifier, falls back to the artisantools
            // namespace, the same as the network handler does.
            if (styleId == null || !styleIdStr.contains(":")) {
                styleId = class_2960.method_60655("artisantools", styleIdStr);
            }

            class_1799 stack = player.method_5998(class_1268.field_5808);

            if (!ToolLevelManager.isRevived(stack)) {
                player.method_7353(class_2561.method_43471("message.artisantools.invalid_tool").method_27692(class_124.field_1061), false);
                return 0;
            }

            class_9279 component = stack.method_57824(class_9334.field_49628);
            class_2487 nbt = component.method_57461();

            int level = nbt.method_10550("artisantools_level");
            if (level < 5) {
                player.method_7353(class_2561.method_43471("message.artisantools.level_5_required").method_27692(class_124.field_1061), false);
                return 0;
            }

            // A tool keeps its first style, so a style already chosen blocks any change here.
            if (!nbt.method_10558("artisantools_style").isEmpty()) {
                player.method_7353(class_2561.method_43471("message.artisantools.style_already_selected").method_27692(class_124.field_1061), false);
                return 0;
            }

            // Validate style exists
            if (!ToolStyle.REGISTRY.containsKey(styleId)) {
                player.method_7353(class_2561.method_43471("message.artisantools.invalid_style").method_27692(class_124.field_1061), false);
                return 0;
            }

            // Apply style
            nbt.method_10582("artisantools_style", styleId.toString());
            nbt.method_10569("artisantools_style_level", 1); // Start at style level 1
            // The edited compound is wrapped in a new custom data component and set on the stack,
            // which is how the change reaches the item.
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

            ToolLevelManager.addProgress(stack, 0);

            player.method_7353(class_2561.method_43469("command.artisantools.style.set", 
                    class_2561.method_43471("style.artisantools." + styleId.method_12832())).method_27692(class_124.field_1060), false);

            return 1;
        } catch (Exception e) {
            // A non-player source or any other exception ends up here as an error message to the
            // source.
            context.getSource().method_9213(class_2561.method_43470("Ошибка: " + e.getMessage()));
            return 0;
        }
    }
}
