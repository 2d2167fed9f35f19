/*
 * Client-only screen that shows one button for each registered ToolStyle that accepts the tool
 * stack given at construction. Clicking a button sends that style's full identifier to the server
 * in a SelectStylePayload and closes the screen. The title is drawn centred after the normal
 * render pass.
 */
package alnerio.main.client.screen;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import alnerio.main.networking.ModMessages;
import alnerio.main.style.ToolStyle;

@Environment(EnvType.CLIENT)
public class StyleSelectionScreen extends class_437 {
    private final class_1799 toolStack;

    public StyleSelectionScreen(class_1799 toolStack) {
        super(class_2561.method_43471("gui.artisantools.style_selection.title"));
        this.toolStack = toolStack;
    }

    @Override
    protected void method_25426() {
        // Buttons stack downward from y=50 in 25-pixel steps, so the third applicable style sits
        // at y=100, with 5 pixels between 20-high buttons. Styles that do not apply leave no gap
        // because y is not advanced for them.
        int y = 50;
        for (Map.Entry<class_2960, ToolStyle> entry : ToolStyle.REGISTRY.entrySet()) {
            ToolStyle style = entry.getValue();
            if (style.isApplicable(toolStack)) {
                class_2960 styleId = entry.getKey();
                // Each button is 200 wide and centred on the screen: on a 640-wide screen its left
                // edge is at 320 - 100 = 220.
                this.method_37063(
                        class_4185
                                .method_46430(class_2561.method_43471("style.artisantools." + styleId.method_12832()), button -> {
                                    sendStyleSelection(styleId.toString());
                                    this.method_25419();
                                })
                                .method_46434(this.field_22789 / 2 - 100, y, 200, 20)
                                .method_46431());
                y += 25;
            }
        }
    }

    private void sendStyleSelection(String styleId) {
        // Send the selection to the server
        ClientPlayNetworking.send(new ModMessages.SelectStylePayload(styleId));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The parent render draws the background first, so the widgets and title render on top of it.
        super.method_25394(context, mouseX, mouseY, delta);
        // The title is centred at half the screen width and 20 pixels from the top, in white.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
    }
}
