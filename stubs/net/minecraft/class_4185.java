// Stand-in for Minecraft's ButtonWidget (class_4185), its Builder and PressAction.
package net.minecraft;

/**
 * A button keeps only its message and press action: the builder's dimensions call ignores all four
 * arguments, unlike the game, which sets the button's position and size from them.
 */
public class class_4185 implements class_364 {
    private final class_2561 message;
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    /** builder(message, onPress) */
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public class_2561 getMessage() {
        return message;
    }

    /** A click: runs the press action. */
    public void onPress() {
        onPress.onPress(this);
    }

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** dimensions(x, y, width, height) */
        public class_7840 method_46434(int x, int y, int width, int height) {
            return this;
        }

        /** build() */
        public class_4185 method_46431() {
            return new class_4185(message, onPress);
        }
    }
}
