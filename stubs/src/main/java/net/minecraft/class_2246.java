// Stand-in for Minecraft's Blocks (block/Blocks): the vanilla blocks the mod and its game tests name.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(settings().method_22488()));
    public static final class_2248 field_10340 = register("stone", new class_2248(settings()));
    public static final class_2248 field_10002 = register("redstone_block", new class_2248(settings()) {
        @Override
        protected boolean method_9506(class_2680 state) {
            return true;
        }

        @Override
        protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
            return 15;
        }
    });
    public static final class_2248 field_10523 = register("redstone_torch", new class_2248(settings().method_22488()) {
        @Override
        protected boolean method_9506(class_2680 state) {
            return true;
        }

        // This torch is always lit, while Minecraft's torch has a LIT property and turns off when
        // the block it hangs on is powered.
        @Override
        protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
            return direction != class_2350.field_11036 ? 15 : 0;
        }
    });
    public static final class_2248 field_10091 = register("redstone_wire", new class_2457(settings().method_22488()));
    public static final class_2248 field_10450 = register("repeater", new class_2462(settings().method_22488()));
    public static final class_2248 field_10377 = register("comparator", new class_2286(settings().method_22488()));
    public static final class_2248 field_10524 = register("redstone_lamp", new class_2453(settings()));
    /**
     * Here the rail is a plain block with no shape property, while Minecraft's rail has one and
     * bends to connect.
     */
    public static final class_2248 field_10167 = register("rail", new class_2248(settings().method_22488()));
    /** Its POWERED follows whether any neighbour emits power. */
    public static final class_2248 field_10546 = register("activator_rail", new class_2248(settings().method_22488()) {
        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(class_2741.field_12484);
        }

        @Override
        protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
            method_9612(state, world, pos, this, null, moved);
        }

        // Minecraft's activator rail also takes power passed along up to eight connected rails;
        // here only power reaching this rail counts.
        @Override
        protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 source,
                class_9904 orientation, boolean moved) {
            world.method_8652(pos, state.method_11657(class_2741.field_12484, world.method_49803(pos)), 3);
        }
    });
    public static final class_2248 field_10034 = register("chest", new class_2281(settings().method_22488()));
    public static final class_2248 field_10312 = register("hopper", new class_2377(settings().method_22488()));

    private class_2246() {
    }

    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637();
    }

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(name), block);
    }

    static boolean isRail(class_2680 state) {
        return state.method_27852(field_10167) || state.method_27852(field_10546);
    }
}
