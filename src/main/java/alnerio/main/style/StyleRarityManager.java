package alnerio.main.style;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.class_124;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_4013;

import alnerio.main.ArtisanTools;

/**
 * Loads rarity definitions from a single data/<ns>/style_rarities.json file.
 *
 * Example data/artisantools/style_rarities.json:
 * {
 *   "rarities": {
 *     "common":    { "display": "COMMON",    "color": "gray" },
 *     "uncommon":  { "display": "UNCOMMON",  "color": "green" },
 *     "rare":      { "display": "RARE",      "color": "blue" },
 *     "epic":      { "display": "EPIC",      "color": "light_purple" },
 *     "legendary": { "display": "LEGENDARY", "color": "gold" },
 *     "mythic":    { "display": "MYTHIC",    "color": "#FF44FF" }
 *   }
 * }
 *
 * "color" accepts ANY of these formats:
 *   - Hex RGB:         "#FF8800" or "FF8800"
 *   - Predefined name: "gold", "aqua", "dark_red", "gray", "light_purple", etc.
 *   - Legacy code:     "6"
 */
public class StyleRarityManager implements class_4013, IdentifiableResourceReloadListener {

    /** Reload listener ID. */
    public static final class_2960 LOADER_ID = class_2960.method_60655("artisantools", "style_rarities");
    private static final Gson GSON = new Gson();

    /**
     * The registry is keyed by the lowercase rarity key. Lookups lowercase as well, so keys are
     * case-insensitive.
     */
    private static final Map<String, RarityData> REGISTRY = new HashMap<>();

    /** Fallback used when a rarity key is not found in the JSON. */
    private static final RarityData DEFAULT_RARITY = new RarityData("COMMON", 0xAAAAAA);

    @Override
    public class_2960 getFabricId() {
        return LOADER_ID;
    }

    @Override
    public void method_14491(class_3300 manager) {
        // The registry is cleared first, so keys dropped from the file no longer resolve, and
        // get() falls back to DEFAULT_RARITY for them.
        REGISTRY.clear();

        // Only the artisantools namespace file is read. Files with the same name in other
        // namespaces are ignored.
        class_2960 resourceId = class_2960.method_60655("artisantools", "style_rarities.json");
        Optional<class_3298> optResource = manager.method_14486(resourceId);

        if (optResource.isEmpty()) {
            ArtisanTools.LOGGER.warn("[ArtisanTools] style_rarities.json not found, using built-in defaults.");
            loadDefaults();
            return;
        }

        try (InputStream stream = optResource.get().method_14482()) {
            JsonObject root = GSON.fromJson(new InputStreamReader(stream), JsonObject.class);
            // A file without a "rarities" object loads nothing and does not fall back to the
            // defaults, so every lookup returns DEFAULT_RARITY.
            if (root.has("rarities")) {
                JsonObject raritiesObj = root.getAsJsonObject("rarities");
                for (Map.Entry<String, JsonElement> entry : raritiesObj.entrySet()) {
                    String key = entry.getKey().toLowerCase();
                    JsonObject data = entry.getValue().getAsJsonObject();
                    // A missing display falls back to the uppercased key, for example "epic"
                    // becomes "EPIC".
                    String display = data.has("display") ? data.get("display").getAsString() : key.toUpperCase();
                    String colorStr = data.has("color") ? data.get("color").getAsString() : "7"; // default: gray
                    int colorRgb = parseColor(colorStr);
                    REGISTRY.put(key, new RarityData(display, colorRgb));
                    ArtisanTools.LOGGER.info("[ArtisanTools] Loaded rarity: {} -> [{}] #{}", key, display, Integer.toHexString(colorRgb).toUpperCase());
                }
            }
        } catch (Exception e) {
            ArtisanTools.LOGGER.error("[ArtisanTools] Failed to load style_rarities.json", e);
            // A parse error partway through keeps the entries already read and then adds the
            // defaults over them. Default keys replace the parsed values, and other keys stay.
            loadDefaults();
        }
    }

    // ── Access ─────────────────────────────────────────────────────────────────

    /**
     * Get rarity data for a rarity key (e.g. "epic").
     * Returns the default gray COMMON if the key is not found.
     */
    public static RarityData get(String rarityKey) {
        // Null or blank keys get the default without a map lookup.
        if (rarityKey == null || rarityKey.isBlank()) return DEFAULT_RARITY;
        return REGISTRY.getOrDefault(rarityKey.toLowerCase(), DEFAULT_RARITY);
    }

