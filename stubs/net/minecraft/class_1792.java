// Stand-in for Minecraft's Item (class_1792), its Settings and TooltipContext.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    private final int maxCount;
    private final int maxDamage;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
    }

    /** isEnchantable(stack) */
    public boolean method_7870(class_1799 stack) {
        // Always false in this stub, whatever the stack; the game's item can report true.
        return false;
    }

    /** getEnchantability() */
    public int method_7837() {
        return 0;
    }

    /** useOnBlock(context) */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    /** appendTooltip(stack, context, tooltip, type) */
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /** getDefaultStack() */
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "Item{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }

    /** Item.Settings */
    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;

        /** maxCount(count) */
        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** maxDamage(damage): a damageable item stacks alone */
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }
    }

    /** Item.TooltipContext */
    public interface class_9635 {
    }
}
