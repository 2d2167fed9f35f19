/*
 * Registers two server-side hooks that drive the altar. A use-block callback lets a player holding
 * one specific item trade it for a revival stone when the clicked altar holds at least 100 levels,
 * and then empties the altar. An end-of-world-tick hook moves levels from sneaking players who
 * have at least one whole level into altars in a box around them, until each altar reaches 100.
 * Every call to register() adds another pair of listeners, so it must run only once.
 */
package alnerio.main.event;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import alnerio.main.block.AltarBlock;
import alnerio.main.block.AltarBlockEntity;
import alnerio.main.item.ModItems;

public class AltarEvents {
    /**
     * Levels moved from the player to the altar by each transfer.
     */
    private static final int XP_TRANSFER_RATE = 1;

    public static void register() {
        // 1. Right-click interaction with the altar
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // The pass result lets other handlers and normal processing continue, and client-side
            // calls are ignored so the exchange happens once, on the server.
            if (world.field_9236)
                return class_1269.field_5811;

            class_2338 pos = hitResult.method_17777();
            class_2680 state = world.method_8320(pos);

            if (!(state.method_26204() instanceof AltarBlock))
                return class_1269.field_5811;

            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof AltarBlockEntity altar) {
                class_1799 stack = player.method_5998(hand);

                // Revival
                if (stack.method_31574(class_1802.field_27063) && altar.getXpLevel() >= 100) {
                    if (!player.method_7337()) {
                        stack.method_7934(1);
                    }
                    class_1799 revivalStone = new class_1799(ModItems.REVIVAL_STONE);
                    // If the inventory cannot take the stone, it is dropped at the player instead.
                    if (!player.method_31548().method_7394(revivalStone)) {
                        player.method_7328(revivalStone, false);
                    }
                    // Resetting to 0 and marking the entity dirty saves the change. The block
                    // update with identical old and new states then pushes it to listeners.
                    altar.setXpLevel(0);
                    altar.method_5431();
                    world.method_8413(pos, state, state, 0); // Notify listeners
                    // Returning success ends the interaction here, so the held item is not also
                    // used in its normal way.
                    return class_1269.field_5812;
                }
            }
            return class_1269.field_5811;
        });

        // 2. Sneak near an altar for XP Transfer
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world.field_9236)
                return;

            for (class_3222 player : world.method_18456()) {
                // The whole-level check skips the scan entirely for players who have no full level
                // to give.
                if (player.method_5715() && player.field_7520 >= 1) {
                    // Scan nearby blocks for an altar
                    class_2338 playerPos = player.method_24515();
                    // The box is 5 by 4 by 5: x and z run from -2 to +2, and y runs from one below
                    // the player's block position to two above. That is 100 positions checked per
                    // sneaking player per tick.
                    for (int x = -2; x <= 2; x++) {
                        for (int y = -1; y <= 2; y++) {
                            for (int z = -2; z <= 2; z++) {
                                class_2338 checkPos = playerPos.method_10069(x, y, z);
                                class_2680 blockState = world.method_8320(checkPos);

                                if (blockState.method_26204() instanceof AltarBlock) {
                                    class_2586 blockEntity = world.method_8321(checkPos);
                                    if (blockEntity instanceof AltarBlockEntity altar) {
                                        // Transfer Logic
                                        int currentXp = altar.getXpLevel();
                                        // The altar is capped at 100, so a full altar takes no
                                        // more levels and the player keeps theirs. The player
                                        // needs a whole level for each transfer, so the -1 cannot
                                        // take the level count below zero.
                                        if (currentXp < 100 && player.field_7520 >= 1) {
                                            // Add 1 level to altar
                                            player.method_7316(-XP_TRANSFER_RATE);
                                            altar.addXp(XP_TRANSFER_RATE);
                                            altar.method_5431();
                                            // currentXp was read before addXp, so the message
                                            // fires on the transfer that takes the altar from 99
                                            // to 100.
                                            if (currentXp + XP_TRANSFER_RATE >= 100) {
                                                player.method_7353(
                                                        class_2561
                                                                .method_43471("message.artisantools.altar_ready")
                                                                .method_27692(class_124.field_1060),
                                                        false);
                                            }
                                            // Only the innermost loop exits, so one tick can still
                                            // feed an altar in each other x,y column of the box.
                                            break; // Stop scanning along z
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
