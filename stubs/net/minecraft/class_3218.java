// Stand-in for Minecraft's ServerWorld (class_3218): a server world with its players and the structure
// starts it holds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<class_3222> players = new ArrayList<>();
    /** Structure starts placed in this world: the structure's id and its position. */
    public final List<class_2794.Start> structureStarts = new ArrayList<>();
    private final class_3215 chunkManager = new class_3215(new class_2794());

    public class_3218() {
        super(false);
    }

    /** getPlayers() */
    public List<class_3222> method_18456() {
        return players;
    }

    /** getChunkManager() */
    public class_3215 method_14178() {
        return chunkManager;
    }

    /** spawnParticles(effect, x, y, z, count, dx, dy, dz, speed) */
    public int method_14199(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Returns count; the game returns how many players were sent the particles.
        events.add("spawnParticles " + effect.id() + " x" + count);
        return count;
    }
}
