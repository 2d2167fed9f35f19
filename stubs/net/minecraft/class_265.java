// Stand-in for Minecraft's VoxelShape (class_265): a list of boxes (minX, minY, minZ, maxX, maxY, maxZ).
package net.minecraft;

import java.util.List;

public record class_265(List<double[]> boxes) {
}
