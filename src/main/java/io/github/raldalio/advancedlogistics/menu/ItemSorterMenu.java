/*
 * Shows a sorter with three buffer slots and one config slot above the player inventory, plus two
 * flags held in a class_3913. method_7604 flips the flags for button ids TOGGLE_MATCH_BUTTON and
 * TOGGLE_INVERT_BUTTON, and matchByName() and invert() read them back. The constructor size-checks
 * and registers the container and data, and calls method_5435 with the player; method_7595 calls
 * method_5432.
 */
package io.github.raldalio.advancedlogistics.menu;

import io.github.raldalio.advancedlogistics.block.ItemSorterBlockEntity;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsMenus;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class ItemSorterMenu extends class_1703 {
    public static final int CONTAINER_SIZE = 4;
    public static final int BUFFER_SIZE = 3;
    public static final int CONFIG_SLOT = 3;
    public static final int TOGGLE_MATCH_BUTTON = 0;
    public static final int TOGGLE_INVERT_BUTTON = 1;
    public static final int SLOT_Y = 20;
    public static final int CONFIG_X = 26;
    public static final int BUFFER_X = 62;
    public static final int SLOT_STEP = 18;
    public static final int BUTTON_ROW_HEIGHT = 22;
    public static final int INVENTORY_Y = 73;

    private final class_1263 sorter;
    private final class_3913 data;

    public ItemSorterMenu(int containerId, class_1661 inventory) {
        // Without a real sorter, the menu gets a fresh class_1277 and class_3919, sized from
        // CONTAINER_SIZE and ItemSorterBlockEntity.DATA_COUNT.
        this(containerId, inventory, new class_1277(CONTAINER_SIZE), new class_3919(ItemSorterBlockEntity.DATA_COUNT));
    }

    public ItemSorterMenu(int containerId, class_1661 inventory, class_1263 sorter, class_3913 data) {
        super(AdvancedLogisticsMenus.ITEM_SORTER, containerId);
        method_17359(sorter, CONTAINER_SIZE);
        method_17361(data, ItemSorterBlockEntity.DATA_COUNT);
        this.sorter = sorter;
        this.data = data;
        sorter.method_5435(inventory.field_7546);

        for (int i = 0; i < BUFFER_SIZE; i++) {
            method_7621(new class_1735(sorter, i, BUFFER_X + i * SLOT_STEP, SLOT_Y));
        }
        // Added after the three buffer slots, so its menu index is 3, equal to CONFIG_SLOT, and
        // player slots begin at CONTAINER_SIZE.
        method_7621(new class_1735(sorter, CONFIG_SLOT, CONFIG_X, SLOT_Y) {
            @Override public int method_7675() { return 1; } // catalogue entry, not storage
        });
        // INVENTORY_Y 73 is the 51 used by the other menus plus BUTTON_ROW_HEIGHT 22.
        method_61624(inventory, 8, INVENTORY_Y);
        method_17360(data);
    }

    /**
     * Any nonzero value counts as on, for both flags.
     */
    public boolean matchByName() { return data.method_17390(ItemSorterBlockEntity.DATA_MATCH_BY_NAME) != 0; }
    public boolean invert() { return data.method_17390(ItemSorterBlockEntity.DATA_INVERT) != 0; }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        switch (id) {
            // Writes 0 when the flag is on and 1 otherwise, so a stored value such as 2 also turns
            // off.
            case TOGGLE_MATCH_BUTTON -> data.method_17391(ItemSorterBlockEntity.DATA_MATCH_BY_NAME, matchByName() ? 0 : 1);
            case TOGGLE_INVERT_BUTTON -> data.method_17391(ItemSorterBlockEntity.DATA_INVERT, invert() ? 0 : 1);
            // Other ids change nothing and report false.
            default -> { return false; }
        }
        return true;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return sorter.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 clicked = class_1799.field_8037;
        class_1735 slot = field_7761.get(slotIndex);
        if (slot != null && slot.method_7681()) {
            class_1799 stack = slot.method_7677();
            clicked = stack.method_7972();
            // Indexes 0 to 3, the config slot included, empty into the player range.
            if (slotIndex < CONTAINER_SIZE) {
                if (!method_7616(stack, CONTAINER_SIZE, field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!method_7616(stack, 0, BUFFER_SIZE, false)) { // never shift items into the config slot
                return class_1799.field_8037;
            }

            if (stack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        return clicked;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        sorter.method_5432(player);
    }
}
