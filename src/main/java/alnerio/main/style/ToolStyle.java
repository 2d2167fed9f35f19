/*
 * Holds one tool style's settings as parsed from JSON, keeps every registered style in a shared
 * static map keyed by id, and tests whether a style may go on a given item stack. fromJson builds
 * an instance and fills in defaults for absent keys. toJson writes the same keys back, so the two
 * methods round-trip a style. A style has to be passed to register before either get overload can
 * return it. isApplicable walks the applicableItems list, treating entries that start with "#" as
 * tags and all other entries as single item ids.
 */
package alnerio.main.style;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

public class ToolStyle {

    // Registry to store all styles by ID
    public static final Map<class_2960, ToolStyle> REGISTRY = new HashMap<>();

    private final class_2960 id;
    private final String displayName;
    private final List<String> description;
    private final String rarity;
    private final List<String> applicableItems;
    private final int maxLevel;
    /**
     * Two levels of keys, filled by fromJson: the outer key is a trigger name and the inner key is
     * a stat name, e.g. {"t":{"s":{"operation":"o","value":2}}} becomes t -> {s ->
     * ModifierData("o", 2.0)}.
     */
    private final Map<String, Map<String, ModifierData>> modifiers;
    private final Map<String, Double> conditions;
    private final int cooldown;
    private final JsonObject customData;
    private final int generationChance;

    public ToolStyle(class_2960 id, String displayName, List<String> description, String rarity,
            List<String> applicableItems, int maxLevel,
            Map<String, Map<String, ModifierData>> modifiers,
            Map<String, Double> conditions, int cooldown,
            JsonObject customData, int generationChance) {
        this.id = id;
        this.displayName = displayName;
        this.description = description;
        this.rarity = rarity;
        this.applicableItems = applicableItems;
        this.maxLevel = maxLevel;
        this.modifiers = modifiers;
        this.conditions = conditions;
        this.cooldown = cooldown;
        this.customData = customData;
        this.generationChance = generationChance;
    }

    public static void register(ToolStyle style) {
        // HashMap.put replaces any style already registered under the same id, so the last
        // registration for an id wins.
        REGISTRY.put(style.getId(), style);
    }

    public static ToolStyle get(class_2960 id) {
        return REGISTRY.get(id);
    }

    public static ToolStyle get(String idStr) {
        // The string is parsed with method_12829 before the lookup, so the lookup only succeeds
        // when the parsed id equals a registered one.
        return REGISTRY.get(class_2960.method_12829(idStr));
    }

    public class_2960 getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<String> getDescription() {
        return description;
    }

    public String getRarity() {
        return rarity;
    }

