// Replacement for the maker's maltcore ItemSource: takes one item out of a block entity inventory through one face.
package io.github.raldalio.maltcore.transfer;

import java.util.function.Predicate;
import java.util.stream.IntStream;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

public final class ItemSource {
    private ItemSource() {
    }

    /** One item the filter accepts, taken through side, or the empty stack. */
    public static class_1799 extractOne(class_1937 world, class_2338 pos, class_2350 side, Predicate<class_1799> filter) {
        if (!(world.method_8321(pos) instanceof class_1263 inventory)) return class_1799.field_8037;
        int[] slots = inventory instanceof class_1278 sided ? sided.method_5494(side)
                : IntStream.range(0, inventory.method_5439()).toArray();
        for (int slot : slots) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_7960() || !filter.test(stack)
                    || inventory instanceof class_1278 sided && !sided.method_5493(slot, stack, side)) {
                continue;
            }
            class_1799 taken = inventory.method_5434(slot, 1);
            inventory.method_5431();
            return taken;
        }
        return class_1799.field_8037;
    }
}
