// Stand-in for Minecraft's StateManager (class_2689) and its Builder, which collects a block's properties.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2689 {
    public static class class_2690<O, S> {
        final List<class_2769<?>> properties = new ArrayList<>();

        /** add(properties...) */
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            // Duplicates are kept; Minecraft rejects a repeated property name.
            Collections.addAll(properties, added);
            return this;
        }
    }
}
