/*
 * Tests how a revived tool gets a style. On the client, using a tool opens a selection screen, and
 * a select-style payload is then applied by the server or ignored without a message. It also
 * covers loot tables that add style templates, the style smithing recipe and the template tooltip.
 * use gives the client player the stack and the server player a copy, so the screen works on the
 * client side while results are read from the server player. The server starts once for the class,
 * and tests that change the off hand, the config or the style registry restore them in finally.
 */
package alnerio.main.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_47;
import net.minecraft.class_5250;
import net.minecraft.class_52;
import net.minecraft.class_5819;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9697;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import alnerio.main.client.screen.StyleSelectionScreen;
import alnerio.main.config.ModConfig;
import alnerio.main.item.ModItems;
import alnerio.main.networking.ModMessages;
import alnerio.main.util.ToolLevelManager;

class StyleChoiceTest {
    static final class_1268 MAIN = class_1268.field_5808;
    /**
     * The client instance from method_1551. The tests use its player field_1724, its world
     * field_1687 and its open screen field_1755.
     */
    static final class_310 CLIENT = class_310.method_1551();
    static class_3222 player;

    @BeforeAll
    static void boot() {
        player = Main.start();
    }

    /**
     * Returns an unheld revived tool at the given level. In these tests 5 is the lowest level that
     * can take a style.
     */
    static class_1799 tool(int level) {
        class_1799 stack = new class_1799(class_1802.field_8802);
        ToolLevelManager.makeRevived(stack);
        ToolLevelManager.setLevel(stack, level);
        return stack;
    }

    /**
     * Writes KEY_STYLE into the custom data, starting from the existing component or from
     * field_49302 when there is none. It then stores a new component and returns the same stack.
     */
    static class_1799 styled(class_1799 stack, String style) {
        class_2487 nbt = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        nbt.method_10582(ToolLevelManager.KEY_STYLE, style);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }

    /**
     * Returns "" both when the custom data is missing and when the key is unset, so both cases
     * compare equal to "".
     */
    static String style(class_1799 stack) {
        class_9279 data = stack.method_57824(class_9334.field_49628);
        return data == null ? "" : data.method_57461().method_10558(ToolLevelManager.KEY_STYLE);
    }

    /**
     * Fires UseItemCallback with the client player, world and hand, as a right click does. Because
     * the server player holds a copy, server-side changes never show up in the client's stack.
     */
    static void use(class_1799 stack) {
        CLIENT.field_1724.setStackInHand(MAIN, stack);
        player.setStackInHand(MAIN, stack.method_7972());
        UseItemCallback.EVENT.invoker().interact(CLIENT.field_1724, CLIENT.field_1687, MAIN);
    }

    @Test
    void rightClickListsApplicableStylesAndAButtonSetsTheStyle() {
        use(tool(5));
        StyleSelectionScreen screen = (StyleSelectionScreen) CLIENT.field_1755;
        // The screen is rendered once before its children are read. The buttons are then mapped by
        // the translation key of their label.
        screen.method_25394(new class_332(), 0, 0, 0);
        Map<String, class_4185> buttons = new HashMap<>();
        screen.children().forEach(b -> buttons.put(((class_5250) ((class_4185) b).getMessage()).getKey(), (class_4185) b));
        // The iron choice has no button while the sword choice does. Pressing it sets
        // artisantest:choice/sword on the server player's stack, sends style.set and closes the
        // screen.
        assertFalse(buttons.containsKey("style.artisantools.choice/iron"));
        buttons.get("style.artisantools.choice/sword").onPress();
        assertEquals("artisantest:choice/sword", style(player.method_5998(MAIN)));
        assertEquals("command.artisantools.style.set", ((class_5250) player.messages.getLast()).getKey());
        assertNull(CLIENT.field_1755);
    }

