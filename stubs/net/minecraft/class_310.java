// Stand-in for Minecraft's MinecraftClient (class_310): the client's player, world, text renderer,
// window and current screen; the game's renderer is not rebuilt.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041(854, 480);
    public class_437 field_1755;
    /** The server-side player of this client's connection (single player: same process). */
    public class_3222 serverPlayer;

    /** getInstance() */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** getWindow() */
    public class_1041 method_22683() {
        return window;
    }

    /** setScreen(screen): the screen gets the client and the window size, then its init runs */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, window.method_4486());
        }
    }

    public void execute(Runnable task) {
        task.run();
    }
}
