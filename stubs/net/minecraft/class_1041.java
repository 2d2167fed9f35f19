// Stand-in for Minecraft's Window (class_1041): its scaled size.
package net.minecraft;

public record class_1041(int width, int height) {
    /** getScaledWidth() */
    public int method_4486() {
        return width;
    }

    /** getScaledHeight() */
    public int method_4502() {
        return height;
    }
}
