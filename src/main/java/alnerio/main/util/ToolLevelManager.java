/*
 * Keeps a per-stack level, progress and progress target as integers in the CUSTOM_DATA component,
 * and rebuilds the stack's lore from those values. makeRevived creates the keys, and isRevived
 * checks for them; every other method returns early on a stack that has not been revived. Each
 * mutator reads the compound, edits it, writes it back with method_57379 and then calls
 * updateLore. That order lets updateLore read the new values. Per-item limits come from
 * ModConfig.tools, looked up by the item's registry id string, with a fresh ToolConfig(20) used
 * when an item has no entry.
 */
package alnerio.main.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import alnerio.main.config.ModConfig;
import alnerio.main.style.StyleRarityManager;
import alnerio.main.style.ToolStyle;

/**
 * Central manager for Tool Levels, XP progress, and Styles across all supported items.
 *
 * The level info lives in {@code class_9334.field_49628} CUSTOM_DATA, the styled lore in
 * {@code class_9334.field_49632}.
 */
public class ToolLevelManager {

    private static final String KEY_LEVEL = "artisantools_level";
    private static final String KEY_PROGRESS = "artisantools_progress";
    private static final String KEY_MAX_PROGRESS = "artisantools_max_progress";
    /**
     * Holds the style id string that updateLore uses to look up a ToolStyle; this class only reads
     * the key.
     */
    public static final String KEY_STYLE = "artisantools_style";

    public static boolean isRevived(class_1799 stack) {
        if (!stack.method_57826(class_9334.field_49628))
            return false;
        class_9279 component = stack.method_57824(class_9334.field_49628);
        if (component == null)
            return false;
        class_2487 nbt = component.method_57461();
        return nbt.method_10545(KEY_LEVEL);
    }

    public static void makeRevived(class_1799 stack) {
        // method_57825 returns the existing component or field_49302, and the keys are set only
        // when the level key is absent, so calling this again never resets a stack's progress.
        class_9279 component = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = component.method_57461();

        if (!nbt.method_10545(KEY_LEVEL)) {
            nbt.method_10569(KEY_LEVEL, 0);
            nbt.method_10569(KEY_PROGRESS, 0);
            nbt.method_10569(KEY_MAX_PROGRESS, ModConfig.get().getProgressForLevel(1));
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            updateLore(stack);
        }
    }

    public static void addProgress(class_1799 stack, int amount) {
        if (!isRevived(stack))
            return;

        class_9279 component = stack.method_57824(class_9334.field_49628);
        class_2487 nbt = component.method_57461();

        int currentProgress = nbt.method_10550(KEY_PROGRESS);
        int maxProgress = nbt.method_10550(KEY_MAX_PROGRESS);
        int level = nbt.method_10550(KEY_LEVEL);

        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        ModConfig.ToolConfig toolConfig = ModConfig.get().tools.getOrDefault(itemId.toString(),
                new ModConfig.ToolConfig(20));

        if (level >= toolConfig.maxLevel) {
            // No progress at the max level, but the lore still follows a newly chosen style.
            updateLore(stack);
            return;
        }

        // The product is added to the progress with +=, so a fractional xpMultiplier result is
        // narrowed to int.
        currentProgress += amount * toolConfig.xpMultiplier;

        boolean levelUp = false;
        // Each pass spends one target's worth of progress; e.g. progress 8 of 10 plus 6 gives 14,
        // then level + 1 with 4 left over and a new target of getProgressForLevel(level + 1).
        while (currentProgress >= maxProgress) {
            currentProgress -= maxProgress;
            level++;

            // Going past the cap ends the loop at the cap with zero progress; e.g. with cap 5,
            // level 4 and progress 9 of 10, gaining 20 gives level 5 with 19 left, and if the next
            // target is 15 the loop reaches level 6, which is clamped back to 5 with progress 0.
            if (level > toolConfig.maxLevel) {
                level = toolConfig.maxLevel;
                currentProgress = 0;
                break;
            }

            maxProgress = ModConfig.get().getProgressForLevel(level + 1);
            levelUp = true;
        }

        nbt.method_10569(KEY_LEVEL, level);
        nbt.method_10569(KEY_PROGRESS, currentProgress);
        nbt.method_10569(KEY_MAX_PROGRESS, maxProgress);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

        updateLore(stack);
    }

    public static boolean checkLevelUp(class_1799 stack, int amount) {
        if (!isRevived(stack))
            return false;

        class_9279 component = stack.method_57824(class_9334.field_49628);
        class_2487 nbt = component.method_57461();
        int currentProgress = nbt.method_10550(KEY_PROGRESS);
        int maxProgress = nbt.method_10550(KEY_MAX_PROGRESS);

        // Compares the raw amount without xpMultiplier and without the max-level check, and
        // changes nothing on the stack.
        return (currentProgress + amount) >= maxProgress;
    }

