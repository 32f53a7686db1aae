/*
 * Registers the incinerator minecart entity type under the mod's namespace and keeps it in a
 * static field. register must run before AdvancedLogisticsBlocks.registerItems, which reads
 * INCINERATOR_MINECART_TYPE to build the minecart item; until then the field is null.
 */
package io.github.raldalio.advancedlogistics.registry;

import io.github.raldalio.advancedlogistics.entity.IncineratorMinecart;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class AdvancedLogisticsEntities {
    private AdvancedLogisticsEntities() {
    }

    public static final String INCINERATOR_MINECART = "incinerator_minecart";

    public static class_1299<IncineratorMinecart> INCINERATOR_MINECART_TYPE;

    public static void register() {
        // The same key is the registry key and is also passed to the builder through method_5905,
        // so both name the entity identically.
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, AdvancedLogisticsBlocks.id(INCINERATOR_MINECART));
        INCINERATOR_MINECART_TYPE = class_2378.method_39197(
                class_7923.field_41177,
                key,
                class_1299.class_1300.method_5903(IncineratorMinecart::new, class_1311.field_17715)
                        .method_17687(0.98F, 0.7F)
                        .method_27299(8)
                        .method_5905(key));
    }
}
