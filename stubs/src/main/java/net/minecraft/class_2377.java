// Stand-in for Minecraft's HopperBlock (block/HopperBlock): a hopper facing down or sideways, ticking its block entity.
package net.minecraft;

public class class_2377 extends class_2237 {
    public static final class_2754<class_2350> field_11129 = class_2754.method_11848("facing", class_2350.class,
            d -> d != class_2350.field_11036);

    public class_2377(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(field_11129, class_2350.field_11033));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11129);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2614(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Always gives a ticker, whereas Minecraft gives null on the client and checks that the
        // block entity type is the hopper's.
        return (w, pos, st, be) -> class_2614.serverTick(w, pos, st, (class_2614) be);
    }
}
