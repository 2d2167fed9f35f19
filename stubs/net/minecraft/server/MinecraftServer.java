// Stand-in for Minecraft's MinecraftServer: one overworld, its players, its command tree, the data it
// loads (reload listeners, tags, recipes, loot tables) and its tick.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3264;
import net.minecraft.class_3956;
import net.minecraft.class_3324;
import net.minecraft.class_4013;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_6861;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9697;

public class MinecraftServer {
    /** The vanilla chest loot tables the stand-in builds. */
    private static final List<String> LOOT_TABLES = List.of("chests/simple_dungeon", "chests/abandoned_mineshaft",
            "chests/bastion_treasure", "chests/bastion_other", "chests/bastion_bridge", "chests/ancient_city",
            "chests/village/village_weaponsmith", "chests/village/village_toolsmith", "chests/village/village_armorer",
            "chests/woodland_mansion", "chests/stronghold_corridor", "chests/stronghold_crossing",
            "chests/stronghold_library", "chests/end_city_treasure", "chests/buried_treasure");

    private final class_3218 overworld = new class_3218();
    private final class_3324 playerManager = new class_3324(this);
    private final class_2170 commandManager = new class_2170();
    /** The recipes loaded from data, by id, in load order. */
    public final Map<class_2960, class_1860> recipes = new LinkedHashMap<>();
    private final Map<class_2960, class_52> lootTables = new HashMap<>();

    public class_3218 getOverworld() {
        return overworld;
    }

    /** getPlayerManager() */
    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 getCommandManager() {
        return commandManager;
    }

    /**
     * Runs the task at once on the calling thread, while Minecraft's server queues a task sent
     * from another thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    public class_52 getLootTable(class_2960 id) {
        return lootTables.get(id);
    }

    /** The smithing table: the first loaded smithing recipe that matches gives its result; else nothing. */
    public class_1799 smith(class_9697 input) {
        for (class_1860 recipe : recipes.values()) {
            if (recipe.method_17716() == class_3956.field_25388 && recipe.method_8115(input, overworld)) {
                return recipe.method_8116(input, overworld.method_30349());
            }
        }
        return class_1799.field_8037;
    }

    /** One tick: END_WORLD_TICK for each world, then END_SERVER_TICK. */
    public void tick() {
        // Fires only the two end events: no start-of-tick events, and the world itself does not
        // advance as in a real tick.
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(overworld);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** The data reload: SERVER_DATA listeners in their order, tags, recipes, loot tables, then END_DATA_PACK_RELOAD. */
    public void reloadResources() {
        class_6861 manager = new class_6861("data");
        for (IdentifiableResourceReloadListener listener : ResourceManagerHelper.get(class_3264.field_14190).getListeners()) {
            // Runs only listeners that are synchronous reloaders, in registration order; Minecraft
            // also runs the other reloaders, and Fabric orders listeners by their dependencies.
            if (listener instanceof class_4013 reloader) {
                reloader.method_14491(manager);
            }
        }
        Map<String, URL> files = class_6861.listClasspath("data");
        loadTags(files, "tags/block/", class_7923.field_41175);
        loadTags(files, "tags/item/", class_7923.field_41178);
        loadTags(files, "tags/worldgen/structure/", class_7923.STRUCTURE);
        loadRecipes(files);
        lootTables.clear();
        for (String path : LOOT_TABLES) {
            // Each table starts empty and holds only what MODIFY listeners add; Minecraft loads
            // the table's own pools from data and fires REPLACE first.
            class_52.class_53 builder = new class_52.class_53();
            class_5321<class_52> key = class_5321.of(class_7924.LOOT_TABLE, class_2960.method_60656(path));
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA, overworld.method_30349());
            lootTables.put(key.method_29177(), builder.method_338());
        }
        // Always reports success, whatever the reload did.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(this, manager, true);
    }

    /** data/<ns>/<folder><path>.json into the registry's tag <ns>:<path>; "#id" in values names another tag. */
    private static <T> void loadTags(Map<String, URL> files, String folder, class_2378<T> registry) {
        Map<class_2960, List<String>> raw = new LinkedHashMap<>();
        for (Map.Entry<String, URL> file : files.entrySet()) {
            String[] parts = file.getKey().split("/", 3);
            if (parts.length == 3 && parts[2].startsWith(folder) && parts[2].endsWith(".json")) {
                String path = parts[2].substring(folder.length(), parts[2].length() - ".json".length());
                List<String> values = raw.computeIfAbsent(class_2960.method_60655(parts[1], path), id -> new java.util.ArrayList<>());
                // Each value must be a plain string: the object form with id and required, which
                // Minecraft accepts, fails here, and a replace flag is ignored.
                for (JsonElement value : readJson(file.getValue()).getAsJsonArray("values")) {
                    values.add(value.getAsString());
                }
            }
        }
        registry.clearTags();
        for (class_2960 tag : raw.keySet()) {
            registry.setTag(tag, resolveTag(tag, raw, new LinkedHashSet<>()));
        }
    }

    private static Set<class_2960> resolveTag(class_2960 tag, Map<class_2960, List<String>> raw, Set<class_2960> seen) {
        Set<class_2960> members = new LinkedHashSet<>();
        if (!seen.add(tag)) return members;
        for (String value : raw.getOrDefault(tag, List.of())) {
            if (value.startsWith("#")) members.addAll(resolveTag(class_2960.method_12829(value.substring(1)), raw, seen));
            else members.add(class_2960.method_12829(value));
        }
        return members;
    }

    /** data/<ns>/recipe/*.json, each decoded by the serializer registered under its type; other types are skipped. */
    private void loadRecipes(Map<String, URL> files) {
        recipes.clear();
        for (Map.Entry<String, URL> file : files.entrySet()) {
            String[] parts = file.getKey().split("/", 3);
            if (parts.length == 3 && parts[2].startsWith("recipe/") && parts[2].endsWith(".json")) {
                JsonObject json = readJson(file.getValue());
                class_1865<?> serializer = class_7923.field_41189.method_10223(class_2960.method_12829(json.get("type").getAsString()));
                if (serializer != null) {
                    String path = parts[2].substring("recipe/".length(), parts[2].length() - ".json".length());
                    recipes.put(class_2960.method_60655(parts[1], path), serializer.method_53736().decode(json));
                }
            }
        }
    }

    private static JsonObject readJson(URL url) {
        try (InputStreamReader reader = new InputStreamReader(class_6861.open(url), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
