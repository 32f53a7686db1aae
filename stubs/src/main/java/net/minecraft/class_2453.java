// Stand-in for Minecraft's RedstoneLampBlock (block/RedstoneLampBlock): LIT follows the power at it, on placement and on neighbour updates.
package net.minecraft;

public class class_2453 extends class_2248 {
    public static final class_2746 field_11413 = class_2741.LIT;

    public class_2453(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11413, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11413);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
        method_9612(state, world, pos, this, null, moved);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 source,
            class_9904 orientation, boolean moved) {
        boolean lit = world.method_49803(pos);
        // Goes dark at once, whereas Minecraft's lamp switches off through a tick scheduled four
        // ticks later.
        if (lit != state.method_11654(field_11413)) world.method_8652(pos, state.method_11657(field_11413, lit), 2);
    }
}
