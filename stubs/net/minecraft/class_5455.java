// Stand-in for Minecraft's DynamicRegistryManager (class_5455): finds the registries of Registries by key.
package net.minecraft;

public class class_5455 implements class_7225.class_7874 {
    /** getWrapperOrThrow(key) */
    @SuppressWarnings("unchecked")
    public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryKey) {
        for (class_2378<?> registry : class_7923.ALL) {
            if (registry.method_30517().equals(registryKey)) {
                return (class_7225.class_7226<T>) registry;
            }
        }
        throw new IllegalStateException("Missing registry " + registryKey.value());
    }
}
