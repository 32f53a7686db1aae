// Stand-in for Minecraft's ComparatorBlock (block/ComparatorBlock): FACING at its input; reads that block's comparator output, else its emitted power, into its block entity and emits it forward. No modes.
package net.minecraft;

public class class_2286 extends class_2237 {
    public static final class_2754<class_2350> field_11177 = class_2741.field_12481;

    public class_2286(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2599(pos, state);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
        method_9612(state, world, pos, this, null, moved);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 source,
            class_9904 orientation, boolean moved) {
        if (!(world.method_8321(pos) instanceof class_2599 comparator)) return;
        class_2350 input = state.method_11654(field_11177);
        class_2338 inputPos = pos.method_10093(input);
        class_2680 read = world.method_8320(inputPos);
        // Minecraft's comparator also reads a container behind a solid block; this looks only at
        // the adjacent block.
        int signal = read.method_26204().method_9498(read)
                ? read.method_26176(world, inputPos, input.method_10153()) : world.method_49808(inputPos, input);
        // The output changes at once, while Minecraft's comparator applies it two game ticks
        // later.
        if (signal != comparator.method_11071()) {
            comparator.setOutputSignal(signal);
            world.method_8408(pos, this);
        }
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return direction == state.method_11654(field_11177) && world.method_8321(pos) instanceof class_2599 comparator
                ? comparator.method_11071() : 0;
    }
}
