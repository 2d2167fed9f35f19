/*
 * A loot function that picks one registered ToolStyle by a weighted roll on each style's
 * generation chance. It writes the chosen style's id string into the stack's custom NBT under
 * "artisantools_style", the key ItemStackMixin reads.
 */
package alnerio.main.style;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_120;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_47;
import net.minecraft.class_5339;
import net.minecraft.class_5341;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class SetRandomStyleLootFunction extends class_120 {
    /**
     * The codec reads only the common conditions list, because the function has no settings of its
     * own.
     */
    public static final MapCodec<SetRandomStyleLootFunction> CODEC = RecordCodecBuilder.mapCodec(instance ->
        method_53344(instance).apply(instance, SetRandomStyleLootFunction::new)
    );

    private SetRandomStyleLootFunction(List<class_5341> conditions) {
        super(conditions);
    }

    @Override
    public class_5339<SetRandomStyleLootFunction> method_29321() {
        return ModLootFunctions.SET_RANDOM_STYLE;
    }

    @Override
    protected class_1799 method_522(class_1799 stack, class_47 context) {
        // With no styles registered, the stack is returned unchanged.
        if (ToolStyle.REGISTRY.isEmpty()) {
            return stack;
        }

        // Calculate total weight
        int totalWeight = 0;
        for (ToolStyle style : ToolStyle.REGISTRY.values()) {
            totalWeight += style.getGenerationChance();
        }

        // The roll needs a positive bound, so a total weight of zero or less leaves the stack
        // untouched.
        if (totalWeight <= 0) return stack;

        // Roll
        int random = context.method_294().method_43048(totalWeight);
        ToolStyle selected = null;

        // Both loops walk the same iteration order. With weights 3 and 1, the total is 4: rolls 0
        // to 2 fall below zero at the first style, and roll 3 falls below zero at the second.
        for (ToolStyle style : ToolStyle.REGISTRY.values()) {
            random -= style.getGenerationChance();
            if (random < 0) {
                selected = style;
                break;
            }
        }

        if (selected != null) {
             // Reads the existing component, or an empty default if there is none. The updated
             // compound is then stored back as a new component.
             class_9279 component = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
             class_2487 nbt = component.method_57461();
             nbt.method_10582("artisantools_style", selected.getId().toString());
             stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }

        return stack;
    }

    /**
     * Builder for adding this function with conditions when loot tables are built in code.
     */
    public static class_120.class_121<?> builder() {
        return method_520(SetRandomStyleLootFunction::new);
    }
}
