/*
 * Draws a fading progress bar with a "level / 100" label at the end of each HUD render when the
 * crosshair targets an AltarBlockEntity. The alpha and last level are fields kept between frames.
 * The alpha rises while an altar is targeted and falls otherwise, and the last level stays set so
 * the bar keeps its reading while it fades out.
 */
package alnerio.main.mixin.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import alnerio.main.block.AltarBlockEntity;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class IngameHudAltarMixin {
    @Shadow @Final private class_310 field_2035;

    /**
     * Moves by 0.05 per render call and is clamped to 0..1, so a full fade in or out takes 20
     * calls.
     */
    private float altarBarAlpha = 0.0f;
    private int lastXpLevel = 0;

    @Inject(method = "method_1753", at = @At("TAIL"))
    private void onRenderAltarBar(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // With no player, nothing is drawn and the alpha is left unchanged.
        if (field_2035.field_1724 == null) return;

        boolean lookingAtAltar = false;
        class_239 hit = field_2035.field_1765;
        // The hit type is checked first so that only block hits are cast to a block hit result.
        if (hit != null && hit.method_17783() == class_239.class_240.field_1332) {
            class_2338 pos = ((class_3965)hit).method_17777();
            if (field_2035.field_1687 != null && field_2035.field_1687.method_8321(pos) instanceof AltarBlockEntity altar) {
                lookingAtAltar = true;
                lastXpLevel = altar.getXpLevel();
            }
        }

        if (lookingAtAltar) {
            altarBarAlpha = Math.min(1.0f, altarBarAlpha + 0.05f);
        } else {
            altarBarAlpha = Math.max(0.0f, altarBarAlpha - 0.05f);
        }

        // Once the alpha reaches zero, all drawing is skipped.
        if (altarBarAlpha > 0.0f) {
            int screenWidth = context.method_51421();
            int screenHeight = context.method_51443();

            // The bar is 81 px wide and starts 10 px right of the screen centre.
            int width = 81;
            int x = screenWidth / 2 + 10;
            int y = screenHeight - 49;

            class_2960 bg = class_2960.method_60656("hud/experience_bar_background");
            class_2960 progress = class_2960.method_60656("hud/experience_bar_progress");

            RenderSystem.enableBlend();
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, altarBarAlpha);

            // The sprite is 182x5. The left 80 columns are drawn, then the sprite's last column is
            // drawn at the bar's right edge, so the shortened bar keeps its end cap.
            context.method_52708(bg, 182, 5, 0, 0, x, y, width - 1, 5);
            context.method_52708(bg, 182, 5, 181, 0, x + width - 1, y, 1, 5);

            // Level 50 gives 0.5 * 81 = 40.5, truncated to 40 px. Levels of 100 or more give 81 px
            // or more and are clamped to the width.
            int fill = (int)((lastXpLevel / 100.0f) * width);
            if (fill > 0) {
                fill = Math.min(fill, width);

                // A full bar uses the same two-piece draw as the background so the end cap shows.
                // A partial bar draws only the left slice.
                if (fill == width) {
                    context.method_52708(progress, 182, 5, 0, 0, x, y, width - 1, 5);
                    context.method_52708(progress, 182, 5, 181, 0, x + width - 1, y, 1, 5);
                } else {
                    context.method_52708(progress, 182, 5, 0, 0, x, y, fill, 5);
                }
            }

            String text = lastXpLevel + " / 100";
            int textX = x + (width - field_2035.field_1772.method_1727(text)) / 2;
            int textY = y - 8;
            // The alpha goes into the top byte of the colour. For example, alpha 0.5 gives 127, so
            // the colour is 0x7F80FF20.
            int color = 0x80FF20 | ((int)(altarBarAlpha * 255) << 24);

            context.method_25303(field_2035.field_1772, text, textX, textY, color);

            // The shader colour is reset so later HUD drawing is not tinted by the fade alpha.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.disableBlend();
        }
    }
}
