/*
 * Shows the pipe's one slot at SLOT_X, SLOT_Y above the player inventory and handles shift-click
 * between them. The three shorter constructors funnel into the last one. The two without a type
 * use AdvancedLogisticsMenus.COPPER_PIPE, and the two without a container create a one-slot
 * class_1277. The last checks the container size and calls method_5435 with the player, and
 * method_7595 later calls method_5432.
 */
package io.github.raldalio.advancedlogistics.menu;

import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsMenus;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3917;

public class CopperPipeMenu extends class_1703 {
    public static final int CONTAINER_SIZE = 1;
    public static final int SLOT_X = 80;
    public static final int SLOT_Y = 20;

    private final class_1263 pipe;

    public CopperPipeMenu(int containerId, class_1661 inventory) {
        this(AdvancedLogisticsMenus.COPPER_PIPE, containerId, inventory,
                new class_1277(CONTAINER_SIZE));
    }

    public CopperPipeMenu(int containerId, class_1661 inventory, class_1263 pipe) {
        this(AdvancedLogisticsMenus.COPPER_PIPE, containerId, inventory, pipe);
    }

    public CopperPipeMenu(class_3917<CopperPipeMenu> type, int containerId, class_1661 inventory) {
        this(type, containerId, inventory, new class_1277(CONTAINER_SIZE));
    }

    public CopperPipeMenu(class_3917<CopperPipeMenu> type, int containerId, class_1661 inventory,
            class_1263 pipe) {
        super(type, containerId);
        method_17359(pipe, CONTAINER_SIZE);
        this.pipe = pipe;
        pipe.method_5435(inventory.field_7546);

        // Added before the player slots, so the pipe slot is menu index 0 and every other index
        // belongs to the player.
        method_7621(new class_1735(pipe, 0, SLOT_X, SLOT_Y));
        method_61624(inventory, 8, 51);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return pipe.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 clicked = class_1799.field_8037;
        class_1735 slot = field_7761.get(slotIndex);
        if (slot != null && slot.method_7681()) {
            class_1799 stack = slot.method_7677();
            clicked = stack.method_7972();
            // Only index 0 is below CONTAINER_SIZE 1: its stack goes to indexes 1 to the end, and
            // any other stack goes only to index 0.
            if (slotIndex < CONTAINER_SIZE) {
                if (!method_7616(stack, CONTAINER_SIZE, field_7761.size(), true)) {
                    // When method_7616 moves nothing, the empty stack is returned and the slot is
                    // left as it is.
                    return class_1799.field_8037;
                }
            } else if (!method_7616(stack, 0, CONTAINER_SIZE, false)) {
                return class_1799.field_8037;
            }

            // An emptied stack is replaced through method_53512; a partial move only calls
            // method_7668.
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
        pipe.method_5432(player);
    }
}
