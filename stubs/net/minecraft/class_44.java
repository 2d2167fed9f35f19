// Stand-in for Minecraft's ConstantLootNumberProvider (class_44).
package net.minecraft;

/**
 * Gives its fixed value on every roll and ignores the context.
 */
public record class_44(float value) implements class_5658 {
    /** create(value) */
    public static class_44 method_32448(float value) {
        return new class_44(value);
    }

    @Override
    public float nextFloat(class_47 context) {
        return value;
    }
}
