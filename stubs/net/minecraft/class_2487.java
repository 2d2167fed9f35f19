// Stand-in for Minecraft's NbtCompound (class_2487): a keyed map of ints and strings.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** contains(key) */
    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    /** getInt(key): 0 when absent */
    public int method_10550(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    /** getString(key): "" when absent */
    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    /** putInt(key, value) */
    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    /** putString(key, value) */
    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Prints the map as Java does, {key=1}, not as the game's SNBT text, {key:1}.
        return values.toString();
    }
}
