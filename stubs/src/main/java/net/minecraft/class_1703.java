// Stand-in for Minecraft's ScreenHandler (screen/ScreenHandler): slots, player slots, properties, buttons and vanilla insertItem.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    private final class_3917<?> type;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> getType() {
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    /** The 27 main slots in three rows from (left, top), then the hotbar 58 pixels lower. */
    protected void method_61624(class_1661 inventory, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                method_7621(new class_1735(inventory, column + (row + 1) * 9, left + column * 18, top + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            method_7621(new class_1735(inventory, column, left + column * 18, top + 58));
        }
    }

    protected static void method_17359(class_1263 inventory, int expectedSize) {
        if (inventory.method_5439() < expectedSize) {
            throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
        }
    }

    protected static void method_17361(class_3913 data, int expectedCount) {
        if (data.method_17389() < expectedCount) {
            throw new IllegalArgumentException("Container data count " + data.method_17389() + " is smaller than expected " + expectedCount);
        }
    }

    /** Registers values for syncing; the stand-in's screens share the server-side menu, so nothing is copied. */
    protected void method_17360(class_3913 data) {
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public boolean method_7604(class_1657 player, int id) {
        return false;
    }

    /**
     * Empty here; the game's version gives the held cursor stack back to the player or drops it.
     */
    public void method_7595(class_1657 player) {
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** Merges into matching stacks in [start, end), then fills the first empty slot; reversed when fromLast. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int i = fromLast ? end - 1 : start; !stack.method_7960() && (fromLast ? i >= start : i < end); i += fromLast ? -1 : 1) {
            class_1735 slot = field_7761.get(i);
            class_1799 present = slot.method_7677();
            if (present.method_7960() || !class_1799.method_31577(stack, present)) continue;
            int room = slot.getMaxItemCount(present) - present.method_7947();
            if (room <= 0) continue;
            int amount = Math.min(room, stack.method_7947());
            stack.method_7934(amount);
            present.method_7933(amount);
            slot.method_7668();
            moved = true;
        }
        for (int i = fromLast ? end - 1 : start; !stack.method_7960() && (fromLast ? i >= start : i < end); i += fromLast ? -1 : 1) {
            class_1735 slot = field_7761.get(i);
            // Skips the slot's insert check; the game only fills an empty slot that accepts the
            // stack.
            if (!slot.method_7677().method_7960()) continue;
            slot.method_53512(stack.split(Math.min(stack.method_7947(), slot.getMaxItemCount(stack))));
            slot.method_7668();
            moved = true;
            break;
        }
        return moved;
    }
}
