// Stand-in for Minecraft's ServerChunkManager (class_3215).
package net.minecraft;

public record class_3215(class_2794 generator) {
    /** getChunkGenerator() */
    public class_2794 method_12129() {
        return generator;
    }
}
