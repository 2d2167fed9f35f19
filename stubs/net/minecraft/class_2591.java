// Stand-in for Minecraft's BlockEntityType (class_2591), its Builder and BlockEntityFactory: a registered
// type; the world makes the entities through their block's createBlockEntity.
package net.minecraft;

public class class_2591<T extends class_2586> {
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> {
        /** Builder.create(factory, blocks...) */
        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            // Factory and blocks are dropped here; Minecraft's builder keeps both.
            return new class_2592<>();
        }

        public class_2591<T> build() {
            return new class_2591<>();
        }
    }
}
