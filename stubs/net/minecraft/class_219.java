// Stand-in for Minecraft's RandomChanceLootCondition (class_219): passes with the given chance, by the
// context's random.
package net.minecraft;

public record class_219(float chance) implements class_5341 {
    /** builder(chance) */
    public static class_5341.class_210 method_932(float chance) {
        return () -> new class_219(chance);
    }

    @Override
    public boolean test(class_47 context) {
        return context.method_294().nextFloat() < chance;
    }
}
