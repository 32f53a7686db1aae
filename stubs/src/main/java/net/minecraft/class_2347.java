// Stand-in for Minecraft's ItemDispenserBehavior (block/dispenser/ItemDispenserBehavior): spits a stack out as an item entity.
package net.minecraft;

public class class_2347 {
    public static void method_10134(class_1937 world, class_1799 stack, int speed, class_2350 side, class_243 pos) {
        double y = pos.y() - (side.method_10166() == class_2350.class_2351.field_11052 ? 0.125 : 0.15625);
        world.spawnEntity(new class_1542(world, pos.x(), y, pos.z(), stack));
    }
}
