// Stand-in for Minecraft's VoxelShapes (class_259).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_259 {
    public static final class_265 FULL_CUBE = class_2248.method_9541(0, 0, 0, 16, 16, 16);

    /** union(a, b) */
    public static class_265 method_1084(class_265 first, class_265 second) {
        // Keeps both lists of boxes side by side, overlaps included; the game combines them into
        // one shape.
        List<double[]> boxes = new ArrayList<>(first.boxes());
        boxes.addAll(second.boxes());
        return new class_265(boxes);
    }
}