    @Test
    void theOffHandsToolTakesTheStyleWhenTheMainHandsCannot() {
        class_1268 off = class_1268.field_5810;
        // Both off hands hold a level-5 tool. The main-hand level-4 tool is used first, then the
        // off hand, and the chosen style lands on the off-hand tool while the main-hand tool stays
        // unstyled.
        CLIENT.field_1724.setStackInHand(off, tool(5));
        player.setStackInHand(off, tool(5));
        try {
            use(tool(4));
            UseItemCallback.EVENT.invoker().interact(CLIENT.field_1724, CLIENT.field_1687, off);
            CLIENT.field_1755.children().stream().map(b -> (class_4185) b)
                    .filter(b -> ((class_5250) b.getMessage()).getKey().endsWith("choice/sword")).findFirst().get().onPress();
            assertEquals("artisantest:choice/sword", style(player.method_5998(off)));
            assertEquals("", style(player.method_5998(MAIN)));
        } finally {
            CLIENT.field_1724.setStackInHand(off, class_1799.field_8037);
            player.setStackInHand(off, class_1799.field_8037);
        }
    }

    @Test
    void aStyleChosenAtTheMaxLevelReachesTheLore() {
        // Sending the payload directly at level 20 must still put "] choice/sword" at the end of
        // the first lore line.
        class_1799 stack = tool(20);
        player.setStackInHand(MAIN, stack);
        ClientPlayNetworking.send(new ModMessages.SelectStylePayload("artisantest:choice/sword"));
        assertTrue(stack.method_57824(class_9334.field_49632).lines().getFirst().getString().endsWith("] choice/sword"));
    }

    @Test
    void noScreenForLowStyledOrUnrevivedToolsNorOnTheServer() {
        // Level 4, already styled and unrevived tools open no screen on the client. The server's
        // own useItem on a level-5 tool returns field_5811.
        use(tool(4));
        use(styled(tool(5), "artisantools:ember"));
        use(new class_1799(class_1802.field_8802));
        player.setStackInHand(MAIN, tool(5));
        assertEquals(class_1269.field_5811, player.useItem(player.method_37908(), MAIN).result());
        assertNull(CLIENT.field_1755);
    }

    @Test
    void serverRefusesLowLevelStyledOrUnrevivedToolsAndUnknownStyles() {
        int messages = player.messages.size();
        // Paired by index: a level-4 tool, a styled tool, an unrevived tool, and a valid tool with
        // an id that is not registered. Each payload leaves the style unchanged, and no message is
        // added.
        class_1799[] stacks = {tool(4), styled(tool(5), "artisantools:ember"), new class_1799(class_1802.field_8802), tool(5)};
        String[] ids = {"artisantest:choice/sword", "artisantest:choice/sword", "artisantest:choice/sword", "artisantest:choice/none"};
        for (int i = 0; i < stacks.length; i++) {
            String before = style(stacks[i]);
            player.setStackInHand(MAIN, stacks[i]);
            ClientPlayNetworking.send(new ModMessages.SelectStylePayload(ids[i]));
            assertEquals(before, style(stacks[i]));
        }
        assertEquals(messages, player.messages.size());
    }

