/*
 * Tests the altar block and its block entity. A sneaking player beside an altar pours one level
 * per server tick into it. The altar caps at 100 and sends its ready message once. A shard used on
 * a full altar becomes a revival stone, breaking an altar refunds its levels, and the stored level
 * is clamped and kept through NBT. Main.start runs before each test and supplies the player and
 * world. Altars are created only through place and time moves only through tick, so every expected
 * count is a number of ticks.
 */
package alnerio.main.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2622;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import alnerio.main.item.ModItems;

class AltarTest {
    static final class_2338 POS = new class_2338(0, 64, 0);
    class_3222 player;
    class_3218 world;

    @BeforeEach
    void boot() {
        player = Main.start();
        world = player.getServerWorld();
    }

    /**
     * Sets the altar block, reads back the block entity that the placement created and seeds its
     * level. The cast relies on the altar always carrying an AltarBlockEntity.
     */
    AltarBlockEntity place(class_2338 pos, int level) {
        world.method_8652(pos, ModBlocks.ALTAR.method_9564(), 3);
        AltarBlockEntity altar = (AltarBlockEntity) world.method_8321(pos);
        altar.setXpLevel(level);
        return altar;
    }

    /**
     * Each pass runs one server tick, which is the unit the pouring tests count in.
     */
    void tick(int times) {
        for (int i = 0; i < times; i++) player.getServer().tick();
    }

    @Test
    void sneakingBesideAnAltarPoursOneLevelATick() {
        AltarBlockEntity altar = place(POS, 0);
        // Standing at x 1.5 puts the player one block east of the altar at 0,64,0. After 3 ticks,
        // 10 levels become 7, and the block state's XP_LEVEL mirrors the entity's 3.
        player.setPosition(1.5, 64, 0.5);
        player.setSneaking(true);
        player.field_7520 = 10;
        tick(3);
        assertEquals(7, player.field_7520);
        assertEquals(3, altar.getXpLevel());
        assertEquals(3, world.method_8320(POS).get(AltarBlock.XP_LEVEL));
    }

    @Test
    void twoAltarsShareTheOnlyLevelAndMakeNone() {
        AltarBlockEntity first = place(POS, 0);
        // Altars at x 0 and x 2 both sit beside the player at x 1.5. With a single level between
        // them, the two totals add up to exactly 1, so a level is never copied into both.
        AltarBlockEntity second = place(new class_2338(2, 64, 0), 0);
        player.setPosition(1.5, 64, 0.5);
        player.setSneaking(true);
        player.field_7520 = 1;
        tick(3);
        assertEquals(0, player.field_7520);
        assertEquals(1, first.getXpLevel() + second.getXpLevel());
    }

    @Test
    void noLevelsNoSneakOrOutOfTheBoxMovesNothing() {
        AltarBlockEntity altar = place(POS, 0);
        // Standing on top of the altar at y 65 with zero levels moves nothing, even while
        // sneaking.
        player.setPosition(0.5, 65, 0.5);
        player.setSneaking(true);
        tick(2);
        assertEquals(0, altar.getXpLevel());
        // With 5 levels, none of these moves anything: not sneaking, standing at x 3.5, at y 66 or
        // at y 61. The player keeps all 5.
        player.field_7520 = 5;
        player.setSneaking(false);
        tick(1);
        player.setSneaking(true);
        player.setPosition(3.5, 64, 0.5);
        tick(1);
        player.setPosition(0.5, 66, 0.5);
        tick(1);
        player.setPosition(0.5, 61, 0.5);
        tick(1);
        assertEquals(0, altar.getXpLevel());
        assertEquals(5, player.field_7520);
        // At 2.5, 62, -1.5 the player is two blocks off on x, two below and two off on z, and one
        // level does pour. This position counts as within reach, unlike the ones just tried.
        player.setPosition(2.5, 62, -1.5);
        tick(1);
        assertEquals(1, altar.getXpLevel());
    }

