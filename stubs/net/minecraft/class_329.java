// Stand-in for Minecraft's InGameHud (class_329): the HUD the mod's mixins draw on; it draws nothing itself.
package net.minecraft;

public class class_329 {
    private final class_310 field_2035;

    public class_329(class_310 client) {
        this.field_2035 = client;
    }

    /** render(context, tickCounter) */
    public void method_1753(class_332 context, class_9779 tickCounter) {
    }
}
