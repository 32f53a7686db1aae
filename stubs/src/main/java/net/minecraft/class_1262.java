// Stand-in for Minecraft's Inventories (inventory/Inventories): slot helpers and saving a stack list.
package net.minecraft;

import java.util.List;

public final class class_1262 {
    private class_1262() {
    }

    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        return slot >= 0 && slot < stacks.size() && !stacks.get(slot).method_7960() && amount > 0
                ? stacks.get(slot).split(amount) : class_1799.field_8037;
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    /** Writes the non-empty stacks under "Items", each with its slot. */
    public static void method_5426(class_11372 view, class_2371<class_1799> stacks) {
        // Keys the slots as strings in one compound, where the game writes a list of entries that
        // each carry a Slot value.
        class_2487 items = new class_2487();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (!stacks.get(slot).method_7960()) items.put(Integer.toString(slot), stacks.get(slot).method_7972());
        }
        view.put("Items", items);
    }

    public static void method_5429(class_11368 view, class_2371<class_1799> stacks) {
        if (!(view.get("Items") instanceof class_2487 items)) return;
        items.forEach((slot, stack) -> {
            int index = Integer.parseInt(slot);
            if (index < stacks.size()) stacks.set(index, ((class_1799) stack).method_7972());
        });
    }
}
