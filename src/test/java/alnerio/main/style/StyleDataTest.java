/*
 * Checks style and rarity loading through one player and server that every test shares. Style
 * files become ToolStyle.REGISTRY entries keyed by namespace and path. Rarities are read into the
 * static state that StyleRarityManager.get answers from. Joining or reloading sends a
 * SyncStylesPayload to players. Tests that change the registry or rarities clear or restore that
 * static state themselves, because it carries over between tests.
 */
package alnerio.main.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3298;
import net.minecraft.class_6861;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import alnerio.main.networking.ModMessages.SyncStylesPayload;

class StyleDataTest {
    static class_3222 player;

    @BeforeAll
    static void boot() {
        player = Main.start();
    }

    @Test
    void reloadLoadsEachStyleFileUnderItsPathAndSkipsABrokenOne() {
        // Emptying the registry first means every entry checked below must come from the reload,
        // not from startup.
        ToolStyle.REGISTRY.clear();
        player.getServer().reloadResources();
        for (String name : List.of("ember", "excavator", "harvester")) {
            assertEquals("artisantools:" + name, ToolStyle.get("artisantools:" + name).getId().toString());
            String key = "style.artisantools." + name;
            assertNotEquals(key, class_2561.method_43471(key).getString());
        }
        assertEquals("rare", ToolStyle.get("artisantools:ember").getRarity());
        assertTrue(ToolStyle.get("artisantools:excavator").getCustomData().get("aoe_mining").getAsBoolean());
        // A file in a subfolder keeps its whole folder path in its id, and the broken file beside
        // it is skipped without stopping the other files from loading.
        assertEquals("Deep", ToolStyle.get("artisantest:loading/nested/deep").getDisplayName());
        assertNull(ToolStyle.get("artisantest:loading/broken"));
    }

    @Test
    void shippedRaritiesResolveAndEachColourFormatParses() {
        assertEquals(0xFF44FF, StyleRarityManager.get("mythic").colorRgb);
        assertEquals(0xFF55FF, StyleRarityManager.get("Epic").colorRgb);
        assertEquals("RARE", StyleRarityManager.get("rare").display);
        assertEquals(0x5555FF, StyleRarityManager.get("rare").colorRgb);
        // A name with no entry falls back to the common rarity rather than giving null.
        assertEquals("COMMON", StyleRarityManager.get("unknown").display);
        // Each input pairs with the value at the same index. Six-digit hex works with or without
        // #, and #F80 doubles each digit to FF8800. In #80FF8800 the leading 80 is dropped. Gold
        // and 6 both give 0xFFAA00, while l, teal and the empty string fall back to 0xAAAAAA.
        String[] given = {"#FF8800", "#F80", "00ff7f", "#80FF8800", "Gold", "6", "l", "teal", ""};
        int[] expected = {0xFF8800, 0xFF8800, 0x00FF7F, 0xFF8800, 0xFFAA00, 0xFFAA00, 0xAAAAAA, 0xAAAAAA, 0xAAAAAA};
        for (int i = 0; i < given.length; i++) {
            assertEquals(expected[i], StyleRarityManager.parseColor(given[i]), given[i]);
        }
    }

    @Test
    void missingRaritiesFileGivesDefaultsAndABrokenOneKeepsWhatItRead() {
        try {
            // Every lookup answers with an empty Optional, so the manager reloads as if the
            // rarities file were missing.
            new StyleRarityManager().method_14491(new class_6861("data") {
                @Override
                public Optional<class_3298> method_14486(class_2960 id) {
                    return Optional.empty();
                }
            });
            // With no file the built-in defaults apply, and epic and mythic here differ from the
            // shipped values checked in the test above.
            assertEquals(0xAA00AA, StyleRarityManager.get("epic").colorRgb);
            assertEquals(0xFF55FF, StyleRarityManager.get("mythic").colorRgb);
            assertEquals("LEGENDARY", StyleRarityManager.get("legendary").display);

            new StyleRarityManager().method_14491(new class_6861("data") {
                @Override
                public Optional<class_3298> method_14486(class_2960 id) {
                    // Whatever id is asked for, the content of styles/loading/broken.json comes
                    // back, and the reload test shows that file cannot be loaded as a style.
                    return super.method_14486(class_2960.method_60655("artisantest", "styles/loading/broken.json"));
                }
            });
            // Entries read before the failure stay (custom), epic falls back to its default, and
            // odd is absent.
            assertEquals(0x123456, StyleRarityManager.get("custom").colorRgb);
            assertEquals(0xAA00AA, StyleRarityManager.get("epic").colorRgb);
            assertFalse(StyleRarityManager.hasRarity("odd"));
        } finally {
            // Reloading from the plain data resources restores the shipped rarities for later
            // tests, even when an assertion above fails.
            new StyleRarityManager().method_14491(new class_6861("data"));
        }
    }

    @Test
    void joinAndReloadSyncTheStylesToEveryClient() {
        MinecraftServer server = player.getServer();
        Map<class_2960, ToolStyle> before = new HashMap<>(ToolStyle.REGISTRY);
        class_3222 second = server.method_3760().join(new class_3222(server, server.getOverworld(), 0));
        SyncStylesPayload payload = (SyncStylesPayload) second.received.stream()
                .filter(SyncStylesPayload.class::isInstance).findFirst().orElseThrow();
        assertEquals(before.size(), payload.stylesJson().size());
        assertEquals(before.keySet(), ToolStyle.REGISTRY.keySet());
        before.forEach((id, style) -> {
            // After the join each entry is a new object with the same JSON, so applying the
            // payload replaced the old objects without changing their content.
            assertNotSame(style, ToolStyle.get(id));
            assertEquals(style.toJson(), ToolStyle.get(id).toJson());
        });

        // Clearing both inboxes first means the checks below count only payloads sent by the
        // reload.
        player.received.clear();
        second.received.clear();
        server.reloadResources();
        for (class_3222 p : List.of(player, second)) {
            assertTrue(p.received.stream().anyMatch(SyncStylesPayload.class::isInstance));
        }
    }
}
