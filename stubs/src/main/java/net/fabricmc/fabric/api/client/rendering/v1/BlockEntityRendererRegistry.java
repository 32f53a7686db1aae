// Stand-in for Fabric API's BlockEntityRendererRegistry: keeps each renderer factory by block entity type.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_11954;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;

public final class BlockEntityRendererRegistry {
    private static final Map<class_2591<?>, class_5614<?, ?>> FACTORIES = new LinkedHashMap<>();

    private BlockEntityRendererRegistry() {
    }

    public static <E extends class_2586, S extends class_11954> void register(class_2591<E> type, class_5614<E, S> factory) {
        FACTORIES.put(type, factory);
    }

    /**
     * Fabric's registry offers no read-back of its factories; this stub adds one.
     */
    public static Map<class_2591<?>, class_5614<?, ?>> factories() {
        return Collections.unmodifiableMap(FACTORIES);
    }
}
