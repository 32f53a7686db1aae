/*
 * Shows a three-slot container in a row above the player inventory and moves stacks between them
 * on shift-click. The shorter constructor backs the menu with a new class_1277 of CONTAINER_SIZE.
 * The longer one checks the container's size with method_17359 and calls method_5435 with the
 * player, and method_7595 pairs that with method_5432.
 */
package io.github.raldalio.advancedlogistics.menu;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3917;

public class BufferMenu extends class_1703 {
    public static final int CONTAINER_SIZE = 3;
    public static final int SLOT_Y = 20;
    public static final int FIRST_SLOT_X = 62;
    public static final int SLOT_STEP = 18;

    private final class_1263 buffer;

    public BufferMenu(class_3917<BufferMenu> type, int containerId, class_1661 inventory) {
        this(type, containerId, inventory, new class_1277(CONTAINER_SIZE));
    }

    public BufferMenu(class_3917<BufferMenu> type, int containerId, class_1661 inventory,
            class_1263 buffer) {
        super(type, containerId);
        method_17359(buffer, CONTAINER_SIZE);
        this.buffer = buffer;
        buffer.method_5435(inventory.field_7546);

        for (int i = 0; i < CONTAINER_SIZE; i++) {
            // x is 62, 80 and 98 for i = 0, 1 and 2; these are menu indexes 0 to 2, so player
            // slots start at CONTAINER_SIZE.
            method_7621(new class_1735(buffer, i, FIRST_SLOT_X + i * SLOT_STEP, SLOT_Y));
        }
        method_61624(inventory, 8, 51);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return buffer.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 clicked = class_1799.field_8037;
        class_1735 slot = field_7761.get(slotIndex);
        if (slot != null && slot.method_7681()) {
            class_1799 stack = slot.method_7677();
            // The copy is made first because method_7616 shrinks stack in place, which the
            // method_7960 check below relies on.
            clicked = stack.method_7972();
            if (slotIndex < CONTAINER_SIZE) {
                // Container stacks go to the player range with the last flag true; player stacks
                // go into indexes 0 to 2 with false.
                if (!method_7616(stack, CONTAINER_SIZE, field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!method_7616(stack, 0, CONTAINER_SIZE, false)) {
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
        buffer.method_5432(player);
    }
}
