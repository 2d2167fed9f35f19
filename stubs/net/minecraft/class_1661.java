// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots (the selected one is the main
// hand) and the off hand.
package net.minecraft;

import java.util.Arrays;
import java.util.function.Predicate;

public class class_1661 implements class_1263 {
    public final class_1799[] main = new class_1799[36];
    public class_1799 offHand = class_1799.field_8037;
    public int selectedSlot;
    private final class_1657 player;

    public class_1661(class_1657 player) {
        this.player = player;
        Arrays.fill(main, class_1799.field_8037);
    }

    /** insertStack(stack): merges into like stacks, then fills free slots; false when some is left */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        int max = stack.method_7909().getMaxCount();
        for (class_1799 slot : main) {
            if (stack.method_7960()) break;
            // Only this one component must match here; Minecraft merges only stacks whose
            // components are all equal.
            if (!slot.method_7960() && slot.method_7909() == stack.method_7909() && slot.method_7947() < max
                    && java.util.Objects.equals(slot.method_57824(class_9334.field_49628), stack.method_57824(class_9334.field_49628))) {
                int moved = Math.min(max - slot.method_7947(), stack.method_7947());
                slot.method_7939(slot.method_7947() + moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < main.length && !stack.method_7960(); i++) {
            if (main[i].method_7960()) {
                main[i] = stack.method_7972();
                stack.method_7939(0);
            }
        }
        return stack.method_7960();
    }

    /** offerOrDrop(stack): what does not fit is dropped at the player */
    public void method_7398(class_1799 stack) {
        if (!method_7394(stack)) {
            player.method_7328(stack, false);
        }
    }

    /** contains(stack): any slot holds that item */
    public boolean method_7379(class_1799 stack) {
        if (!offHand.method_7960() && offHand.method_31574(stack.method_7909())) return true;
        for (class_1799 slot : main) {
            if (!slot.method_7960() && slot.method_31574(stack.method_7909())) return true;
        }
        return false;
    }

    /** remove(predicate, maxCount, craftingInventory): removes up to maxCount matching items, returns how many */
    public int method_29280(Predicate<class_1799> predicate, int maxCount, class_1263 craftingInventory) {
        // A maxCount of 0 gives 0 here; Minecraft then removes nothing and counts every match.
        int removed = 0;
        for (class_1799 slot : main) {
            if (removed >= maxCount) break;
            if (!slot.method_7960() && predicate.test(slot)) {
                int taken = Math.min(maxCount - removed, slot.method_7947());
                slot.method_7934(taken);
                removed += taken;
            }
        }
        return removed;
    }

    public int count(class_1792 item) {
        int count = 0;
        for (class_1799 slot : main) {
            if (slot.method_31574(item)) count += slot.method_7947();
        }
        return count;
    }
}
