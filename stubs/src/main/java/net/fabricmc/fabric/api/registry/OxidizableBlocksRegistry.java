// Stand-in for Fabric API's OxidizableBlocksRegistry: hands the pairs to the vanilla axe and honeycomb maps.
package net.fabricmc.fabric.api.registry;

import net.minecraft.class_2248;
import net.minecraft.class_5953;
import net.minecraft.class_5955;

public final class OxidizableBlocksRegistry {
    private OxidizableBlocksRegistry() {
    }

    public static void registerOxidizableBlockPair(class_2248 less, class_2248 more) {
        class_5955.OXIDATION_DECREASES.put(more, less);
    }

    public static void registerWaxableBlockPair(class_2248 unwaxed, class_2248 waxed) {
        class_5953.UNWAXED_TO_WAXED.put(unwaxed, waxed);
        class_5953.WAXED_TO_UNWAXED.put(waxed, unwaxed);
    }
}
