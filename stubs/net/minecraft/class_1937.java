// Stand-in for Minecraft's World (class_1937): block states and block entities by position (air where
// nothing was set), the items dropped in it, and a record of the sounds, particles and updates asked for.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1922 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819(0);
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1542> droppedItems = new ArrayList<>();
    /** What playSound, addParticle, spawnParticles and updateListeners were asked, one line each. */
    public final List<String> events = new ArrayList<>();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    /** isClient() */
    public boolean method_8608() {
        return field_9236;
    }

    /** getBlockState(pos) */
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /** getBlockEntity(pos) */
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** setBlockState(pos, state) */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /** setBlockState(pos, state, flags): a BlockEntityProvider's block gets its entity; the same block keeps it */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Flags are ignored here; Minecraft uses them for neighbour and client updates.
        class_2680 old = method_8320(pos);
        if (state.method_26215()) states.remove(pos);
        else states.put(pos, state);
        class_2586 entity = blockEntities.get(pos);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 created = provider.method_10123(pos, state);
                created.setWorld(this);
                blockEntities.put(pos, created);
            }
        } else if (entity != null) {
            entity.setCachedState(state);
        }
        // Always true here; Minecraft returns false when the state is unchanged.
        return true;
    }

    /** breakBlock(pos, drop, breaker): removes the block and leaves its drops in the world */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        if (drop) {
            // Drops are made on a client world too; Minecraft drops only on the server.
            for (class_1799 stack : class_2248.method_9562(state, this instanceof class_3218 server ? server : null, pos, method_8321(pos))) {
                class_1542 item = new class_1542(this, stack);
                item.setPosition(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
                droppedItems.add(item);
            }
        }
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /** updateListeners(pos, oldState, newState, flags) */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        events.add("updateListeners " + pos);
    }

    /** playSound(except, pos, sound, category, volume, pitch) */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add("playSound " + sound.id());
    }

    /** playSound(except, x, y, z, sound, category, volume, pitch) */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add("playSound " + sound.id());
    }

    /** addParticle(effect, x, y, z, vx, vy, vz) */
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        events.add("addParticle " + effect.id());
    }

    /** getRegistryManager() */
    public class_5455 method_30349() {
        return new class_5455();
    }
}
