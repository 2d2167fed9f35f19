// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server, with its permission
// level, the payloads its client received, and what it does (use and break blocks, use items, attack).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public int permissionLevel;
    public final List<class_8710> received = new ArrayList<>();
    /** Called with each message the player is sent; the start prints them. */
    public Consumer<class_2561> messageListener = message -> {};

    public class_3222(MinecraftServer server, class_3218 world, int permissionLevel) {
        super(world);
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_3218 getServerWorld() {
        return (class_3218) method_37908();
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        super.method_7353(message, overlay);
        messageListener.accept(message);
    }

    /** Uses the held item on a block: UseBlockCallback first; when every listener passes, the item's useOnBlock. */
    public class_1269 useBlock(class_1268 hand, class_2338 pos) {
        class_3965 hit = new class_3965(pos);
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(this, method_37908(), hand, hit);
        if (result != class_1269.field_5811) return result;
        return method_5998(hand).method_7909().method_7884(new class_1838(this, hand, hit));
    }

    /** Uses the held item in the air: UseItemCallback with the given world (the client's, for the client's side). */
    public class_1271<class_1799> useItem(class_1937 world, class_1268 hand) {
        return UseItemCallback.EVENT.invoker().interact(this, world, hand);
    }

    /** Breaks a block: onBreak, removal of the block and its entity, then PlayerBlockBreakEvents.AFTER. */
    public boolean breakBlock(class_2338 pos) {
        class_1937 world = method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return false;
        class_2586 blockEntity = world.method_8321(pos);
        // No PlayerBlockBreakEvents.BEFORE fires here, so no listener can cancel the break, unlike
        // the game with Fabric API.
        class_2680 broken = state.method_26204().method_9576(world, pos, state, this);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, this, pos, broken, blockEntity);
        return true;
    }

    /** Attacks with the main hand: AttackEntityCallback; when it passes, the attack-damage attribute hurts a
     *  living target, and a kill fires AFTER_KILLED_OTHER_ENTITY. */
    public class_1269 attack(class_1297 target) {
        class_1269 result = AttackEntityCallback.EVENT.invoker().interact(this, method_37908(), class_1268.field_5808, target, new class_3966());
        if (result == class_1269.field_5811 && target instanceof class_1309 living && !living.isDead()) {
            // Health drops by the raw attack damage; the game also applies armour, enchantments
            // and cooldown.
            living.setHealth(living.method_6032() - (float) method_45325(class_5134.field_23721));
            if (living.isDead()) {
                ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(getServerWorld(), this, living);
            }
        }
        return result;
    }
}
