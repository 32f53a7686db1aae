// Stand-in for Minecraft's DispenserBlock (block/DispenserBlock): the registry of dispenser behaviours by item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2315 {
    public static final Map<class_1792, class_2347> BEHAVIORS = new HashMap<>();

    private class_2315() {
    }

    public static void method_10009(class_1935 item, class_2347 behavior) {
        BEHAVIORS.put(item.method_8389(), behavior);
    }
}
