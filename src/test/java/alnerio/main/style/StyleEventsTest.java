/*
 * Drives the style effects through one player and world that every test shares. hold() puts a
 * revived tool carrying a style id from artisantest:effects/ and an optional level into the main
 * hand. Each test then attacks, takes damage, ticks the server or breaks blocks, and checks
 * health, stamina, wear, drops or the blocks left. withAddon registers a recording addon for the
 * length of one action. State carries over between tests, so each test sets the values its checks
 * depend on.
 */
package alnerio.main.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import alnerio.main.util.StaminaManager;
import alnerio.main.util.ToolLevelManager;

class StyleEventsTest {
    static final class_1792 PICK = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("artisantest", "effects_pickaxe"),
            new class_1792(new class_1792.class_1793().method_7895(100)));
    static final class_1792 SWORD = class_1802.field_8371;
    static final class_2680 DIRT = class_2246.field_10566.method_9564();
    static class_3222 player;
    static class_3218 world;

    @BeforeAll
    static void boot() {
        player = Main.start();
        world = player.getServerWorld();
        // Eight is the damage each attack deals, as the addon test's hit of 8.0 shows, and the
        // healing numbers below are worked from it.
        player.setAttributeValue(class_5134.field_23721, 8);
    }

    static class_1799 hold(class_1792 item, String style, int level) {
        class_1799 stack = new class_1799(item);
        // Marking the stack revived matters, because an unrevived tool with a valid style heals
        // nothing, as the next test shows with its plain stack.
        ToolLevelManager.makeRevived(stack);
        class_2487 nbt = stack.method_57824(class_9334.field_49628).method_57461();
        nbt.method_10582("artisantools_style", "artisantest:effects/" + style);
        // A level of 0 writes no level tag at all, which the guard test uses to show that a
        // missing level counts as one.
        if (level > 0) nbt.method_10569("artisantools_style_level", level);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        player.setStackInHand(class_1268.field_5808, stack);
        return stack;
    }

    @Test
    void hitsHealAFractionOfTheDamageTimesTheLevelAndKillsHeal() {
        hold(SWORD, "hit", 2);
        player.setHealth(8);
        player.attack(new class_1309(world, 100));
        // Health goes from 8 to 12, so one 8-damage hit at level 2 heals 4, which is a quarter of
        // the damage per level.
        assertEquals(12, player.method_6032());
        player.attack(new class_1309(world, 5));
        // The 5-health target dies, so the gain of 6 covers this hit's heal plus the kill heal.
        assertEquals(18, player.method_6032());
    }

    @Test
    void unrevivedToolsAndUnknownStylesHealNothing() {
        player.setHealth(8);
        hold(SWORD, "missing", 2);
        player.attack(new class_1309(world, 100));
        class_1799 plain = new class_1799(SWORD);
        class_2487 nbt = new class_2487();
        // Same style id as the working test, but built without makeRevived, so only the revived
        // mark differs.
        nbt.method_10582("artisantools_style", "artisantest:effects/hit");
        plain.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        player.setStackInHand(class_1268.field_5808, plain);
        player.attack(new class_1309(world, 100));
        assertEquals(8, player.method_6032());
    }

    @Test
    void healthBelowGatesEffectsStrictlyAndAMissingLevelCountsAsOne() {
        hold(SWORD, "guard", 0);
        player.setHealth(10);
        player.attack(new class_1309(world, 100));
        // At 10 nothing is healed, and the test name says the effect needs health strictly below
        // its limit, so a value at the limit must not pass.
        assertEquals(10, player.method_6032());
        player.setHealth(6);
        player.attack(new class_1309(world, 100));
        // From 6 the effect adds 2 even though no level tag was written, which is the amount level
        // one gives.
        assertEquals(8, player.method_6032());
    }

    @Test
    void tickFillsAnEmptyStaminaBarThenRegainsItTickByTick() {
        hold(SWORD, "stamina", 2);
        player.getServer().tick();
        assertEquals(50, StaminaManager.getMaxStamina(player));
        assertEquals(50, StaminaManager.getStamina(player));
        StaminaManager.setStamina(player, 10);
        player.getServer().tick();
        // Regain is 2.1 per tick at level 2, so 10 becomes 12.1 and then 14.2.
        assertEquals(12.1f, StaminaManager.getStamina(player), 1e-4);
        player.getServer().tick();
        assertEquals(14.2f, StaminaManager.getStamina(player), 1e-4);
    }

    @Test
    void breakingWearsTheToolByAFractionOfItsMaxDamageAndGivesExtraDrops() {
        class_1799 tool = hold(PICK, "miner", 2);
        class_2338 pos = new class_2338(0, 70, 0);
        world.method_8501(pos, DIRT);
        player.breakBlock(pos);
        // Ten points of wear come from one dirt block at level 2, an amount the test name ties to
        // a fraction of the tool's max damage.
        assertEquals(10, tool.method_7919());
        assertEquals(2, player.method_31548().count(class_2246.field_10566.method_8389()));
    }

    @Test
    void replantingPutsCropsBackAtAgeZeroTakingASeedOnlyWhereNeeded() {
        hold(SWORD, "replant", 1);
        class_1799[] main = player.method_31548().main;
        class_2338 pos = new class_2338(5, 70, 0);
        class_2680 ripeWheat = class_2246.field_10293.method_9564().method_11657(class_2302.AGE, 7);
        main[1] = new class_1799(class_1802.field_8317, 2);
        world.method_8501(pos, ripeWheat);
        player.breakBlock(pos);
        // The crop is back in its default state, age 0, and one of the two seeds in slot 1 was
        // used.
        assertEquals(class_2246.field_10293.method_9564(), world.method_8320(pos));
        assertEquals(1, main[1].method_7947());
        main[1] = class_1799.field_8037;
        world.method_8501(pos, ripeWheat);
        player.breakBlock(pos);
        // With slot 1 empty the ripe wheat is not replanted and the spot is left as air.
        assertTrue(world.method_8320(pos).method_26215());
        world.method_8501(pos, class_2246.field_10609.method_9564().method_11657(class_2302.AGE, 7));
        player.breakBlock(pos);
        // The second crop comes back at age 0 even though slot 1 is empty, so it takes no seed
        // from there.
        assertEquals(class_2246.field_10609.method_9564(), world.method_8320(pos));
    }

    @Test
    void areaMiningBreaksTheCubeShiftedAlongTheFacingOrCentredWhenLookingSteeply() {
        hold(PICK, "aoe", 1);
        class_2338 pos = new class_2338(20, 70, 0);
        // Each row holds yaw, pitch, an offset that must break and an offset that must survive. At
        // yaw 180 the cube reaches (0,0,-2) but not (0,0,1). At pitch 60 it is centred, reaching
        // (-1,-1,0) but not (0,0,2). At yaw 0 it shifts toward +z, reaching (0,0,2) but not
        // (0,-1,-1).
        int[][] cases = {{180, 0, 0, 0, -2, 0, 0, 1}, {0, 60, 0, -1, -1, 0, 0, 2}, {0, 0, 0, 0, 2, 0, -1, -1}};
        for (int[] c : cases) {
            player.setYaw(c[0]);
            player.setPitch(c[1]);
            class_2338 in = pos.method_10069(c[2], c[3], c[4]), out = pos.method_10069(c[5], c[6], c[7]);
            for (class_2338 p : List.of(pos, in, out)) world.method_8501(p, DIRT);
            world.droppedItems.clear();
            player.breakBlock(pos);
            assertTrue(world.method_8320(in).method_26215());
            assertEquals(1, world.droppedItems.size());
            assertFalse(world.method_8320(out).method_26215());
            // A leftover block would lie inside the next case's cube and break there too, adding a
            // drop. For example, (0,0,1) sits inside the centred cube of the pitch 60 case.
            world.method_8501(out, class_2246.field_10124.method_9564());
        }
    }

    @Test
    void allowedBlocksLimitAreaMiningToItemTagsOfTheToolsKind() {
        class_2338 pos = new class_2338(40, 70, 0), next = pos.method_10069(1, 0, 0);
        // Pitch 90 is steep enough to centre the cube on pos, so next at x+1 lies inside it.
        player.setPitch(90);
        world.method_8501(next, class_2246.field_10102.method_9564());
        for (class_1792 tool : List.of(PICK, SWORD)) {
            hold(tool, "aoe", 1);
            world.method_8501(pos, class_2246.field_10102.method_9564());
            player.breakBlock(pos);
            // Only the sword breaks this neighbour, so the blocks area mining takes depend on the
            // tool's kind and not on the block alone.
            assertEquals(tool == SWORD, world.method_8320(next).method_26215());
        }
        class_2338 other = pos.method_10069(-1, 0, 0);
        world.method_8501(next, class_2246.field_10102.method_9564());
        for (class_2338 p : List.of(pos, other)) world.method_8501(p, DIRT);
        hold(PICK, "aoe", 1);
        player.breakBlock(pos);
        assertTrue(world.method_8320(other).method_26215());
        // With the pick, the dirt on one side is taken while the other block type on the other
        // side stays.
        assertFalse(world.method_8320(next).method_26215());
    }

    /** Registers an addon that records what reaches it while the action runs. */
    static List<Object> withAddon(Runnable action) {
        List<Object> calls = new ArrayList<>();
        class_2960 id = class_2960.method_60655("artisantest", "effects_addon");
        StyleAddonRegistry.register(new IStyleAddonHandler() {
            public class_2960 getId() { return id; }
            public void onHit(class_1657 a, class_1799 s, ToolStyle st, class_1309 t, float d) { calls.add("hit " + st.getId() + " " + d); }
            public void onKill(class_1657 a, class_1799 s, ToolStyle st, class_1309 t) { calls.add("kill"); }
            public void onMine(class_1657 a, class_1799 s, ToolStyle st) { }
            public void onDamageTaken(class_1657 a, class_1799 s, ToolStyle st, class_1309 t, float d) { calls.add(t); calls.add(d); }
            public void onTick(class_1657 a, class_1799 s, ToolStyle st) { }
        });
        try {
            action.run();
        } finally {
            StyleAddonRegistry.REGISTRY.remove(id);
        }
        return calls;
    }

    @Test
    void registeredAddonHandlerReceivesHitsAndKillsWithTheStyle() {
        hold(SWORD, "hit", 1);
        // The 5-health target gives the hit with the full 8.0 damage, then the kill, in that
        // order.
        assertEquals(List.of("hit artisantest:effects/hit 8.0", "kill"), withAddon(() -> player.attack(new class_1309(world, 5))));
    }

    @Test
    void damageTakenFromALivingAttackerHealsAndReachesAddons() {
        hold(SWORD, "hit", 1);
        player.setHealth(20);
        class_1309 zombie = new class_1309(world, 20);
        // The damage source holds the zombie, which reaches the addon as the attacker along with
        // the 5 damage.
        assertEquals(List.of(zombie, 5f), withAddon(() -> player.method_5643(new class_1282(zombie), 5)));
        // Twenty minus 5 would leave 15, so the extra point is the hit style healing from damage
        // taken.
        assertEquals(16, player.method_6032());
    }
}