    public static void setLevel(class_1799 stack, int level) {
        if (!isRevived(stack))
            return;

        class_9279 component = stack.method_57824(class_9334.field_49628);
        class_2487 nbt = component.method_57461();

        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        ModConfig.ToolConfig toolConfig = ModConfig.get().tools.getOrDefault(itemId.toString(),
                new ModConfig.ToolConfig(20));

        // Requests outside [0, maxLevel] are pinned to the nearest bound, e.g. 30 with a cap of 20
        // becomes 20; progress restarts at 0 against the next level's target.
        int finalLevel = Math.clamp(level, 0, toolConfig.maxLevel);
        int maxProgress = ModConfig.get().getProgressForLevel(finalLevel + 1);

        nbt.method_10569(KEY_LEVEL, finalLevel);
        nbt.method_10569(KEY_PROGRESS, 0);
        nbt.method_10569(KEY_MAX_PROGRESS, maxProgress);

        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        updateLore(stack);
    }

    public static void setProgress(class_1799 stack, int progress) {
        if (!isRevived(stack))
            return;

        class_9279 component = stack.method_57824(class_9334.field_49628);
        class_2487 nbt = component.method_57461();

        int maxProgress = nbt.method_10550(KEY_MAX_PROGRESS);
        // The upper bound of maxProgress - 1 keeps direct edits below the target, so a level-up
        // only happens through addProgress; e.g. 80 against a target of 50 becomes 49. A stored
        // target of 0 or less makes min exceed max, and Math.clamp throws.
        int finalProgress = Math.clamp(progress, 0, maxProgress - 1);

        nbt.method_10569(KEY_PROGRESS, finalProgress);

        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        updateLore(stack);
    }

    public static void updateLore(class_1799 stack) {
        if (!isRevived(stack))
            return;

        class_9279 component = stack.method_57824(class_9334.field_49628);
        class_2487 nbt = component.method_57461();
        int level = nbt.method_10550(KEY_LEVEL);
        int progress = nbt.method_10550(KEY_PROGRESS);
        int maxProgress = nbt.method_10550(KEY_MAX_PROGRESS);
        String styleIdStr = nbt.method_10558(KEY_STYLE);

        // The list is built from scratch and replaces the stack's whole lore component, so any
        // earlier lore lines are lost.
        List<class_2561> lore = new ArrayList<>();

        // Style Header
        if (!styleIdStr.isEmpty()) {
            class_2960 styleId = class_2960.method_12829(styleIdStr);
            ToolStyle style = styleId != null ? ToolStyle.get(styleId) : null;

            String rarityKey = style != null ? style.getRarity() : "";
            StyleRarityManager.RarityData rarityData = StyleRarityManager.get(rarityKey);

            String displayName = style != null ? style.getDisplayName()
                    : (styleId != null ? styleId.method_12832() : styleIdStr);

            class_2583 rarityStyle = class_2583.field_24360.method_27703(class_5251.method_27717(rarityData.colorRgb))
                    .method_10982(true); // Bold
            class_5250 rarityBadge = class_2561.method_43470("[" + rarityData.display + "] ")
                    .method_10862(rarityStyle);

            class_5250 styleName = class_2561.method_43470(displayName)
                    .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFFFFF)));

            lore.add(rarityBadge.method_10852(styleName));

            if (style != null && style.getDescription() != null) {
                for (String line : style.getDescription()) {
                    lore.add(class_2561.method_43470(line)
                            .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0x464646))
                                    .method_10978(false)));
                }
            }
        }

        lore.add(class_2561.method_43470(" "));

        // Rounded percentage of the current target, e.g. 7 of 20 gives 35; a target of 0 shows 0
        // instead of dividing by zero.
        int percent = maxProgress > 0 ? (int) Math.round(progress * 100.0 / maxProgress) : 0;

        class_5250 levelText = class_2561.method_43469("tooltip.artisantools.level", level)
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0xAAAAAA))
                        .method_10982(false).method_10978(false));

        class_5250 percentText = class_2561.method_43470(" (" + percent + "%)")
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0x464646))
                        .method_10982(false).method_10978(false));

        lore.add(levelText.method_10852(percentText));

        // The hint line appears only on unstyled stacks at level 5 or higher.
        if (styleIdStr.isEmpty() && level >= 5) {
            lore.add(class_2561.method_43471("tooltip.artisantools.smithing_hint")
                    .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0x55FFFF))
                            .method_10978(true)));
        }

        // Write the styled lore onto the stack
        stack.method_57379(class_9334.field_49632, new class_9290(lore));
    }
}
