// Stand-in for Minecraft's RepeaterBlock (block/RepeaterBlock): FACING at its input; while that side emits toward it, it is POWERED and emits 15 forward. No delay or locking.
package net.minecraft;

public class class_2462 extends class_2248 {
    public static final class_2754<class_2350> field_11177 = class_2741.field_12481;

    public class_2462(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12484, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, class_2741.field_12484);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
        method_9612(state, world, pos, this, null, moved);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 source,
            class_9904 orientation, boolean moved) {
        class_2350 input = state.method_11654(field_11177);
        // Reads only the power emitted toward it, whereas Minecraft's gate also takes an adjacent
        // wire's POWER level directly when that is higher.
        boolean powered = world.method_49808(pos.method_10093(input), input) > 0;
        if (powered != state.method_11654(class_2741.field_12484)) {
            world.method_8652(pos, state.method_11657(class_2741.field_12484, powered), 3);
        }
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return state.method_11654(class_2741.field_12484) && direction == state.method_11654(field_11177) ? 15 : 0;
    }
}
