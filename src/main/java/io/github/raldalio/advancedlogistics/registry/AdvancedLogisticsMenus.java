/*
 * Registers the mod's five menu types and stores each one in a static field. The ids are literal
 * strings that match the name constants in AdvancedLogisticsBlocks. The relief valve and splitter
 * share BufferMenu, and the item elevator reuses CopperPipeMenu. Each of these passes its own
 * type, so menus of different blocks stay distinct.
 */
package io.github.raldalio.advancedlogistics.registry;

import io.github.raldalio.advancedlogistics.menu.BufferMenu;
import io.github.raldalio.advancedlogistics.menu.CopperPipeMenu;
import io.github.raldalio.advancedlogistics.menu.ItemSorterMenu;

import java.util.function.BiFunction;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2378;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/** Menu registrations. */
public final class AdvancedLogisticsMenus {

    private AdvancedLogisticsMenus() {}

    /**
     * All of these are null until register runs.
     */
    public static class_3917<CopperPipeMenu> COPPER_PIPE;
    public static class_3917<ItemSorterMenu> ITEM_SORTER;
    public static class_3917<BufferMenu> RELIEF_VALVE;
    public static class_3917<BufferMenu> SPLITTER;
    public static class_3917<CopperPipeMenu> ITEM_ELEVATOR;

    public static void register() {
        COPPER_PIPE = class_2378.method_10230(class_7923.field_41187, AdvancedLogisticsBlocks.id("copper_pipe"),
                create(CopperPipeMenu::new));
        ITEM_SORTER = class_2378.method_10230(class_7923.field_41187, AdvancedLogisticsBlocks.id("item_sorter"),
                create(ItemSorterMenu::new));
        // The lambda reads RELIEF_VALVE only when a menu is created, which is after this
        // assignment, so the menu gets the registered type rather than null; the same holds for
        // SPLITTER and ITEM_ELEVATOR below.
        RELIEF_VALVE = class_2378.method_10230(class_7923.field_41187, AdvancedLogisticsBlocks.id("relief_valve"),
                create((id, inv) -> new BufferMenu(RELIEF_VALVE, id, inv)));
        SPLITTER = class_2378.method_10230(class_7923.field_41187, AdvancedLogisticsBlocks.id("splitter"),
                create((id, inv) -> new BufferMenu(SPLITTER, id, inv)));
        ITEM_ELEVATOR = class_2378.method_10230(class_7923.field_41187, AdvancedLogisticsBlocks.id("item_elevator"),
                create((id, inv) -> new CopperPipeMenu(ITEM_ELEVATOR, id, inv)));
    }

    /** Wraps the factory in a menu type with the vanilla feature set. */
    private static <M extends class_1703> class_3917<M> create(
            BiFunction<Integer, class_1661, M> factory) {
        // factory::apply adapts the BiFunction to the constructor's factory parameter, boxing the
        // menu id to Integer.
        return new class_3917<>(factory::apply, class_7701.field_40182);
    }
}
