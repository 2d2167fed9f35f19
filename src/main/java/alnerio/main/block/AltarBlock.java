/*
 * Defines the altar block, which carries an AltarBlockEntity holding stored experience levels, an
 * integer state property from 0 to 100, and one fixed two-box shape used for both outline and
 * collision. When the block is broken on the server side, the levels stored in its block entity go
 * back to the breaking player, unless that player is in creative mode, before the normal break
 * handling runs.
 */
package alnerio.main.block;

import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class AltarBlock extends class_2248 implements class_2343 {
    /**
     * The 0 to 100 range matches the 100-level cap that the altar events enforce on the block
     * entity.
     */
    public static final class_2758 XP_LEVEL = class_2758.method_11867("xp_level", 0, 100);
    public static class_2591<AltarBlockEntity> BLOCK_ENTITY_TYPE;

    // Base slab plus upper body
    private static final class_265 SHAPE = class_259.method_1084(
            class_2248.method_9541(0, 0, 0, 16, 2, 16),
            class_2248.method_9541(2, 2, 1, 14, 10, 15));

    public AltarBlock(class_4970.class_2251 settings) {
        super(settings);
        // Every new altar state starts at level 0, which works only because the property is added
        // to the state builder below.
        method_9590(method_9564().method_11657(XP_LEVEL, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(XP_LEVEL);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AltarBlockEntity(pos, state);
    }

    public class_2586 createBlockEntity(class_2338 pos, class_2680 state, class_2591<?> type) {
        return new AltarBlockEntity(pos, state);
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // The refund happens only on the server side, so the player is not credited twice.
        if (!world.method_8608()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof AltarBlockEntity entity) {
                int xp = entity.getXpLevel();
                // An empty altar or a creative-mode player gets nothing back, and a partly filled
                // altar returns exactly what it holds.
                if (xp > 0 && !player.method_7337()) {
                    player.method_7316(xp);
                }
            }
        }
        // The super call runs after the refund, so normal break behaviour still happens and its
        // returned state is passed through unchanged.
        return super.method_9576(world, pos, state, player);
    }
}
