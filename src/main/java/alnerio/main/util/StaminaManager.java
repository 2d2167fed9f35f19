/*
 * Tracks current and maximum stamina per player, keyed by the player's method_5667 value. The
 * getters return 0 for players without an entry and do not create one. Every setter goes through
 * getOrCreate, which starts a player at a max of 0. Because setStamina clamps to [0, max],
 * setMaxStamina must be called first; otherwise setStamina stores 0. For example, with max 10 and
 * stamina 8, addStamina(5) gives 10 and consumeStamina(12) gives 0.
 */
package alnerio.main.util;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;

/**
 * Thread-safe map from player UUID to {@link StaminaData} (current + max stamina).
 */
public class StaminaManager {

    private static final Map<UUID, StaminaData> PLAYER_STAMINA = new ConcurrentHashMap<>();

    public static class StaminaData {
        public float stamina;
        public float maxStamina;

        public StaminaData(float max) {
            this.stamina = max;
            this.maxStamina = max;
        }
    }

    public static float getStamina(class_1657 player) {
        StaminaData data = PLAYER_STAMINA.get(player.method_5667());
        return data != null ? data.stamina : 0;
    }

    public static void setStamina(class_1657 player, float value) {
        StaminaData data = getOrCreate(player);
        data.stamina = Math.max(0, Math.min(value, data.maxStamina));
    }

    public static float getMaxStamina(class_1657 player) {
        StaminaData data = PLAYER_STAMINA.get(player.method_5667());
        return data != null ? data.maxStamina : 0;
    }

    public static void setMaxStamina(class_1657 player, float value) {
        StaminaData data = getOrCreate(player);
        data.maxStamina = value;
        // Lowering the max pulls the current value down with it, e.g. 8 becomes 5 under a new max
        // of 5; raising the max leaves the current value as it was.
        data.stamina = Math.min(data.stamina, value);
    }

    public static boolean hasStaminaSystem(class_1657 player) {
        // True only once a positive max has been set, since unknown players read as 0.
        return getMaxStamina(player) > 0;
    }

    public static void addStamina(class_1657 player, float amount) {
        // addStamina and consumeStamina each read the value and then write it back through
        // setStamina's clamp; the read and the write happen as two separate map calls.
        setStamina(player, getStamina(player) + amount);
    }

    public static void consumeStamina(class_1657 player, float amount) {
        setStamina(player, getStamina(player) - amount);
    }

    public static boolean hasEnoughStamina(class_1657 player, float amount) {
        return getStamina(player) >= amount;
    }

    private static StaminaData getOrCreate(class_1657 player) {
        return PLAYER_STAMINA.computeIfAbsent(player.method_5667(), k -> new StaminaData(0));
    }
}
