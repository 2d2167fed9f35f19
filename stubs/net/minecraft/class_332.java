// Stand-in for Minecraft's DrawContext (class_332): no renderer here, so it draws nothing, but it
// refuses a second blur in one frame, as the game does.
package net.minecraft;

public class class_332 {
    private boolean blurred;

    /** The game's background blur, which it allows once a frame; a frame draws with one context. */
    void blur() {
        if (blurred) throw new IllegalStateException("Can only blur once per frame");
        blurred = true;
    }

    /** drawCenteredTextWithShadow(renderer, text, x, y, color) */
    public void method_27534(class_327 renderer, class_2561 text, int x, int y, int color) {
    }

    /** drawTextWithShadow(renderer, text, x, y, color) */
    public int method_25303(class_327 renderer, String text, int x, int y, int color) {
        return x + renderer.method_1727(text);
    }

    /** fill(x1, y1, x2, y2, color) */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    /** drawGuiTexture(texture, textureWidth, textureHeight, u, v, x, y, width, height) */
    public void method_52708(class_2960 texture, int textureWidth, int textureHeight, int u, int v, int x, int y, int width, int height) {
    }

    /** getScaledWindowWidth() */
    public int method_51421() {
        return class_310.method_1551().method_22683().method_4486();
    }

    /** getScaledWindowHeight() */
    public int method_51443() {
        return class_310.method_1551().method_22683().method_4502();
    }
}
