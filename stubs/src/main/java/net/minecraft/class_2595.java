// Stand-in for Minecraft's ChestBlockEntity (block/entity/ChestBlockEntity): 27 slots.
package net.minecraft;

import java.util.Set;

/**
 * No lid or viewer tracking.
 */
public class class_2595 extends class_2624 {
    static final class_2591<class_2595> TYPE = new class_2591<>(Set.of(class_2246.field_10034));

    public class_2595(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state, 27);
    }
}
