// Stand-in for Minecraft's Text (class_2561): a chat text, literal or translatable, with a style
// and appended sibling texts.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text, null, new Object[0]);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args == null ? new Object[0] : args);
    }

    /** The plain text, translated, followed by that of each sibling. */
    String getString();

    class_2583 getStyle();
}
