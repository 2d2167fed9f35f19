/*
 * Callbacks a style add-on implements, each receiving the acting player, the stack, its ToolStyle
 * and the event details.
 */
package alnerio.main.style;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * Interface for style add-ons.
 */
public interface IStyleAddonHandler {
    /**
     * Used as the key in StyleAddonRegistry, so a second handler with the same id replaces the
     * first.
     */
    class_2960 getId();

    void onHit(class_1657 attacker, class_1799 stack, ToolStyle style, class_1309 target, float preHealth);

    void onKill(class_1657 attacker, class_1799 stack, ToolStyle style, class_1309 target);

    void onMine(class_1657 miner, class_1799 stack, ToolStyle style);

    void onDamageTaken(class_1657 player, class_1799 stack, ToolStyle style, class_1309 attacker, float damage);

    void onTick(class_1657 player, class_1799 stack, ToolStyle style);
}
