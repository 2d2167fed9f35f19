// Stand-in for Minecraft's Screen (class_437): a title, a size and the children added to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 client;
    protected class_327 field_22793;
    protected int field_22789;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Called by MinecraftClient.setScreen. */
    public final void init(class_310 client, int width) {
        this.client = client;
        this.field_22793 = client.field_1772;
        // Only the width is set; the game's init also sets the height.
        this.field_22789 = width;
        children.clear();
        method_25426();
    }

    /** init() */
    protected void method_25426() {
    }

    /** addDrawableChild(child) */
    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<class_364> children() {
        return children;
    }

    /** close() */
    public void method_25419() {
        client.method_1507(null);
    }

    /** render(context, mouseX, mouseY, delta): the game's screen draws its background first. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
    }

    /** renderBackground(context, mouseX, mouseY, delta): blurs what is behind the screen. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.blur();
    }
}
