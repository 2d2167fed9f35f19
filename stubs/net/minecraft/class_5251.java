// Stand-in for Minecraft's TextColor (class_5251): an RGB colour for a text style.
package net.minecraft;

public final class class_5251 {
    private final int rgb;

    private class_5251(int rgb) {
        this.rgb = rgb;
    }

    public static class_5251 method_27717(int rgb) {
        return new class_5251(rgb & 0xFFFFFF);
    }

    public int getRgb() {
        return rgb;
    }
}
