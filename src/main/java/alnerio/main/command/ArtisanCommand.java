/*
 * Registers the /artisan command for sources with permission level 2, with four subcommands. level
 * and progress write a non-negative value into the main-hand tool through ToolLevelManager. give
 * altar adds one altar item to the player's inventory. locate_template finds the nearest structure
 * in the artisantools:template_structures tag. Every handler returns 1 on success and 0 on
 * failure, and catches any exception to report its message to the source instead of letting it
 * escape.
 */
package alnerio.main.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import alnerio.main.block.ModBlocks;
import alnerio.main.util.ToolLevelManager;

public class ArtisanCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("artisan")
                .requires(source -> source.method_9259(2)) // OP only

                // /artisan level <amount>
                .then(class_2170.method_9247("level")
                        .then(class_2170.method_9244("value", IntegerArgumentType.integer(0))
                                .executes(ArtisanCommand::setLevel)))

                // /artisan progress <amount>
                .then(class_2170.method_9247("progress")
                        .then(class_2170.method_9244("value", IntegerArgumentType.integer(0))
                                .executes(ArtisanCommand::setProgress)))

                // /artisan give altar
                .then(class_2170.method_9247("give")
                        .then(class_2170.method_9247("altar")
                                .executes(ArtisanCommand::giveAltar)))

                // /artisan locate_template
                .then(class_2170.method_9247("locate_template")
                        .executes(ArtisanCommand::locateTemplate))

        );
    }

    private static int giveAltar(CommandContext<class_2168> context) {
        try {
            // method_9207 needs a player source; from the console it throws, and the catch turns
            // that into an error message.
            class_3222 player = context.getSource().method_9207();

            // Create a single Altar stack
            class_1799 altarStack = new class_1799(ModBlocks.ALTAR);

            // Give it to the player
            player.method_31548().method_7398(altarStack);

            // The second argument false sends the message to chat, not the action bar.
            player.method_7353(class_2561.method_43470("Выдан Алтарь Опыта!").method_27692(class_124.field_1060), false);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("Ошибка: " + e.getMessage()));
            return 0;
        }
    }

    private static int locateTemplate(CommandContext<class_2168> context) {
        try {
            class_2168 source = context.getSource();
            class_3218 world = source.method_9225();
            class_3222 player = source.method_9207();
            
            // Get the structure tag
            class_6862<class_3195> tagKey = 
                    class_6862.method_40092(
                            class_7924.field_41246,
                            class_2960.method_60655("artisantools", "template_structures")
                    );
            
            // Find nearest structure from tag
            var result = world.method_14178().method_12129().method_12103(
                    world,
                    world.method_30349().method_46762(class_7924.field_41246).method_46735(tagKey),
                    player.method_24515(),
                    100, // search radius in chunks
                    false
            );
            
            // A null result means no structure in the tag was found within the radius.
            if (result != null) {
                class_2338 structurePos = result.getFirst();
                // method_10262 gives the squared distance, so its root is the distance in blocks.
                // A structure 300 blocks east and 400 blocks south at the same height is reported
                // as 500.
                double distance = Math.sqrt(player.method_24515().method_10262(structurePos));
                source.method_45068(class_2561.method_43469("message.artisantools.locate_success",
                        String.format("[%d, ~ , %d] (%.0f blocks)", structurePos.method_10263(), structurePos.method_10260(), distance))
                        .method_27692(class_124.field_1060));
                return 1;
            } else {
                source.method_45068(class_2561.method_43471("message.artisantools.locate_failed")
                        .method_27692(class_124.field_1061));
                // Not finding a structure returns 0, the same as an error.
                return 0;
            }
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("Ошибка: " + e.getMessage()));
            return 0;
        }
    }

    private static int setLevel(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            int level = IntegerArgumentType.getInteger(context, "value");

            // Only the main hand is checked, unlike the style network handler, which can fall back
            // to the off hand.
            class_1799 stack = player.method_5998(class_1268.field_5808);

            // Items that are not revived tools get a red invalid_tool message and are left
            // unchanged.
            if (!ToolLevelManager.isRevived(stack)) {
                player.method_7353(class_2561.method_43471("message.artisantools.invalid_tool").method_27692(class_124.field_1061),
                        false);
                return 0;
            }

            ToolLevelManager.setLevel(stack, level);
            // The reply echoes the requested value, not a value read back from the stack.
            player.method_7353(class_2561.method_43469("message.artisantools.level_set", level).method_27692(class_124.field_1060),
                    false);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("Ошибка: " + e.getMessage()));
            return 0;
        }
    }

    private static int setProgress(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            int progress = IntegerArgumentType.getInteger(context, "value");

            class_1799 stack = player.method_5998(class_1268.field_5808);

            if (!ToolLevelManager.isRevived(stack)) {
                player.method_7353(class_2561.method_43471("message.artisantools.invalid_tool").method_27692(class_124.field_1061),
                        false);
                return 0;
            }

            // Same flow as setLevel, with the value passed to ToolLevelManager.setProgress.
            ToolLevelManager.setProgress(stack, progress);
            player.method_7353(
                    class_2561.method_43469("message.artisantools.progress_set", progress).method_27692(class_124.field_1060),
                    false);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("Ошибка: " + e.getMessage()));
            return 0;
        }
    }
}