    @Test
    void aFullAltarTakesNoMoreAndSaysReadyOnce() {
        // Starting at 98, two ticks fill the altar to 100. The other two ticks take nothing, so
        // the player keeps 8 of 10, and the ready key is sent exactly once even though the altar
        // stays full.
        AltarBlockEntity altar = place(POS, 98);
        player.setPosition(0.5, 64, 1.5);
        player.setSneaking(true);
        player.field_7520 = 10;
        tick(4);
        assertEquals(100, altar.getXpLevel());
        assertEquals(8, player.field_7520);
        assertEquals(1, player.messages.stream()
                .filter(m -> ((class_5250) m).getKey().equals("message.artisantools.altar_ready")).count());
    }

    @Test
    void aShardOnAFullAltarGivesARevivalStone() {
        AltarBlockEntity altar = place(POS, 100);
        // Using one shard on a level-100 altar returns field_5812, consumes the shard and gives
        // one revival stone. It also resets both the entity and the block state to 0.
        player.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_27063));
        assertEquals(class_1269.field_5812, player.useBlock(class_1268.field_5808, POS));
        assertEquals(1, player.method_31548().count(ModItems.REVIVAL_STONE));
        assertEquals(0, player.method_31548().count(class_1802.field_27063));
        assertEquals(0, altar.getXpLevel());
        assertEquals(0, world.method_8320(POS).get(AltarBlock.XP_LEVEL));

        // In creative the two shards stay at 2. With every main slot filled by 64-stacks, the
        // stone cannot fit, so it lands in droppedItems instead.
        player.setCreative(true);
        Arrays.fill(player.method_31548().main, new class_1799(class_1802.field_8317, 64));
        player.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_27063, 2));
        altar.setXpLevel(100);
        player.useBlock(class_1268.field_5808, POS);
        assertEquals(2, player.method_5998(class_1268.field_5808).method_7947());
        assertEquals(1, world.droppedItems.size());
        assertTrue(world.droppedItems.get(0).getStack().method_31574(ModItems.REVIVAL_STONE));

        // At 99 the use returns field_5811, keeps the level at 99 and drops nothing more, so only
        // a full altar converts a shard.
        altar.setXpLevel(99);
        assertEquals(class_1269.field_5811, player.useBlock(class_1268.field_5808, POS));
        assertEquals(99, altar.getXpLevel());
        assertEquals(1, world.droppedItems.size());
    }

    @Test
    void breakingRefundsASurvivalPlayerOnly() {
        // A survival break refunds the stored 40 levels and removes both the block and its entity.
        // A creative break of a level-30 altar refunds nothing, so the count stays at 40.
        place(POS, 40);
        player.breakBlock(POS);
        assertEquals(40, player.field_7520);
        assertTrue(world.method_8320(POS).method_26215());
        assertNull(world.method_8321(POS));
        place(POS, 30);
        player.setCreative(true);
        player.breakBlock(POS);
        assertEquals(40, player.field_7520);
    }

    @Test
    void levelIsClampedAndKeptInNbtAndUpdatePacket() {
        // setXpLevel(150) clamps to 100 in the block state, and addXp(-500) stops at 0. The value
        // 37 then survives a round trip through the NBT from method_38244 and through the NBT
        // carried by the class_2622 packet from method_38235.
        AltarBlockEntity altar = place(POS, 150);
        assertEquals(100, world.method_8320(POS).get(AltarBlock.XP_LEVEL));
        altar.addXp(-500);
        assertEquals(0, altar.getXpLevel());
        altar.setXpLevel(37);
        AltarBlockEntity read = new AltarBlockEntity(POS, ModBlocks.ALTAR.method_9564());
        read.read(altar.method_38244(null), null);
        assertEquals(37, read.getXpLevel());
        class_2487 sent = ((class_2622) altar.method_38235()).nbt();
        read.read(sent, null);
        assertEquals(37, read.getXpLevel());
    }
}
