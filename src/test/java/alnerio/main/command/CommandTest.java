/*
 * Runs the /artisan and /artisanstyle commands as the started player through the server's command
 * manager. It checks their effects on the held tool's custom NBT, on the inventory and on the
 * translation key of the newest chat message. The server starts once for the class, so the player,
 * inventory, messages and world are shared by every test. hold puts a fresh tool in the main hand
 * before each case that needs one. In these assertions a run result of 1 means the command was
 * carried out and 0 means it was refused.
 */
package alnerio.main.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_9334;
import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import alnerio.main.block.ModBlocks;
import alnerio.main.style.ToolStyle;
import alnerio.main.util.ToolLevelManager;

class CommandTest {
    static class_3222 player;

    @BeforeAll
    static void boot() {
        player = Main.start();
    }

    /**
     * Executes through the command manager with a source built from the player. A leading slash is
     * accepted too, as the first level command shows.
     */
    static int run(String command) {
        return player.getServer().getCommandManager().execute(class_2168.of(player), command);
    }

    /**
     * Returns the key of the last message, and relies on that message being a class_5250.
     */
    static String lastKey() {
        return ((class_5250) player.messages.get(player.messages.size() - 1)).getKey();
    }

    /**
     * Reads the stack's custom data component (field_49628) as NBT, where the level, progress and
     * style keys live.
     */
    static class_2487 nbt(class_1799 stack) {
        return stack.method_57824(class_9334.field_49628).method_57461();
    }

    /**
     * Builds a revived stack at the given level and puts it in the main hand. The tests read the
     * returned stack after each command, so the commands must change the held stack in place.
     */
    static class_1799 hold(int level) {
        class_1799 stack = new class_1799(class_1802.field_8802);
        ToolLevelManager.makeRevived(stack);
        ToolLevelManager.setLevel(stack, level);
        player.setStackInHand(class_1268.field_5808, stack);
        return stack;
    }

    @Test
    void levelAndProgressAreSetAndClamped() {
        class_1799 stack = hold(0);
        assertEquals(1, run("/artisan level 3"));
        assertEquals("message.artisantools.level_set", lastKey());
        assertEquals(3, nbt(stack).method_10550("artisantools_level"));
        // A negative level is rejected while the dispatcher parses it, with CommandSyntaxException
        // rather than a 0 result, and the stored level stays 3.
        assertThrows(CommandSyntaxException.class, () -> player.getServer().getCommandManager().getDispatcher()
                .execute("artisan level -1", class_2168.of(player)));
        assertEquals(3, nbt(stack).method_10550("artisantools_level"));
        // Levels above the cap clamp to 20. At level 0, progress 999 clamps to 9, which is below
        // the 10 that level 1 needs under the defaults checked in the config test.
        run("artisan level 99");
        assertEquals(20, nbt(stack).method_10550("artisantools_level"));
        run("artisan level 0");
        assertEquals(1, run("artisan progress 4"));
        assertEquals("message.artisantools.progress_set", lastKey());
        assertEquals(4, nbt(stack).method_10550("artisantools_progress"));
        run("artisan progress 999");
        assertEquals(9, nbt(stack).method_10550("artisantools_progress"));
    }

    @Test
    void plainItemAndNonOperatorAreRefused() {
        // A plain shard is refused for both level and progress with invalid_tool, and gains no
        // custom data at all.
        class_1799 shard = new class_1799(class_1802.field_27063);
        player.setStackInHand(class_1268.field_5808, shard);
        assertEquals(0, run("artisan level 3"));
        assertEquals("message.artisantools.invalid_tool", lastKey());
        assertEquals(0, run("artisan progress 3"));
        assertFalse(shard.method_57826(class_9334.field_49628));

        // A newly joined second player gets a 0 result for "give altar" and receives no altar.
        class_3222 guest = player.getServer().method_3760().join(new class_3222(player.getServer(), player.getServer().getOverworld(), 0));
        assertEquals(0, player.getServer().getCommandManager().execute(class_2168.of(guest), "artisan give altar"));
        assertEquals(0, guest.method_31548().count(ModBlocks.ALTAR.method_8389()));
    }

