// Stand-in for Minecraft's DispenserBlock (block/DispenserBlock): takes behaviour registrations; dispensing is not modelled.
package net.minecraft;

public final class class_2315 {
    private class_2315() {
    }

    public static void method_10009(class_1935 item, class_2347 behavior) {
    }
}
