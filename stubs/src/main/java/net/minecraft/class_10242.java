// Stand-in for Minecraft's MinecartDispenserBehavior (block/dispenser/MinecartDispenserBehavior): a dispenser behaviour for a cart type; dispensing is not modelled.
package net.minecraft;

public class class_10242 extends class_2347 {
    public class_10242(class_1299<?> type) {
    }
}