    @Test
    void giveAltarPutsAnAltarInTheInventory() {
        // Counting before and after keeps this test correct even if altars are already in the
        // shared inventory.
        int before = player.method_31548().count(ModBlocks.ALTAR.method_8389());
        assertEquals(1, run("artisan give altar"));
        assertEquals(before + 1, player.method_31548().count(ModBlocks.ALTAR.method_8389()));
    }

    @Test
    void locateTemplateFindsTheNearestStartInRange() {
        class_3218 world = player.getServerWorld();
        player.setPosition(0, 0, 0);
        // With only the mansion start at 1700 blocks the search fails. After closer starts are
        // added, the mineshaft at (30, -40) wins at 50 blocks, since sqrt(30² + 40²) = 50, even
        // though the igloo at 16 blocks is nearer. So only some structure ids count, and the
        // reported y is "~".
        world.structureStarts.add(new class_2794.Start(class_2960.method_60656("mansion"), new class_2338(1700, 0, 0)));
        assertEquals(0, run("artisan locate_template"));
        assertEquals("message.artisantools.locate_failed", lastKey());
        world.structureStarts.add(new class_2794.Start(class_2960.method_60656("igloo"), new class_2338(16, 0, 0)));
        world.structureStarts.add(new class_2794.Start(class_2960.method_60656("stronghold"), new class_2338(300, 0, 0)));
        world.structureStarts.add(new class_2794.Start(class_2960.method_60656("mineshaft"), new class_2338(30, 0, -40)));
        assertEquals(1, run("artisan locate_template"));
        assertEquals("Nearest template structure: [30, ~ , -40] (50 blocks)", player.messages.get(player.messages.size() - 1).getString());
        // Clearing the starts keeps them out of the shared world for the other tests.
        world.structureStarts.clear();
    }

    @Test
    void everySuggestedStyleIdCanBeGiven() throws Exception {
        var dispatcher = player.getServer().getCommandManager().getDispatcher();
        // The suggestions offered after "artisanstyle " must match the ToolStyle registry's id set
        // exactly. Each suggested id must then be accepted, stored verbatim with style level 1 and
        // reported with the style.set key.
        List<String> ids = dispatcher.getCompletionSuggestions(dispatcher.parse("artisanstyle ", class_2168.of(player)))
                .get().getList().stream().map(s -> s.getText()).toList();
        assertEquals(ToolStyle.REGISTRY.keySet().stream().map(Object::toString).collect(Collectors.toSet()), Set.copyOf(ids));
        for (String id : ids) {
            // Each id gets a fresh level-5 tool, because a tool that already has a style is
            // refused.
            class_1799 stack = hold(5);
            assertEquals(1, run("artisanstyle " + id));
            assertEquals(id, nbt(stack).method_10558("artisantools_style"));
            assertEquals(1, nbt(stack).method_10550("artisantools_style_level"));
            assertEquals("command.artisantools.style.set", lastKey());
        }
    }

    @Test
    void styleIsRefusedBelowLevelFiveTwiceOrUnknown() {
        class_1799 stack = hold(4);
        // The checks run in order. Level 4 is refused first. At level 5 an unknown id leaves the
        // style empty. Bare "ember" is stored as artisantools:ember. A second style is then
        // refused with style_already_selected, and ember remains.
        assertEquals(0, run("artisanstyle artisantools:ember"));
        assertEquals("message.artisantools.level_5_required", lastKey());
        ToolLevelManager.setLevel(stack, 5);
        assertEquals(0, run("artisanstyle artisantools:no_such_style"));
        assertEquals("message.artisantools.invalid_style", lastKey());
        assertEquals("", nbt(stack).method_10558("artisantools_style"));
        assertEquals(1, run("artisanstyle ember"));
        assertEquals(0, run("artisanstyle artisantools:harvester"));
        assertEquals("message.artisantools.style_already_selected", lastKey());
        assertEquals("artisantools:ember", nbt(stack).method_10558("artisantools_style"));
    }
}
