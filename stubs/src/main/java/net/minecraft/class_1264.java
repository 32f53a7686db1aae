// Stand-in for Minecraft's ItemScatterer (util/ItemScatterer): spills an inventory as item entities.
package net.minecraft;

public final class class_1264 {
    private class_1264() {
    }

    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_7960()) continue;
            world.spawnEntity(new class_1542(world, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack.method_7972()));
        }
    }
}
