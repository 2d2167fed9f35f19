// Stand-in for Minecraft's Style (class_2583): an immutable text style holding a colour and the
// bold and italic flags; the with* methods return changed copies.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null);

    private final class_5251 color;
    private final Boolean bold;
    private final Boolean italic;

    private class_2583(class_5251 color, Boolean bold, Boolean italic) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
    }

    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color, bold, italic);
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold, italic);
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, bold, italic);
    }

    /** The colour, or null when none is set. */
    public class_5251 getColor() {
        return color;
    }
}
