// Stand-in for Minecraft's RedstoneWireBlock (block/RedstoneWireBlock): takes the strongest power beside it, a wire's less one; emits down and sideways. No shapes or connections.
package net.minecraft;

public class class_2457 extends class_2248 {
    public static final class_2758 field_11432 = class_2741.field_12511;

    public class_2457(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11432);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
        method_9612(state, world, pos, this, null, moved);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 source,
            class_9904 orientation, boolean moved) {
        int power = 0;
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbourPos = pos.method_10093(direction);
            class_2680 neighbour = world.method_8320(neighbourPos);
            // Reads all six adjacent blocks, counting wires straight above and below, while
            // Minecraft's wire skips those and reads wires one step up or down diagonally.
            power = Math.max(power, neighbour.method_26204() instanceof class_2457
                    ? neighbour.method_11654(field_11432) - 1 : world.method_49808(neighbourPos, direction));
        }
        power = class_3532.method_15340(power, 0, 15);
        if (power != state.method_11654(field_11432)) world.method_8652(pos, state.method_11657(field_11432, power), 3);
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return direction != class_2350.field_11033 ? state.method_11654(field_11432) : 0;
    }
}
