// Stand-in for Minecraft's IntProperty (class_2758): an int property from min to max inclusive.
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
    private final int min;
    private final int max;

    private class_2758(String name, int min, int max) {
        super(name, Integer.class);
        this.min = min;
        this.max = max;
    }

    /** IntProperty.of(name, min, max) */
    public static class_2758 method_11867(String name, int min, int max) {
        // No range checks; Minecraft refuses a negative min, or a max not above min.
        return new class_2758(name, min, max);
    }

    @Override
    public boolean isValid(Object value) {
        return value instanceof Integer i && i >= min && i <= max;
    }

    @Override
    public Integer first() {
        return min;
    }
}
