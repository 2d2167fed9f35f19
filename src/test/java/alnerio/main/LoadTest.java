/*
 * Starts the game once, then checks two things. First, that startup registered the mod's altar
 * block and its item, the two items and several other entries under ArtisanTools ids. It also
 * checks that the altar and both items appear in the two item groups read through
 * class_7706.entries. Second, that ModConfig.load writes a default JSON file when none exists,
 * reads a partial file and falls back to defaults on broken JSON. The config test edits the real
 * file in the loader's config directory and ends by deleting it and loading once more.
 */
package alnerio.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import alnerio.main.block.ModBlocks;
import alnerio.main.config.ModConfig;
import alnerio.main.item.ModItems;

class LoadTest {
    @BeforeAll
    static void boot() {
        // @BeforeAll runs this once for the class, so both tests share one started game.
        Main.start();
    }

    @Test
    void startRegistersTheModsContent() {
        // The same "altar" id must resolve in three registries: to the block, to the block's own
        // item, and to a non-null entry in the third.
        assertEquals(ModBlocks.ALTAR, class_7923.field_41175.method_10223(ArtisanTools.id("altar")));
        assertEquals(ModBlocks.ALTAR.method_8389(), class_7923.field_41178.method_10223(ArtisanTools.id("altar")));
        assertNotNull(class_7923.field_41181.method_10223(ArtisanTools.id("altar")));
        assertEquals(ModItems.REVIVAL_STONE, class_7923.field_41178.method_10223(ArtisanTools.id("revival_stone")));
        assertEquals(ModItems.STYLE_TEMPLATE, class_7923.field_41178.method_10223(ArtisanTools.id("style_template")));
        assertNotNull(class_7923.field_41189.method_10223(ArtisanTools.id("revival_smithing")));
        assertNotNull(class_7923.field_41189.method_10223(ArtisanTools.id("style_smithing")));
        assertNotNull(class_7923.field_41134.method_10223(ArtisanTools.id("set_random_style")));

        // Each listed stack is matched against the item with method_31574, so one matching stack
        // in the group is enough.
        List<class_1799> ingredients = class_7706.entries(class_7706.field_41062);
        assertTrue(ingredients.stream().anyMatch(s -> s.method_31574(ModItems.REVIVAL_STONE)));
        assertTrue(ingredients.stream().anyMatch(s -> s.method_31574(ModItems.STYLE_TEMPLATE)));
        assertTrue(class_7706.entries(class_7706.field_40195).stream().anyMatch(s -> s.method_31574(ModBlocks.ALTAR.method_8389())));
    }

    @Test
    void configIsWrittenWithDefaultsOrReadWhenPresent() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("artisantools.json");
        // Deleting the file first forces load down its no-file path, which must write the
        // levelProgress key and give level 1 a requirement of 10.
        Files.deleteIfExists(file);
        ModConfig.load();
        assertTrue(Files.readString(file).contains("\"levelProgress\""));
        assertEquals(10, ModConfig.get().getProgressForLevel(1));

        // A file that sets only level 1 to 3 must still leave other settings at their defaults,
        // such as the pickaxe's maxLevel of 20.
        Files.writeString(file, "{\"levelProgress\": {\"1\": 3}}");
        ModConfig.load();
        assertEquals(3, ModConfig.get().getProgressForLevel(1));
        assertEquals(20, ModConfig.get().tools.get("minecraft:pickaxe").maxLevel);

        // Truncated JSON must not throw out of load, and level 1 returns to the default of 10.
        Files.writeString(file, "{\"levelProgress\": {");
        ModConfig.load();
        assertEquals(10, ModConfig.get().getProgressForLevel(1));

        // Deleting and loading again leaves a freshly written default file and default values for
        // anything that runs afterwards.
        Files.delete(file);
        ModConfig.load();
    }
}
