// Stand-in for Minecraft's Element (class_364): a child of a screen.
package net.minecraft;

public interface class_364 {
}
