// Stand-in for Minecraft's BlockEntity (class_2586): its position, cached state and world, and
// its NBT written through writeNbt and read through readNbt.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586 {
    private final class_2338 pos;
    private class_2680 cachedState;
    private class_1937 world;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        // The type is ignored here; Minecraft keeps it for getType.
        this.pos = pos;
        this.cachedState = state;
    }

    /** writeNbt(nbt, registries) */
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    /** readNbt(nbt, registries) */
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    /** createNbt(registries) */
    public final class_2487 method_38244(class_7225.class_7874 registryLookup) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registryLookup);
        return nbt;
    }

    /** read(nbt, registries): loads the entity from NBT */
    public final void read(class_2487 nbt, class_7225.class_7874 registryLookup) {
        method_11014(nbt, registryLookup);
    }

    /** toInitialChunkDataNbt(registries) */
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return new class_2487();
    }

    /** toUpdatePacket() */
    @Nullable
    public class_2596<class_2602> method_38235() {
        return null;
    }

    /** markDirty(): nothing is saved to disk here */
    public void method_5431() {
    }

    /** hasWorld() */
    public boolean method_11002() {
        return world != null;
    }

    /** getWorld() */
    public class_1937 method_10997() {
        return world;
    }

    void setWorld(class_1937 world) {
        this.world = world;
    }

    /** getPos() */
    public class_2338 method_11016() {
        return pos;
    }

    /** getCachedState() */
    public class_2680 method_11010() {
        return cachedState;
    }

    void setCachedState(class_2680 state) {
        this.cachedState = state;
    }
}
