// Stand-in for Minecraft's ItemEntry (class_77): an entry giving one stack of an item.
package net.minecraft;

import java.util.List;

/**
 * Always makes one stack of the item, with no weight, quality or conditions, which Minecraft's
 * entries also carry.
 */
public class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item, List<class_117> functions) {
        super(functions);
        this.item = item;
    }

    @Override
    protected class_1799 create(class_47 context) {
        return new class_1799(item);
    }

    /** builder(item) */
    public static class_85.class_86<?> method_411(class_1935 item) {
        return new Builder(item.method_8389());
    }

    private static final class Builder extends class_85.class_86<Builder> {
        private final class_1792 item;

        Builder(class_1792 item) {
            this.item = item;
        }

        @Override
        public class_79 build() {
            return new class_77(item, List.copyOf(functions));
        }
    }
}
