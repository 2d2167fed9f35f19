/*
 * Holds the mod's settings as a lazily created singleton backed by a pretty-printed
 * artisantools.json in the loader's config directory. The first get() calls load(), which reads
 * the file with Gson. If no file exists, load() builds the defaults and writes them out, and
 * save() serialises the current instance back. The public fields are the JSON keys, so renaming
 * one changes the file format.
 */
package alnerio.main.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import alnerio.main.ArtisanTools;

public class ModConfig {
    /**
     * Null until load() runs; get() fills it on first use.
     */
    private static ModConfig INSTANCE;
    private static final File CONFIG_FILE = FabricLoader.getInstance().getConfigDir()
            .resolve("artisantools.json").toFile();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // Configuration Data
    public boolean enableEffects = true;
    public float baseTemplateSpawnChance = 0.25f;

    // XP requirements per level
    public Map<Integer, Integer> levelProgress = new HashMap<>();

    // Tool specific settings
    public Map<String, ToolConfig> tools = new HashMap<>();

    // Altar Recipe
    public RecipeConfig altarRecipe = new RecipeConfig();

    /**
     * Per-tool entry keyed by strings such as minecraft:pickaxe. The constructor overrides only
     * maxLevel, leaving xpMultiplier at 1 and allowedBlocks empty.
     */
    public static class ToolConfig {
        public int maxLevel = 10;
        public int xpMultiplier = 1;
        public List<String> allowedBlocks = new ArrayList<>();

        public ToolConfig(int maxLevel) {
            this.maxLevel = maxLevel;
        }
    }

    /**
     * Gson calls this no-arg constructor when reading, so these defaults remain for any top-level
     * key missing from the file. A key that is present replaces the whole default map rather than
     * merging with it.
     */
    public ModConfig() {
        // Defaults
        levelProgress.put(1, 10);
        for (int i = 2; i <= 20; i++) {
            // The cast truncates: level 2 gives 15, level 3 gives 22 (from 22.5), and level 20
            // gives 22168.
            levelProgress.put(i, (int) (10 * Math.pow(1.5, i - 1))); // Simple curve
        }

        tools.put("minecraft:pickaxe", new ToolConfig(20));
        tools.put("minecraft:sword", new ToolConfig(20));
        tools.put("minecraft:axe", new ToolConfig(20));
        tools.put("minecraft:shovel", new ToolConfig(20));
        tools.put("minecraft:hoe", new ToolConfig(20));
    }

    public static ModConfig get() {
        if (INSTANCE == null)
            load();
        return INSTANCE;
    }

    public static void load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                INSTANCE = GSON.fromJson(reader, ModConfig.class);
                // An empty file parses to null
                if (INSTANCE == null)
                    INSTANCE = new ModConfig();
            } catch (IOException | JsonParseException e) {
                ArtisanTools.LOGGER.error("Failed to load config", e);
                // A read or parse failure falls back to defaults in memory without overwriting the file.
                INSTANCE = new ModConfig();
            }
        } else {
            INSTANCE = new ModConfig();
            // Writing the defaults at once gives a file to edit before the next start.
            save();
        }
    }

    public static void save() {
        // Each save overwrites the whole file, and failures are only logged, so callers cannot
        // tell whether the write succeeded.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(INSTANCE, writer);
        } catch (IOException e) {
            ArtisanTools.LOGGER.error("Failed to save config", e);
        }
    }

    public int getProgressForLevel(int level) {
        // Falls back to the default curve for levels missing from the map
        return levelProgress.getOrDefault(level, (int) (10 * Math.pow(1.5, level - 1)));
    }
}
