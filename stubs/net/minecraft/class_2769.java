// Stand-in for Minecraft's Property (class_2769): a named state property with its allowed values.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Class<T> type() {
        return type;
    }

    public abstract boolean isValid(Object value);

    /** The value a new state starts with. */
    public abstract T first();
}