    public static boolean hasRarity(String rarityKey) {
        return rarityKey != null && !rarityKey.isBlank()
                && REGISTRY.containsKey(rarityKey.toLowerCase());
    }

    // ── Defaults ───────────────────────────────────────────────────────────────

    private void loadDefaults() {
        REGISTRY.put("common",    new RarityData("COMMON",    0xAAAAAA)); // 7 → gray
        REGISTRY.put("uncommon",  new RarityData("UNCOMMON",  0x55FF55)); // a → green
        REGISTRY.put("rare",      new RarityData("RARE",      0x5555FF)); // 9 → blue
        REGISTRY.put("epic",      new RarityData("EPIC",      0xAA00AA)); // 5 → purple
        REGISTRY.put("legendary", new RarityData("LEGENDARY", 0xFFAA00)); // 6 → gold
        REGISTRY.put("mythic",    new RarityData("MYTHIC",    0xFF55FF)); // d → magenta
    }

    // ── Color parsing ──────────────────────────────────────────────────────────

    /**
     * Parse a color string into an RGB int (0xRRGGBB).
     * <p>
     * Supported formats:
     * <ul>
     *   <li>Hex with #:        {@code "#FF8800"} or short {@code "#F80"}</li>
     *   <li>Hex without #:     {@code "FF8800"}</li>
     *   <li>Predefined name:   {@code "gold"}, {@code "light_purple"}, {@code "dark_red"}, etc.</li>
     *   <li>Legacy single-char: {@code "6"} (Minecraft color codes)</li>
     * </ul>
     *
     * Predefined names (matching Minecraft formatting names):
     * black, dark_blue, dark_green, dark_aqua, dark_red, dark_purple,
     * gold, gray, dark_gray, blue, green, aqua, red, light_purple, yellow, white
     */
    public static int parseColor(String s) {
        if (s == null || s.isBlank()) return 0xAAAAAA;
        s = s.trim();

        // 1) Hex: #RRGGBB or #RGB
        if (s.startsWith("#")) {
            String hex = s.substring(1);
            try {
                if (hex.length() == 3) {
                    // Short hex: #RGB → #RRGGBB
                    char r = hex.charAt(0), g = hex.charAt(1), b = hex.charAt(2);
                    hex = "" + r + r + g + g + b + b;
                }
                // Parsing as a long and masking to 24 bits drops any alpha or extra high digits,
                // so "#80FF8800" gives 0xFF8800. Invalid hex falls through to the later formats.
                return (int) Long.parseLong(hex, 16) & 0xFFFFFF;
            } catch (NumberFormatException ignored) {}
        }

        // 2) Raw 6-char hex without #
        if (s.length() == 6) {
            try {
                return (int) Long.parseLong(s, 16) & 0xFFFFFF;
            } catch (NumberFormatException ignored) {}
        }

        // 3) Legacy single char color code
        if (s.length() == 1) {
            char c = s.charAt(0);
            for (class_124 f : class_124.values()) {
                // Only colour formatting codes qualify. Style codes such as bold have no colour
                // and are skipped.
                if (f.method_543() && f.method_36145() == c) {
                    Integer val = f.method_532();
                    // A null colour value falls back to the gray default.
                    return val != null ? val : 0xAAAAAA;
                }
            }
        }

        // 4) Named color: look up by formatting name
        class_124 named = class_124.method_533(s);
        if (named != null && named.method_543()) {
            Integer val = named.method_532();
            return val != null ? val : 0xAAAAAA;
        }

        ArtisanTools.LOGGER.warn("[ArtisanTools] Unknown color '{}', defaulting to gray.", s);
        return 0xAAAAAA;
    }

    // ── Data class ─────────────────────────────────────────────────────────────

    public static class RarityData {
        /** Display text shown in tooltip, e.g. "EPIC". */
        public final String display;
        /** RGB color as 0xRRGGBB integer, e.g. 0xAA00AA. */
        public final int colorRgb;

        public RarityData(String display, int colorRgb) {
            this.display = display;
            this.colorRgb = colorRgb;
        }
    }
}
