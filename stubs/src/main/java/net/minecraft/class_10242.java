// Stand-in for Minecraft's MinecartDispenserBehavior (block/dispenser/MinecartDispenserBehavior): names the cart type a dispenser places.
package net.minecraft;

public class class_10242 extends class_2347 {
    private final class_1299<?> type;

    public class_10242(class_1299<?> type) {
        this.type = type;
    }

    public class_1299<?> type() {
        return type;
    }
}
