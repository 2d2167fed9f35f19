/*
 * A smithing recipe that copies a style id from a StyleTemplateItem onto a revived tool. matches
 * requires the template's custom data to hold a non-empty artisantools_style string, and requires
 * the base to be a revived class_1831 or class_1829 with no style yet. craft reads the same key,
 * writes it into the custom data of a copy of the base and rebuilds the lore through
 * ToolLevelManager.updateLore. method_30029 accepts only an empty addition stack.
 */
package alnerio.main.item;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1831;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_8059;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9695;
import net.minecraft.class_9697;

import alnerio.main.util.ToolLevelManager;

/**
 * 재련 테이블에서 스타일 적용 레시피
 */
public class StyleSmithingRecipe implements class_8059 {

    public boolean matches(class_9697 input, class_1937 world) {
        class_1799 template = input.comp_2677();
        class_1799 base = input.comp_2678();

        // 첫 번째 슬롯: 일반 스타일 재련 티켓 (StyleTemplateItem)
        if (!(template.method_7909() instanceof StyleTemplateItem)) {
            return false;
        }

        // 주입된 스타일이 있는지 확인
        class_9279 nbt = template.method_57824(class_9334.field_49628);
        // A template with no custom data, or with an empty style string, never matches.
        if (nbt == null) return false;
        String styleIdStr = nbt.method_57461().method_10558("artisantools_style");
        if (styleIdStr.isEmpty()) return false;

        // 두 번째 슬롯: 각성된 도구
        if (!(base.method_7909() instanceof class_1831) && !(base.method_7909() instanceof class_1829)) {
            return false;
        }

        if (!ToolLevelManager.isRevived(base)) {
            return false; // 각성된 도구만
        }

        // 이미 스타일이 적용되어 있으면 안됨 (NBT로 확인)
        class_9279 baseNbt = base.method_57824(class_9334.field_49628);
        // A base with no custom data counts as unstyled. A base whose artisantools_style is
        // non-empty is rejected, so a tool can be styled only once through this recipe.
        if (baseNbt != null) {
            String existingStyle = baseNbt.method_57461().method_10558("artisantools_style");
            if (!existingStyle.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    public class_1799 craft(class_9697 input, class_7225.class_7874 lookup) {
        class_1799 base = input.comp_2678();
        class_1799 template = input.comp_2677();
        // Re-checks the template on its own, without calling matches. Any missing piece, whether
        // an empty slot, no custom data or an empty style, yields the empty stack.
        if (base.method_7960() || template.method_7960()) return class_1799.field_8037;

        // 주입된 스타일 읽기
        class_9279 nbt = template.method_57824(class_9334.field_49628);
        if (nbt == null) return class_1799.field_8037;
        class_2487 templateNbt = nbt.method_57461();
        String styleIdStr = templateNbt.method_10558("artisantools_style");
        if (styleIdStr.isEmpty()) return class_1799.field_8037;

        // The result is a copy, so the input base stays intact. Other keys in its custom data are
        // kept, and only artisantools_style is set.
        class_1799 result = base.method_7972();
        
        // 기존 스타일 정보가 있다면 덮어씌워짐
        
        // 스타일 적용
        class_9279 resultCustomData = result.method_57825(
            class_9334.field_49628,
            class_9279.field_49302
        );
        // The edited compound is wrapped with method_57456 and set back on the result before
        // updateLore rebuilds the lore from it.
        class_2487 resultNbt = resultCustomData.method_57461();
        resultNbt.method_10582("artisantools_style", styleIdStr);
        result.method_57379(class_9334.field_49628,
            class_9279.method_57456(resultNbt));
        
        // 로어 업데이트
        ToolLevelManager.updateLore(result);
        
        return result;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 lookup) {
        return new class_1799(class_1802.field_8802);
    }

    @Override
    public class_1865<?> method_8119() {
        return ModRecipes.STYLE_SMITHING_SERIALIZER;
    }

    @Override
    public class_3956<?> method_17716() {
        return class_3956.field_25388;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Needs at least two slots. For example, 2x1 passes and 1x1 fails.
        return width * height >= 2;
    }

    @Override
    public boolean method_8118() {
        return true;
    }

    @Override
    public boolean method_48453(class_1799 stack) {
        return stack.method_7909() instanceof StyleTemplateItem;
    }

    @Override
    public boolean method_48454(class_1799 stack) {
        // Unlike RevivalSmithingRecipe, this accepts only tools that are already revived, so a
        // tool has to go through revival before styling.
        return (stack.method_7909() instanceof class_1831 || stack.method_7909() instanceof class_1829)
                && ToolLevelManager.isRevived(stack);
    }

    @Override
    public boolean method_30029(class_1799 stack) {
        return stack.method_7960();
    }

    public class_1799 method_8116(class_9695 input, class_7225.class_7874 lookup) {
        return craft((class_9697) input, lookup);
    }

    public boolean method_8115(class_9695 input, class_1937 world) {
        return matches((class_9697) input, world);
    }
}
