// Replacement for the maker's maltcore ItemSink: inserts into a block entity inventory through one face.
package io.github.raldalio.maltcore.transfer;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2614;

public final class ItemSink {
    private ItemSink() {
    }

    /** Whether the whole stack went into the block entity inventory at pos through side. */
    public static boolean insertOne(class_1937 world, class_2338 pos, class_2350 side, class_1799 stack) {
        if (!(world.method_8321(pos) instanceof class_1263 inventory)) return false;
        return class_2614.method_11260(null, inventory, stack.method_7972(), side).method_7960();
    }
}
