/*
 * Builds the item tooltip from the style stored in the item's custom data. The artisantools_style
 * id is parsed and looked up with ToolStyle.get, then shown as a rarity badge coloured from
 * StyleRarityManager, followed by the style name, optional description lines and a smithing hint.
 * Missing data, an empty id, a null parse result or an unknown style all fall back to the blank
 * template text plus the same hint.
 */
package alnerio.main.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import alnerio.main.style.StyleRarityManager;
import alnerio.main.style.ToolStyle;

/**
 * 스타일 각인서 아이템
 * 재련 테이블에서 사용하여 도구에 스타일 적용
 */
public class StyleTemplateItem extends class_1792 {
    
    public StyleTemplateItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // The parent's lines come first, then the style lines below them.
        super.method_7851(stack, context, tooltip, type);

        class_9279 customData = stack.method_57824(class_9334.field_49628);
        if (customData != null) {
            String styleIdStr = customData.method_57461().method_10558("artisantools_style");
            if (!styleIdStr.isEmpty()) {
                // If method_12829 returns null, the lookup is skipped and the fallback text is
                // shown.
                class_2960 styleId = class_2960.method_12829(styleIdStr);
                ToolStyle style = styleId != null ? ToolStyle.get(styleId) : null;

                if (style != null) {
                    // The style's rarity string selects a RarityData, whose colorRgb colours the
                    // bold badge and whose display fills it. For example, "[" + display + "] " is
                    // placed in front of the name.
                    String rarityKey = style.getRarity();
                    StyleRarityManager.RarityData rarityData = StyleRarityManager
                            .get(rarityKey);

                    // Rarity Badge
                    class_2583 rarityStyle = class_2583.field_24360
                            .method_27703(class_5251.method_27717(rarityData.colorRgb)).method_10982(true);
                    class_5250 rarityBadge = class_2561
                            .method_43470("[" + rarityData.display + "] ").method_10862(rarityStyle);

                    // Style Name
                    class_5250 styleName = class_2561.method_43470(style.getDisplayName())
                            .method_10862(
                                    class_2583.field_24360.method_27703(class_5251.method_27717(0xFFFFFF))); // white

                    // The badge and the name share one tooltip line, with the name appended to the
                    // badge.
                    tooltip.add(rarityBadge.method_10852(styleName));

                    // Description (only if exists)
                    if (style.getDescription() != null) {
                        // Each description string becomes its own tooltip line in 0x464646.
                        for (String line : style.getDescription()) {
                            tooltip.add(class_2561.method_43470(line).method_10862(class_2583.field_24360
                                    .method_27703(class_5251.method_27717(0x464646)))); // dark gray
                        }
                    }

                    tooltip.add(class_2561.method_43470(" ")); // Spacer
                    tooltip.add(class_2561.method_43471("tooltip.artisantools.smithing_hint")
                            .method_10862(class_2583.field_24360
                                    .method_27703(class_5251.method_27717(0xa0a0a0))
                                    .method_10978(true)));
                    // Returning here skips the fallback, so a template with a known style never
                    // shows the blank text.
                    return;
                }
            }
        }

        // Fallback for blank template
        tooltip.add(class_2561.method_43471("tooltip.artisantools.blank_template")
                .method_27692(class_124.field_1080));
        // The hint is built again with the same 0xa0a0a0 colour and method_10978 flag as in the
        // styled branch.
        tooltip.add(class_2561.method_43471("tooltip.artisantools.smithing_hint")
                .method_10862(class_2583.field_24360
                        .method_27703(class_5251.method_27717(0xa0a0a0))
                        .method_10978(true)));
    }
}
