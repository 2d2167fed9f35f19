/*
 * At the end of each HUD render, draws a "Stamina" label and a bar for a player that
 * StaminaManager reports as using stamina. The bar's fill width is the stamina-to-maximum ratio
 * scaled to 81 px.
 */
package alnerio.main.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import alnerio.main.util.StaminaManager;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class IngameHudStaminaMixin {
    @Shadow @Final private class_310 field_2035;

    @Inject(method = "method_1753", at = @At("TAIL"))
    private void onRender(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        class_746 player = field_2035.field_1724;
        if (player == null) return;

        if (!StaminaManager.hasStaminaSystem(player)) return;

        float stamina = StaminaManager.getStamina(player);
        float maxStamina = StaminaManager.getMaxStamina(player);

        // Guards the division below against a zero or negative maximum.
        if (maxStamina <= 0) return;

        // Draw
        int screenWidth = field_2035.method_22683().method_4486();
        int screenHeight = field_2035.method_22683().method_4502();

        // The bar starts 91 px right of the screen centre and extends 81 px further.
        int x = screenWidth / 2 + 91;
        int y = screenHeight - 39;

        // Draw stamina bar
        float ratio = stamina / maxStamina;
        // For example, stamina 30 of 60 gives a ratio of 0.5, so the fill is 40 px after
        // truncation.
        int fillWidth = (int)(81 * ratio);

        // The fill is drawn after the black background so it covers it. Both rectangles are 2 px
        // tall.
        context.method_25294(x, y - 10, x + 81, y - 8, 0xFF000000); // BG
        context.method_25294(x, y - 10, x + fillWidth, y - 8, 0xFF00FF00); // Fill

        // Draw text
        context.method_25303(field_2035.field_1772, "Stamina", x, y - 20, 0xFFFFFFFF);
    }
}
