// Stand-in for Minecraft's HandledScreens (client/gui/screen/ingame/HandledScreens): screen providers by menu type.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, Provider<?, ?>> PROVIDERS = new LinkedHashMap<>();

    private class_3929() {
    }

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, Provider<M, U> provider) {
        // In this stub a second registration for a type silently replaces the first, while
        // Minecraft's HandledScreens throws IllegalStateException.
        PROVIDERS.put(type, provider);
    }

    public static Map<class_3917<?>, Provider<?, ?>> providers() {
        return Collections.unmodifiableMap(PROVIDERS);
    }

    /** With the client booted, opens the screen registered for the menu's type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void open(class_1703 handler, class_1657 player, class_2561 title) {
        class_310 client = class_310.getInstance();
        Provider provider = PROVIDERS.get(handler.getType());
        if (client == null || provider == null) return;
        client.player = player;
        client.setScreen(provider.create(handler, player.method_31548(), title));
    }

    @FunctionalInterface
    public interface Provider<T extends class_1703, U extends class_465<T>> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
