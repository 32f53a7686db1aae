// Stand-in for Minecraft's WorldView (world/WorldView), with RedstoneView's power queries: a solid block passes on the strong power it receives.
package net.minecraft;

public interface class_4538 extends class_1922 {
    boolean method_8608();

    /**
     * The power the block at pos emits toward the asker; direction points from the asker to it. A
     * solid block also passes on the strongest strong power it receives.
     */
    default int method_49808(class_2338 pos, class_2350 direction) {
        class_2680 state = method_8320(pos);
        int power = state.method_26204().method_9524(state, this, pos, direction);
        if (!state.method_26204().isSolid(state, this, pos)) return power;
        for (class_2350 side : class_2350.values()) {
            class_2680 neighbour = method_8320(pos.method_10093(side));
            power = Math.max(power, neighbour.method_26204().method_9603(neighbour, this, pos.method_10093(side), side));
        }
        return power;
    }

    default boolean method_49803(class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            if (method_49808(pos.method_10093(direction), direction) > 0) return true;
        }
        return false;
    }
}
