// Stand-in for Minecraft's TextRenderer (class_327): 6 pixels a character.
package net.minecraft;

public class class_327 {
    /** getWidth(text) */
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
