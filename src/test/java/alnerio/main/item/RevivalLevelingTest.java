/*
 * Covers reviving tools and levelling them. A tool is revived by sneak-using revival stones on an
 * anvil with the tool in the off hand, or by the smithing recipe. Progress comes from breaking
 * blocks that a tool's kind counts and from kills, with level-up effects, a style hint at level 5
 * and the revival stone tooltip. Test tools and blocks are registered under the artisantest
 * namespace in static initializers, which run before the @BeforeAll start. The server and player
 * are shared by all tests, so tests that change ModConfig undo it in finally. Most results are
 * read from the lore lines joined with "|", which show the level and the percent of progress.
 */
package alnerio.main.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.class_9697;
import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import alnerio.main.config.ModConfig;
import alnerio.main.util.ToolLevelManager;

class RevivalLevelingTest {
    /**
     * One settings object built with method_7895(250) is shared by all four test tools.
     */
    static final class_1792.class_1793 S = new class_1792.class_1793().method_7895(250);
    static final class_1792 AXE = reg(class_7923.field_41178, "leveling_axe", new class_1743(S));
    static final class_1792 PICK = reg(class_7923.field_41178, "leveling_pick", new class_1810(S));
    static final class_1792 SHOVEL = reg(class_7923.field_41178, "leveling_shovel", new class_1821(S));
    static final class_1792 HOE = reg(class_7923.field_41178, "leveling_hoe", new class_1794(S));
    /**
     * Two plain blocks with default settings. The tests show the axe gaining progress from LOG but
     * not from STONE.
     */
    static final class_2248 LOG = reg(class_7923.field_41175, "leveling_log", new class_2248(class_4970.class_2251.method_9637()));
    static final class_2248 STONE = reg(class_7923.field_41175, "leveling_stone", new class_2248(class_4970.class_2251.method_9637()));
    static final class_1268 MAIN = class_1268.field_5808, OFF = class_1268.field_5810;
    static final class_2338 POS = new class_2338(0, 64, 0);
    static class_3222 player;
    static class_3218 world;

    /**
     * Registers the value under artisantest:id and returns it, so a static final field can be
     * initialized in one expression.
     */
    static <T> T reg(class_2378<? super T> registry, String id, T value) {
        return class_2378.method_10230(registry, class_2960.method_60655("artisantest", id), value);
    }

    @BeforeAll
    static void boot() {
        player = Main.start();
        world = player.getServerWorld();
    }

    /**
     * Revives through the smithing recipe: a revival stone, the item and an empty third slot. The
     * result is the revived output stack.
     */
    static class_1799 revive(class_1792 item) {
        return player.getServer().smith(new class_9697(new class_1799(ModItems.REVIVAL_STONE), new class_1799(item), class_1799.field_8037));
    }

    static String lore(class_1799 stack) {
        return stack.method_57824(class_9334.field_49632).lines().stream().map(class_2561::getString).collect(Collectors.joining("|"));
    }

    static String lastKey() {
        return ((class_5250) player.messages.get(player.messages.size() - 1)).getKey();
    }

    /**
     * Places the block at POS again on every call and breaks it with the tool in the main hand, so
     * repeated calls mine the same spot.
     */
    static void mine(class_1799 tool, class_2248 block) {
        player.setStackInHand(MAIN, tool);
        world.method_8652(POS, block.method_9564(), 3);
        player.breakBlock(POS);
    }

    @Test
    void anvilRevivesTheOffHandTool() {
        class_2338 anvil = new class_2338(5, 64, 5);
        // Sneaking with 5 levels, the use returns field_5812 and spends all 5 levels and one
        // stone, leaving "0 1". The axe starts at Level 0 (0%), and revival_success is sent.
        world.method_8652(anvil, class_2246.field_10535.method_9564(), 3);
        class_1799 stones = new class_1799(ModItems.REVIVAL_STONE, 2), axe = new class_1799(AXE), sword = new class_1799(class_1802.field_8371);
        player.setStackInHand(MAIN, stones);
        player.setStackInHand(OFF, axe);
        player.setSneaking(true);
        player.field_7520 = 5;
        assertEquals(class_1269.field_5812, player.useBlock(MAIN, anvil));
        assertEquals("0 1", player.field_7520 + " " + stones.method_7947());
        assertEquals(" |Level 0 (0%)", lore(axe));
        assertEquals("message.artisantools.revival_success", lastKey());

        // With 4 levels the sword is refused with field_5814 and not_enough_xp. It stays
        // unrevived, and neither levels nor stones are spent.
        player.setStackInHand(OFF, sword);
        player.field_7520 = 4;
        assertEquals(class_1269.field_5814, player.useBlock(MAIN, anvil));
        assertEquals("message.artisantools.not_enough_xp", lastKey());
        assertFalse(ToolLevelManager.isRevived(sword));
        assertEquals("4 1", player.field_7520 + " " + stones.method_7947());

        // A shard in the off hand gets field_5811 with invalid_tool. The already revived axe also
        // gets field_5811 but adds no message at all.
        player.setStackInHand(OFF, new class_1799(class_1802.field_27063));
        assertEquals(class_1269.field_5811, player.useBlock(MAIN, anvil));
        assertEquals("message.artisantools.invalid_tool", lastKey());
        int sent = player.messages.size();
        player.setStackInHand(OFF, axe);
        assertEquals(class_1269.field_5811, player.useBlock(MAIN, anvil));
        assertEquals(sent, player.messages.size());

        // In creative the sword is revived with levels and stones still at "4 1". Once sneaking
        // stops, the use returns field_5811 and the pickaxe stays unrevived.
        player.setCreative(true);
        player.setStackInHand(OFF, sword);
        assertEquals(class_1269.field_5812, player.useBlock(MAIN, anvil));
        assertTrue(ToolLevelManager.isRevived(sword));
        assertEquals("4 1", player.field_7520 + " " + stones.method_7947());
        player.setSneaking(false);
        class_1799 pick = new class_1799(PICK);
        player.setStackInHand(OFF, pick);
        assertEquals(class_1269.field_5811, player.useBlock(MAIN, anvil));
        assertFalse(ToolLevelManager.isRevived(pick));
        player.setCreative(false);
    }

