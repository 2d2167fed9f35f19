// Stand-in for Minecraft's ItemStack (class_1799): an item, a count, a damage and a component map.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    /** getItem() */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    /** isEmpty() */
    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    /** getCount() */
    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** setCount(count) */
    public void method_7939(int count) {
        this.count = count;
    }

    /** decrement(amount) */
    public void method_7934(int amount) {
        count -= amount;
    }

    /** copy() */
    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    /** isOf(item) */
    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    /** isIn(tag), by the item tags loaded from data */
    public boolean method_31573(class_6862<class_1792> tag) {
        return class_7923.field_41178.isIn(method_7909(), tag);
    }

    /** get(type); null when absent */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    /** getOrDefault(type, fallback) */
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value != null ? value : fallback;
    }

    /** contains(type) */
    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    /** set(type, value): returns the previous value */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (this == field_8037) return null;
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    /** getDamage() */
    public int method_7919() {
        return damage;
    }

    /** setDamage(damage): clamped to [0, max damage] */
    public void method_7974(int damage) {
        // Damage is a plain field here, so get and contains never see it; the game keeps damage as
        // a stack component.
        this.damage = Math.max(0, Math.min(damage, method_7936()));
    }

    /** getMaxDamage() */
    public int method_7936() {
        return method_7909().getMaxDamage();
    }

    /** isDamageable() */
    public boolean method_7963() {
        return method_7936() > 0;
    }

    /** applyAttributeModifiers(slot, consumer): the game's attribute modifiers; ItemStackMixin adds the style's. */
    public void method_57354(class_1304 slot, BiConsumer<class_6880<class_1320>, class_1322> consumer) {
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
