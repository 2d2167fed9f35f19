// Stand-in for Minecraft's Block (class_2248): builds its states through appendProperties, has a
// default state, the item that places it, and its break and drop behaviour.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    private class_2680 defaultState;
    private class_1792 item = class_1802.field_8162;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : builder.properties) {
            values.put(property, property.first());
        }
        defaultState = new class_2680(this, values);
    }

    /** appendProperties(builder) */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    /** getDefaultState() */
    public final class_2680 method_9564() {
        return defaultState;
    }

    /** setDefaultState(state) */
    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    /** createCuboidShape(minX, minY, minZ, maxX, maxY, maxZ), in pixels */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(List.of(new double[] {minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16}));
    }

    /** onBreak(world, pos, state, player): called before the block is removed */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        return state;
    }

    /** getDroppedStacks(state, world, pos, blockEntity): the block's own item */
    public static List<class_1799> method_9562(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity) {
        // Ignores loot tables and drops one of the block's own item, or nothing; Minecraft rolls
        // the block's loot table.
        class_1792 item = state.method_26204().method_8389();
        return item == class_1802.field_8162 ? List.of() : List.of(new class_1799(item));
    }

    /** asItem() */
    @Override
    public class_1792 method_8389() {
        return item;
    }

    void setItem(class_1792 item) {
        this.item = item;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "Block{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }
}
