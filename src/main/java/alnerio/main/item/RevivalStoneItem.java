/*
 * An item that revives a tool when used on a class_2199 block. When method_5715 is true and the
 * off-hand holds a revivable tool, the tool is marked revived, one item is taken from the
 * main-hand stack and 5 experience levels are deducted. The server side applies these changes and
 * plays the sounds and messages, while the client side only spawns particles; both sides return
 * field_5812. isRevivable repeats the check in RevivalSmithingRecipe, so both paths accept the
 * same tools.
 */
package alnerio.main.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1831;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2199;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import alnerio.main.util.ToolLevelManager;

public class RevivalStoneItem extends class_1792 {

    public RevivalStoneItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7870(class_1799 stack) {
        return true;
    }

    @Override
    public int method_7837() {
        return 0;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2680 state = world.method_8320(context.method_8037());
        class_1657 player = context.method_8036();

        // With no player, or on any other block type, the method returns field_5811 and changes
        // nothing.
        if (player == null || !(state.method_26204() instanceof class_2199)) {
            return class_1269.field_5811;
        }

        if (player.method_5715()) {
            class_1799 offHandStack = player.method_5998(class_1268.field_5810); // Tool to revive
            class_1799 mainHandStack = player.method_5998(class_1268.field_5808); // Revival stone

            if (isRevivable(offHandStack)) {
                // The 5-level cost is checked before anything changes. Below 5 levels, the server
                // shows not_enough_xp and both sides return field_5814. When method_7337 is true,
                // both this check and the cost are skipped.
                if (player.field_7520 < 5 && !player.method_7337()) {
                    if (!world.field_9236) {
                        player.method_7353(class_2561.method_43471("message.artisantools.not_enough_xp").method_27692(class_124.field_1061), true);
                    }
                    return class_1269.field_5814;
                }

                // Only the server changes the tool and the stacks, so the effect is not applied
                // twice. The revived flag is set directly on the off-hand stack.
                if (!world.field_9236) {
                    ToolLevelManager.makeRevived(offHandStack);

                    // The stack item and the experience are taken only when method_7337 is false,
                    // matching the check above.
                    if (!player.method_7337()) {
                        mainHandStack.method_7934(1);
                        player.method_7316(-5);
                    }

                    // Plays two sounds at the block position; the second is at half volume.
                    world.method_8396(null, context.method_8037(), class_3417.field_14559, class_3419.field_15245, 1.0f, 1.0f);
                    world.method_8396(null, context.method_8037(), class_3417.field_14709, class_3419.field_15248, 0.5f, 1.0f);

                    player.method_7353(class_2561.method_43471("message.artisantools.revival_success").method_27692(class_124.field_1060), true);
                } else {
                    // Client-side particles
                    for (int i = 0; i < 20; i++) {
                        // Spawns twenty particles, each with a random offset in [-0.5, 0.5) on
                        // every axis around a point 0.5 inside the block's x and z and 1.2 above
                        // its y, all drifting at 0.1 on y. For example, x falls between the
                        // block's x and x+1, and y falls between y+0.7 and y+1.7.
                        world.method_8406(class_2398.field_11208,
                                context.method_8037().method_10263() + 0.5 + (world.field_9229.method_43058() - 0.5),
                                context.method_8037().method_10264() + 1.2 + (world.field_9229.method_43058() - 0.5),
                                context.method_8037().method_10260() + 0.5 + (world.field_9229.method_43058() - 0.5),
                                0.0, 0.1, 0.0);
                    }
                }

                return class_1269.field_5812;
            } else {
                // A non-empty off-hand item that fails isRevivable gets the invalid_tool message
                // only when it is not already revived, so an already revived tool is ignored
                // silently. Both cases fall through to field_5811.
                if (!offHandStack.method_7960() && !world.field_9236) {
                    if (!ToolLevelManager.isRevived(offHandStack)) {
                        player.method_7353(class_2561.method_43471("message.artisantools.invalid_tool").method_27692(class_124.field_1061), true);
                    }
                }
            }
        }

        // Reached when method_5715 is false or when the off-hand item is not revivable.
        return class_1269.field_5811;
    }

    private boolean isRevivable(class_1799 stack) {
        return (stack.method_7909() instanceof class_1831 || stack.method_7909() instanceof class_1829) && !ToolLevelManager.isRevived(stack);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // These two lines are added before calling the parent, so they appear above any lines the
        // parent adds.
        tooltip.add(class_2561.method_43471("item.artisantools.revival_stone.tooltip").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("item.artisantools.revival_stone.usage").method_27692(class_124.field_1064));
        super.method_7851(stack, context, tooltip, type);
    }
}
