// Stand-in for Minecraft's RegistryWrapper (class_7225) and its WrapperLookup and Impl.
package net.minecraft;

public interface class_7225<T> {
    /** WrapperLookup: the registries by key. */
    interface class_7874 {
    }

    /** Impl: one registry's entries, with getOrThrow(tag) from RegistryEntryLookup. */
    interface class_7226<T> {
        class_6885.class_6888<T> method_46735(class_6862<T> tag);
    }
}
