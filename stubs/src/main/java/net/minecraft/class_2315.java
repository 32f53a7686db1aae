// Stand-in for Minecraft's DispenserBlock (block/DispenserBlock): keeps the behaviour registrations by item; dispensing is not modelled.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2315 {
    private static final Map<class_1792, class_2347> BEHAVIORS = new LinkedHashMap<>();

    private class_2315() {
    }

    public static void method_10009(class_1935 item, class_2347 behavior) {
        BEHAVIORS.put(item.method_8389(), behavior);
    }

    public static Map<class_1792, class_2347> behaviors() {
        return Collections.unmodifiableMap(BEHAVIORS);
    }
}