    @Test
    void smithingRevivesACopy() {
        class_1799 base = new class_1799(PICK), stone = new class_1799(ModItems.REVIVAL_STONE);
        // Smithing returns a new stack and leaves the base unrevived. An already revived input
        // gives an empty result, and so does any non-empty third slot.
        class_1799 out = player.getServer().smith(new class_9697(stone, base, class_1799.field_8037));
        assertEquals(PICK, out.method_7909());
        assertEquals(" |Level 0 (0%)", lore(out));
        assertFalse(ToolLevelManager.isRevived(base));
        assertTrue(player.getServer().smith(new class_9697(stone, out, class_1799.field_8037)).method_7960());
        assertTrue(player.getServer().smith(new class_9697(stone, base, new class_1799(class_1802.field_27063))).method_7960());
    }

    @Test
    void miningLevelsARevivedTool() {
        class_1799 axe = revive(AXE);
        // STONE adds nothing for an axe, and one LOG adds 10% at level 0. After 132 logs in all
        // the axe shows Level 5 (3%) with the smithing hint. The 131-log loop records five
        // particle bursts and five level-up sounds, one pair per level gained.
        mine(axe, STONE);
        assertEquals(" |Level 0 (0%)", lore(axe));
        mine(axe, LOG);
        assertEquals(" |Level 0 (10%)", lore(axe));
        world.events.clear();
        for (int i = 0; i < 131; i++) mine(axe, LOG);
        assertEquals(" |Level 5 (3%)|Smithing Table: style template + revived tool", lore(axe));
        assertEquals(5, Collections.frequency(world.events, "spawnParticles minecraft:happy_villager x10"));
        assertEquals(5, Collections.frequency(world.events, "playSound minecraft:entity.player.levelup"));
        // With effects turned off, 73 more logs reach Level 6 (0%) and the event list stays at its
        // 10 entries. style_available was sent only once in total, although levels 5 and 6 were
        // both passed.
        ModConfig.get().enableEffects = false;
        try {
            for (int i = 0; i < 73; i++) mine(axe, LOG);
        } finally {
            ModConfig.get().enableEffects = true;
        }
        assertEquals(" |Level 6 (0%)|Smithing Table: style template + revived tool", lore(axe));
        assertEquals(10, world.events.size());
        assertEquals(1, player.messages.stream().filter(m -> "message.artisantools.style_available".equals(((class_5250) m).getKey())).count());

        // A per-tool entry keyed by the axe's registry id, built with 3 and a 1000 multiplier,
        // takes a fresh axe from one log straight to Level 3 (0%) and no further. No hint line
        // appears below level 5.
        ModConfig.ToolConfig fast = new ModConfig.ToolConfig(3);
        fast.xpMultiplier = 1000;
        ModConfig.get().tools.put("artisantest:leveling_axe", fast);
        try {
            class_1799 quick = revive(AXE);
            mine(quick, LOG);
            assertEquals(" |Level 3 (0%)", lore(quick));
        } finally {
            ModConfig.get().tools.remove("artisantest:leveling_axe");
        }
    }

    @Test
    void eachKindCountsItsBlocks() {
        // Each row is a tool, a block and the expected percent after one break at level 0. The
        // pickaxe counts field_10213 but not STONE. The axe does not count field_10566, which the
        // shovel does. The hoe counts two blocks, and the sword counts no LOG. The tool and block
        // also form the failure message.
        Object[][] cases = {{PICK, class_2246.field_10213, 10}, {PICK, STONE, 0}, {SHOVEL, class_2246.field_10566, 10},
                {HOE, class_2246.field_10293, 10}, {HOE, class_2246.field_9974, 10}, {AXE, class_2246.field_10566, 0},
                {class_1802.field_8371, LOG, 0}};
        for (Object[] c : cases) {
            class_1799 tool = revive((class_1792) c[0]);
            mine(tool, (class_2248) c[1]);
            assertEquals(" |Level 0 (" + c[2] + "%)", lore(tool), c[0] + "" + c[1]);
        }
        // Mining with an unrevived axe never revives it.
        class_1799 plain = new class_1799(AXE);
        mine(plain, LOG);
        assertFalse(ToolLevelManager.isRevived(plain));
    }

    @Test
    void killAddsProgress() {
        class_1799 sword = revive(class_1802.field_8371);
        player.setStackInHand(MAIN, sword);
        // Attacking a class_1309 with a revived sword adds the same 10% at level 0 that a counted
        // block gives.
        player.attack(new class_1309(world, 1));
        assertEquals(" |Level 0 (10%)", lore(sword));
    }

    @Test
    void stoneTooltip() {
        List<class_2561> lines = new ArrayList<>();
        // The null arguments mean both lines must come from the stack alone.
        ModItems.REVIVAL_STONE.method_7851(new class_1799(ModItems.REVIVAL_STONE), null, lines, null);
        assertEquals(List.of("Revives a tool so it can level up", "Sneak-use on an anvil with the tool in your off hand (5 levels)"),
                lines.stream().map(class_2561::getString).toList());
    }
}
