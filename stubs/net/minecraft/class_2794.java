// Stand-in for Minecraft's ChunkGenerator (class_2794): finds the nearest structure start the world holds.
package net.minecraft;

import com.mojang.datafixers.util.Pair;

public class class_2794 {
    /** A structure start: which structure, and where. */
    public record Start(class_2960 structure, class_2338 pos) {
    }

    /** locateStructure(world, structures, center, radius in chunks, skipReferenced): nearest start among structures, or null */
    public Pair<class_2338, class_6880<class_3195>> method_12103(class_3218 world, class_6885<class_3195> structures, class_2338 center, int radius, boolean skipReferencedStructures) {
        Pair<class_2338, class_6880<class_3195>> nearest = null;
        double best = Double.MAX_VALUE;
        for (class_6880<class_3195> entry : structures) {
            for (Start start : world.structureStarts) {
                int chunkDx = Math.abs((start.pos().method_10263() >> 4) - (center.method_10263() >> 4));
                int chunkDz = Math.abs((start.pos().method_10260() >> 4) - (center.method_10260() >> 4));
                double distance = start.pos().method_10262(center);
                // Ignores skipReferencedStructures and finds only starts the world lists;
                // Minecraft also searches chunks not yet generated.
                if (start.structure().equals(entry.id()) && chunkDx <= radius && chunkDz <= radius && distance < best) {
                    best = distance;
                    nearest = Pair.of(start.pos(), entry);
                }
            }
        }
        return nearest;
    }
}
