// Stand-in for Minecraft's ResourceReloader (class_3302).
package net.minecraft;

public interface class_3302 {
}
