// Stand-in for Minecraft's PlayerEntity (class_1657): experience levels, creative flag, inventory
// (its selected slot is the main hand) and the messages sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public int field_7520;
    private boolean creative;
    private final class_1661 inventory = new class_1661(this);
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_1937 world) {
        super(world, 20);
    }

    /** addExperienceLevels(levels): never below 0 */
    public void method_7316(int levels) {
        field_7520 = Math.max(0, field_7520 + levels);
    }

    /** isCreative() */
    public boolean method_7337() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    /** getInventory() */
    public class_1661 method_31548() {
        return inventory;
    }

    /** sendMessage(text, overlay) */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    /** dropItem(stack, retainOwnership): an item entity left in the world at the player */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 entity = new class_1542(method_37908(), stack.method_7972());
        entity.setPosition(method_23317(), method_23318(), method_23321());
        method_37908().droppedItems.add(entity);
        stack.method_7939(0);
        return entity;
    }

    /** getStackInHand(hand) */
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.main[inventory.selectedSlot] : inventory.offHand;
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.main[inventory.selectedSlot] = stack;
        else inventory.offHand = stack;
    }
}