    @Test
    void listedChestsHoldTemplatesWeightedByGenerationChanceUnlistedOnesNothing() {
        MinecraftServer server = player.getServer();
        // The registry copy and the spawn chance are restored in finally, because this test clears
        // and refills the shared ToolStyle registry.
        Map<class_2960, ToolStyle> saved = new HashMap<>(ToolStyle.REGISTRY);
        float chance = ModConfig.get().baseTemplateSpawnChance;
        try {
            // With chance 1 after a resource reload, buried treasure gets no pools. The dungeon's
            // first loot stack is a style template holding a registered style.
            ModConfig.get().baseTemplateSpawnChance = 1;
            server.reloadResources();
            assertEquals(0, server.getLootTable(class_2960.method_60656("chests/buried_treasure")).poolCount());
            class_52 dungeon = server.getLootTable(class_2960.method_60656("chests/simple_dungeon"));
            class_1799 loot = dungeon.generateLoot(new class_47(new class_5819(1))).get(0);
            assertTrue(loot.method_31574(ModItems.STYLE_TEMPLATE));
            assertNotNull(ToolStyle.get(style(loot)));
            // With only a 0-chance style and a 10-chance style registered, all 20 seeds pick
            // ten_chance. Once ten_chance is removed, the dungeon template carries no style.
            ToolStyle.REGISTRY.clear();
            ToolStyle.register(ToolStyle.fromJson(class_2960.method_60655("artisantest", "zero_chance"), JsonParser.parseString("{\"generation_chance\": 0}").getAsJsonObject()));
            ToolStyle.register(ToolStyle.fromJson(class_2960.method_60655("artisantest", "ten_chance"), JsonParser.parseString("{\"generation_chance\": 10}").getAsJsonObject()));
            for (int seed = 0; seed < 20; seed++) {
                assertEquals("artisantest:ten_chance", style(dungeon.generateLoot(new class_47(new class_5819(seed))).get(0)));
            }
            ToolStyle.REGISTRY.remove(class_2960.method_60655("artisantest", "ten_chance"));
            assertEquals("", style(dungeon.generateLoot(new class_47(new class_5819(0))).get(0)));
        } finally {
            ModConfig.get().baseTemplateSpawnChance = chance;
            ToolStyle.REGISTRY.clear();
            ToolStyle.REGISTRY.putAll(saved);
        }
    }

    @Test
    void styleSmithingStylesOnlyARevivedUnstyledToolWithAStyledTemplate() {
        MinecraftServer server = player.getServer();
        class_1799 template = styled(new class_1799(ModItems.STYLE_TEMPLATE), "artisantools:ember");
        // Style smithing copies the tool's level 5 onto the output along with the template's ember
        // style.
        class_1799 out = server.smith(new class_9697(template, tool(5), class_1799.field_8037));
        assertEquals("artisantools:ember", style(out));
        assertEquals(5, out.method_57824(class_9334.field_49628).method_57461().method_10550("artisantools_level"));
        class_1799 shard = new class_1799(class_1802.field_27063);
        ToolLevelManager.makeRevived(shard);
        // Each of these gives an empty result: a template without a style, a tool that already has
        // one, an unrevived tool, and a revived shard.
        for (class_9697 input : List.of(new class_9697(new class_1799(ModItems.STYLE_TEMPLATE), tool(5), class_1799.field_8037),
                new class_9697(template, styled(tool(5), "artisantools:excavator"), class_1799.field_8037),
                new class_9697(template, new class_1799(class_1802.field_8802), class_1799.field_8037),
                new class_9697(template, shard, class_1799.field_8037))) {
            assertTrue(server.smith(input).method_7960());
        }
    }

    @Test
    void templateTooltipShowsRarityStyleAndHintOrTheBlankLines() {
        List<class_2561> lines = new ArrayList<>();
        // The ember template lists rarity and name, two effect lines, a blank spacer and the
        // smithing hint. Its first line is colored 0x5555FF.
        ModItems.STYLE_TEMPLATE.method_7851(styled(new class_1799(ModItems.STYLE_TEMPLATE), "artisantools:ember"), null, lines, null);
        assertEquals(List.of("[RARE] Ember", "+2 attack damage", "Heals 10% of attack damage on hit", " ",
                "Smithing Table: style template + revived tool"), lines.stream().map(class_2561::getString).toList());
        assertEquals(0x5555FF, lines.get(0).getStyle().getColor().getRgb());
        // No style, an unregistered id and the text "Not An Id" all fall back to the
        // blank-template and hint keys.
        for (String id : new String[] {null, "artisantools:nope", "Not An Id"}) {
            lines.clear();
            class_1799 blank = new class_1799(ModItems.STYLE_TEMPLATE);
            ModItems.STYLE_TEMPLATE.method_7851(id == null ? blank : styled(blank, id), null, lines, null);
            assertEquals(List.of("tooltip.artisantools.blank_template", "tooltip.artisantools.smithing_hint"),
                    lines.stream().map(line -> ((class_5250) line).getKey()).toList());
        }
    }
}
