/*
 * Awards tool progress on the server when a player holding a revived tool in the main hand does
 * one of two things: breaks a block that suits the tool's kind, or kills any entity. Each action
 * passes 1 point to handleProgress. That method asks ToolLevelManager whether those points cause a
 * level-up and then applies them. On a level-up it plays a sound and particles if effects are
 * enabled, and tells the player when level 5 is reached with no style set.
 */
package alnerio.main.event;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_2246;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import alnerio.main.config.ModConfig;
import alnerio.main.util.ToolLevelManager;

public class LevelingEvents {

    public static void register() {
        // Mining
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (world.field_9236)
                return;

            // Only the main hand counts, so a revived tool in the off hand earns nothing.
            class_1799 stack = player.method_5998(class_1268.field_5808);
            if (!ToolLevelManager.isRevived(stack))
                return;

            // Only blocks matching the tool type give progress
            if (isValidBlockForTool(stack, state)) {
                int amount = 1; // Base XP
                handleProgress(player, stack, amount);
            }
        });

        // Entity Kills
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY
                .register((world, entity, killedEntity) -> {
                    // Kills by non-player entities give nothing. The killed entity is never
                    // inspected, so every kill by a qualifying player yields 1 point.
                    if (entity instanceof class_3222 player) {
                        class_1799 stack = player.method_5998(class_1268.field_5808);
                        if (ToolLevelManager.isRevived(stack)) {
                            int amount = 1;
                            handleProgress(player, stack, amount);
                        }
                    }
                });
    }

    /**
     * Tests the item's class against four branches in turn, and the first match decides. An item
     * of none of these classes gets false and earns no mining progress.
     */
    private static boolean isValidBlockForTool(class_1799 stack, class_2680 state) {
        if (stack.method_7909() instanceof class_1810) {
            return state.method_26164(class_3481.field_29193)
                    || state.method_26164(class_3481.field_28988) ||
                    state.method_26164(class_3481.field_29195) ||
                    state.method_26164(class_3481.field_23062) ||
                    state.method_26164(class_3481.field_28990) ||
                    state.method_26164(class_3481.field_28991) ||
                    state.method_26164(class_3481.field_28989) ||
                    state.method_26164(class_3481.field_29194) ||
                    state.method_26204() == class_2246.field_10213 ||
                    state.method_26204() == class_2246.field_23077 ||
                    state.method_26204() == class_2246.field_22109;
        }
        // This branch accepts any block carrying a single tag, while the neighbouring branches
        // also list individual blocks.
        if (stack.method_7909() instanceof class_1743) {
            return state.method_26164(class_3481.field_15475);
        }
        if (stack.method_7909() instanceof class_1821) {
            return state.method_26204() == class_2246.field_10566 ||
                    state.method_26204() == class_2246.field_10219 ||
                    state.method_26204() == class_2246.field_10102 ||
                    state.method_26204() == class_2246.field_10255 ||
                    state.method_26204() == class_2246.field_10477 ||
                    state.method_26204() == class_2246.field_10491;
        }
        if (stack.method_7909() instanceof class_1794) {
            return state.method_26164(class_3481.field_20341) ||
                    state.method_26204() == class_2246.field_9974;
        }
        return false;
    }

    private static void handleProgress(class_1657 player, class_1799 stack, int amount) {
        boolean levelUp = ToolLevelManager.checkLevelUp(stack, amount); // Evaluated before the progress is applied

        // Progress is stored even when no level-up follows, so points build up across many
        // actions.
        ToolLevelManager.addProgress(stack, amount);

        if (levelUp) {
            // The null first argument excludes no player from hearing the sound, so the leveller
            // hears it too.
            if (ModConfig.get().enableEffects) {
                // Particles/Sound
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_14709,
                        class_3419.field_15248, 1.0f, 1.0f);
                // Particles are spawned only through a server world: 10 of them, one block above
                // the player's feet, spread 0.5 on each axis with speed 0.1.
                if (player.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_11211,
                            player.method_23317(), player.method_23318() + 1, player.method_23321(), 10, 0.5, 0.5, 0.5, 0.1);
                }
            }

            // Notify the player when level 5 is reached without a style
            class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
            class_2487 nbt = nbtComponent.method_57461();
            // This is read after addProgress, so it reflects the level just reached.
            int level = nbt.method_10550("artisantools_level");

            // The message appears only on the level-up that lands exactly on 5, not on later
            // levels, and only while the stored style is empty.
            if (level == 5 && nbt.method_10558("artisantools_style").isEmpty()) {
                player.method_7353(
                        class_2561.method_43471("message.artisantools.style_available")
                                .method_27692(class_124.field_1075),
                        false);
            }
        }
    }
}
