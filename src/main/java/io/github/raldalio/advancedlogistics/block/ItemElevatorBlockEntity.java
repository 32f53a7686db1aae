package io.github.raldalio.advancedlogistics.block;

import io.github.raldalio.advancedlogistics.menu.CopperPipeMenu;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlockEntities;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsMenus;
import io.github.raldalio.advancedlogistics.transfer.ItemPush;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

/**
 * Holds one buffered item and, while powered, pushes one item upward, waiting
 * {@link #MOVE_ITEM_SPEED} ticks after each move. If the way up is blocked the item stays here.
 */
public class ItemElevatorBlockEntity extends AbstractBufferBlockEntity {
    // Cooldown in ticks after each moved item.
    public static final int MOVE_ITEM_SPEED = 16;

    public ItemElevatorBlockEntity(class_2338 pos, class_2680 state) {
        super(AdvancedLogisticsBlockEntities.ITEM_ELEVATOR, pos, state, 1);
    }

    @Override
    public void serverTick(class_1937 level, class_2338 pos, class_2680 state) {
        // The cooldown runs down whether or not the block is powered, and the tick that decrements
        // it never moves an item.
        if (cooldown > 0) {
            cooldown--;
            return;
        }
        // While unpowered, the buffered item stays put.
        if (!state.method_11654(ItemElevatorBlock.POWERED)) {
            return;
        }
        class_1799 stack = items.get(0);
        if (!stack.method_7960() && ItemPush.pushInto(level, pos, class_2350.field_11036, stack.method_46651(1))) {
            stack.method_7934(1);
            // Because the next 16 ticks only count down, one item moves every 17 ticks at most.
            cooldown = MOVE_ITEM_SPEED;
            method_5431();
        }
    }

    public class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player) {
        // The elevator reuses the pipe menu, with its own menu type.
        return new CopperPipeMenu(AdvancedLogisticsMenus.ITEM_ELEVATOR, containerId, inventory, this);
    }
}
