// Stand-in for Minecraft's Direction (class_2350).
package net.minecraft;

public enum class_2350 {
    /**
     * Only four of Minecraft's six directions exist here.
     */
    field_11043, field_11035, field_11039, field_11034
}
