// Stand-in for Minecraft's WorldView (world/WorldView), with RedstoneView's power queries.
package net.minecraft;

public interface class_4538 extends class_1922 {
    boolean method_8608();

    /** The power the block at pos emits toward the asker; direction points from the asker to it. */
    default int method_49808(class_2338 pos, class_2350 direction) {
        class_2680 state = method_8320(pos);
        return state.method_26204().method_9524(state, this, pos, direction);
    }

    default boolean method_49803(class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            if (method_49808(pos.method_10093(direction), direction) > 0) return true;
        }
        return false;
    }
}
