// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (class_2622): the entity's position and the NBT
// it sends to clients.
package net.minecraft;

public record class_2622(class_2338 pos, class_2487 nbt) implements class_2596<class_2602> {
    /** create(blockEntity): keeps the entity's toInitialChunkDataNbt */
    public static class_2622 method_38585(class_2586 blockEntity) {
        class_1937 world = blockEntity.method_10997();
        return new class_2622(blockEntity.method_11016(), blockEntity.method_16887(world == null ? null : world.method_30349()));
    }
}
