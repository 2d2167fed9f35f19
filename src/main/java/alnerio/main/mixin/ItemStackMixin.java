/*
 * Feeds extra attribute modifiers into an item stack's modifier consumer when the stack counts as
 * revived. It reads a style id string from the stack's component NBT and looks the style up in
 * ToolStyle. For each entry in that style's "base" modifier group, it turns the entry's name into
 * an attribute and its operation text into a modifier operation. Each resulting modifier is passed
 * to the consumer the injected method was given.
 */
package alnerio.main.mixin;

import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import alnerio.main.style.ToolStyle;
import alnerio.main.util.ToolLevelManager;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    @Shadow public abstract class_1792 method_7909();

    /**
     * Injected at HEAD, so these modifiers reach the consumer before the method's own body runs.
     * Nothing is cancelled.
     */
    @Inject(method = "method_57354", at = @At("HEAD"))
    private void addStyleAttributes(class_1304 slot, BiConsumer<class_6880<class_1320>, class_1322> attributeModifierConsumer, CallbackInfo ci) {
        // The double cast is needed because the mixin class is not a subtype of the target at
        // compile time.
        class_1799 stack = (class_1799) (Object) this;

        if (!ToolLevelManager.isRevived(stack)) return;

        // Only this one slot value gets style modifiers. Every other slot returns here.
        if (slot != class_1304.field_6173) return;

        class_2487 nbt = stack.method_57824(class_9334.field_49628).method_57461();
        String styleIdStr = nbt.method_10558("artisantools_style");
        // An empty string is treated as "no style stored".
        if (styleIdStr.isEmpty()) return;

        class_2960 styleId = class_2960.method_12829(styleIdStr);
        ToolStyle style = ToolStyle.get(styleId);
        // A style id that is not registered adds nothing.
        if (style == null) return;

        Map<String, Map<String, ToolStyle.ModifierData>> modifiers = style.getModifiers();
        // Only the "base" group is applied here, and any other keys in the map are ignored.
        if (modifiers.containsKey("base")) {
            Map<String, ToolStyle.ModifierData> baseMods = modifiers.get("base");
            for (Map.Entry<String, ToolStyle.ModifierData> entry : baseMods.entrySet()) {
                String attrName = entry.getKey();
                ToolStyle.ModifierData data = entry.getValue();

                class_6880<class_1320> attribute = resolveAttribute(attrName);
                // Names that resolve to no attribute are skipped without error.
                if (attribute != null) {
                    class_1322.class_1323 op = resolveOperation(data.getOperation());
                    // The id joins the style's namespace and path with the attribute name. For
                    // example, style "artisantools:ember" with "damage" gives
                    // "artisantools:ember_damage", so each style and attribute pair has its own
                    // id.
                    class_2960 modifierId = class_2960.method_60655(style.getId().method_12836(), style.getId().method_12832() + "_" + attrName);

                    attributeModifierConsumer.accept(attribute, new class_1322(modifierId, data.getValue(), op));
                }
            }
        }
    }

    /**
     * Eight shorthand names map straight to fixed attribute entries, and any other name falls
     * through to the registry lookup below.
     */
    private class_6880<class_1320> resolveAttribute(String name) {
        if (name.equals("damage")) return class_5134.field_23721;
        if (name.equals("max_health")) return class_5134.field_23716;
        if (name.equals("speed")) return class_5134.field_23719;
        if (name.equals("attack_speed")) return class_5134.field_23723;
        if (name.equals("armor")) return class_5134.field_23724;
        if (name.equals("armor_toughness")) return class_5134.field_23725;
        if (name.equals("knockback_resistance")) return class_5134.field_23718;
        if (name.equals("luck")) return class_5134.field_23726;

        // Names without a shorthand are read as full identifiers and looked up in the attribute
        // registry. Text that is not a valid identifier, or names no registered attribute, gives null.
        class_2960 id = class_2960.method_12829(name);
        // The registry is queried once to check that the attribute exists, then again to wrap the
        // attribute in the holder type the consumer expects.
        if (id != null && class_7923.field_41190.method_10223(id) != null) {
            return class_7923.field_41190.method_47983(class_7923.field_41190.method_10223(id));
        }
        return null;
    }

    /**
     * Names match case-insensitively, and "multiply" and "multiply_total" give the same operation.
     * Any unrecognised text falls back to the same operation as "add".
     */
    private class_1322.class_1323 resolveOperation(String op) {
        if (op.equalsIgnoreCase("add")) return class_1322.class_1323.field_6328;
        if (op.equalsIgnoreCase("multiply_base")) return class_1322.class_1323.field_6330;
        if (op.equalsIgnoreCase("multiply")) return class_1322.class_1323.field_6331;
        if (op.equalsIgnoreCase("multiply_total")) return class_1322.class_1323.field_6331;
        return class_1322.class_1323.field_6328;
    }
}
