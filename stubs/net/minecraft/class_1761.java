// Stand-in for Minecraft's ItemGroup (class_1761) and its Entries.
package net.minecraft;

public class class_1761 {
    /** ItemGroup.Entries */
    public interface class_7704 {
    }
}
