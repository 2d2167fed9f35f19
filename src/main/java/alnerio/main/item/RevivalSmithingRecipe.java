/*
 * A smithing recipe that marks a tool as revived. It matches when the template slot holds a
 * revival stone, the base slot holds a class_1831 or class_1829 item that is not yet revived, and
 * the addition slot is empty. Crafting returns a copy of the base passed through
 * ToolLevelManager.makeRevived. The generic entry points method_8115 and method_8116 cast their
 * input to class_9697 and delegate to matches and craft.
 */
package alnerio.main.item;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1831;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_8059;
import net.minecraft.class_9695;
import net.minecraft.class_9697;

import alnerio.main.util.ToolLevelManager;

public class RevivalSmithingRecipe implements class_8059 {

    public boolean matches(class_9697 input, class_1937 world) {
        class_1799 template = input.comp_2677();
        class_1799 base = input.comp_2678();
        class_1799 addition = input.comp_2679();

        // All three conditions must hold, so any item in the addition slot rejects the recipe.
        return template.method_7909() == ModItems.REVIVAL_STONE && isRevivable(base) && addition.method_7960();
    }

    private boolean isRevivable(class_1799 stack) {
        return (stack.method_7909() instanceof class_1831 || stack.method_7909() instanceof class_1829) && !ToolLevelManager.isRevived(stack);
    }

    /**
     * Works on a copy so the input stack stays unchanged. An empty base yields the empty stack.
     */
    public class_1799 craft(class_9697 input, class_7225.class_7874 lookup) {
        class_1799 base = input.comp_2678();
        if (base.method_7960()) return class_1799.field_8037;
        class_1799 result = base.method_7972();
        ToolLevelManager.makeRevived(result);
        return result;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 lookup) {
        return new class_1799(class_1802.field_8371);
    }

    @Override
    public class_1865<?> method_8119() {
        return ModRecipes.REVIVAL_SMITHING_SERIALIZER;
    }

    @Override
    public class_3956<?> method_17716() {
        return class_3956.field_25388;
    }

    @Override
    public boolean method_8118() {
        return true;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // At least two slots are needed. For example, 1x2 gives 2 and passes, while 1x1 gives 1
        // and fails.
        return width * height >= 2;
    }

    @Override
    public boolean method_48453(class_1799 stack) {
        return stack.method_7909() == ModItems.REVIVAL_STONE;
    }

    @Override
    public boolean method_48454(class_1799 stack) {
        return isRevivable(stack);
    }

    @Override
    public boolean method_30029(class_1799 stack) {
        return stack.method_7960();
    }

    /**
     * The input must be a class_9697. Any other type throws ClassCastException at this cast.
     */
    public class_1799 method_8116(class_9695 input, class_7225.class_7874 lookup) {
        return craft((class_9697) input, lookup);
    }

    public boolean method_8115(class_9695 input, class_1937 world) {
        return matches((class_9697) input, world);
    }
}
