// Stand-in for Minecraft's Structure (class_3195): a worldgen structure known by its id.
package net.minecraft;

public record class_3195(class_2960 id) {
}
