// Stand-in for Minecraft's ChestBlock (block/ChestBlock): a single 27-slot chest.
package net.minecraft;

public class class_2281 extends class_2237 {
    public class_2281(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2595(pos, state);
    }

    /** A chest cannot open while a solid block sits on top of it. */
    public static boolean method_9756(class_1922 world, class_2338 pos) {
        return method_16361(world, pos.method_10084());
    }
}