    public List<String> getApplicableItems() {
        return applicableItems;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public Map<String, Map<String, ModifierData>> getModifiers() {
        return modifiers;
    }

    public Map<String, Double> getConditions() {
        return conditions;
    }

    public int getCooldown() {
        return cooldown;
    }

    public JsonObject getCustomData() {
        return customData;
    }

    public int getGenerationChance() {
        return generationChance;
    }

    /**
     * Check if this style can apply to the given item stack.
     */
    public boolean isApplicable(class_1799 stack) {
        // A null or empty list means there is no restriction, so the style fits every stack.
        if (applicableItems == null || applicableItems.isEmpty())
            return true;
        // Entries are checked in list order, and the first one that matches returns true.
        for (String itemIdentifier : applicableItems) {
            // An entry such as "#a:b" has its "#" removed, and "a:b" is parsed into a tag key on
            // field_41178's registry key; the stack is then tested against that key with
            // method_31573.
            if (itemIdentifier.startsWith("#")) {
                // Tag handling
                class_2960 tagId = class_2960.method_12829(itemIdentifier.substring(1));
                if (tagId != null) {
                    class_6862<class_1792> tagKey = class_6862.method_40092(class_7923.field_41178.method_30517(),
                            tagId);
                    if (stack.method_31573(tagKey))
                        return true;
                }
            } else {
                // Item ID handling
                class_2960 itemId = class_2960.method_12829(itemIdentifier);
                // The entry matches only when the registry lookup returns the same object as the
                // stack's method_7909; an entry whose parse gives null is skipped.
                if (itemId != null && class_7923.field_41178.method_10223(itemId) == stack.method_7909()) {
                    return true;
                }
            }
        }
        // Reached when no entry matched, which includes the case where every entry failed to
        // parse.
        return false;
    }

    /**
     * Stores the operation string and value exactly as read; the operation is not checked or
     * interpreted here.
     */
    public static class ModifierData {
        private final String operation;
        private final double value;

        public ModifierData(String operation, double value) {
            this.operation = operation;
            this.value = value;
        }

        public String getOperation() {
            return operation;
        }

        public double getValue() {
            return value;
        }
    }

    /**
     * Serialize to JSON.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        // The "id" key is written for readers of the JSON; fromJson ignores it because the id is
        // passed in separately.
        json.addProperty("id", id.toString());
        json.addProperty("display_name", displayName);

        JsonArray descArray = new JsonArray();
        // The description and applicableItems lists are iterated without a null check; fromJson
        // always supplies non-null lists.
        for (String line : description)
            descArray.add(line);
        json.add("description", descArray);

        json.addProperty("rarity", rarity);

        JsonArray itemsArray = new JsonArray();
        for (String item : applicableItems)
            itemsArray.add(item);
        json.add("applicable_items", itemsArray);

        json.addProperty("max_level", maxLevel);
        json.addProperty("cooldown", cooldown);
        json.addProperty("generation_chance", generationChance);

        JsonObject modifiersObj = new JsonObject();
        for (Map.Entry<String, Map<String, ModifierData>> entry : modifiers.entrySet()) {
            JsonObject triggerObj = new JsonObject();
            for (Map.Entry<String, ModifierData> statEntry : entry.getValue().entrySet()) {
                JsonObject statObj = new JsonObject();
                statObj.addProperty("operation", statEntry.getValue().getOperation());
                statObj.addProperty("value", statEntry.getValue().getValue());
                triggerObj.add(statEntry.getKey(), statObj);
            }
            modifiersObj.add(entry.getKey(), triggerObj);
        }
        json.add("modifiers", modifiersObj);

        JsonObject conditionsObj = new JsonObject();
        for (Map.Entry<String, Double> entry : conditions.entrySet())
            conditionsObj.addProperty(entry.getKey(), entry.getValue());
        json.add("conditions", conditionsObj);

        // An empty custom_data object is omitted; fromJson substitutes an empty JsonObject when
        // the key is absent, so the round trip is unchanged.
        if (customData != null && !customData.entrySet().isEmpty()) {
            json.add("custom_data", customData);
        }

        return json;
    }

    public static ToolStyle fromJson(class_2960 id, JsonObject json) {
        // When display_name is absent, the name falls back to method_12832 of the given id.
        String displayName = json.has("display_name") ? json.get("display_name").getAsString() : id.method_12832();

        List<String> description = new ArrayList<>();
        if (json.has("description")) {
            for (JsonElement e : json.getAsJsonArray("description")) {
                description.add(e.getAsString());
            }
        }

        String rarity = json.has("rarity") ? json.get("rarity").getAsString() : "common";

        List<String> applicableItems = new ArrayList<>();
        if (json.has("applicable_items")) {
            for (JsonElement e : json.getAsJsonArray("applicable_items")) {
                applicableItems.add(e.getAsString());
            }
        }

        // For absent keys, max_level defaults to 1, cooldown to 0 and generation_chance to 10,
        // just as rarity defaults to "common".
        int maxLevel = json.has("max_level") ? json.get("max_level").getAsInt() : 1;
        int cooldown = json.has("cooldown") ? json.get("cooldown").getAsInt() : 0;
        int generationChance = json.has("generation_chance")
                ? json.get("generation_chance").getAsInt()
                : 10;

        Map<String, Map<String, ModifierData>> modifiers = new HashMap<>();
        if (json.has("modifiers")) {
            JsonObject modsObj = json.getAsJsonObject("modifiers");
            for (String trigger : modsObj.keySet()) {
                JsonObject triggerObj = modsObj.getAsJsonObject(trigger);
                Map<String, ModifierData> triggerMods = new HashMap<>();
                for (String stat : triggerObj.keySet()) {
                    // Every trigger value and every stat value must be a JSON object containing
                    // both "operation" and "value"; if one is missing, get returns null and the
                    // call chained on it throws, so the whole parse fails.
                    JsonObject statObj = triggerObj.getAsJsonObject(stat);
                    String op = statObj.get("operation").getAsString();
                    double val = statObj.get("value").getAsDouble();
                    triggerMods.put(stat, new ModifierData(op, val));
                }
                modifiers.put(trigger, triggerMods);
            }
        }

        Map<String, Double> conditions = new HashMap<>();
        if (json.has("conditions")) {
            JsonObject condObj = json.getAsJsonObject("conditions");
            for (String cond : condObj.keySet()) {
                // Each condition value must be readable as a number, otherwise getAsDouble throws.
                conditions.put(cond, condObj.get(cond).getAsDouble());
            }
        }

        JsonObject customData = json.has("custom_data") ? json.getAsJsonObject("custom_data") : new JsonObject();

        return new ToolStyle(id, displayName, description, rarity, applicableItems, maxLevel,
                modifiers, conditions, cooldown, customData, generationChance);
    }
}
