package io.github.raldalio.advancedlogistics.block;

import io.github.raldalio.advancedlogistics.menu.BufferMenu;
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
 * Moves its buffer out one item at a time: into whatever is in front, or
 * dropped when the front refuses it.
 */
public class ReliefValveBlockEntity extends AbstractBufferBlockEntity {
    /**
     * There are three buffer slots, and moveOne scans them in order.
     */
    public static final int CONTAINER_SIZE = 3;

    public ReliefValveBlockEntity(class_2338 pos, class_2680 state) {
        super(AdvancedLogisticsBlockEntities.RELIEF_VALVE, pos, state, CONTAINER_SIZE);
    }

    @Override
    public void serverTick(class_1937 level, class_2338 pos, class_2680 state) {
        if (!enabled()) {
            return; // locked: the valve stays shut, the buffer keeps what it has
        }
        // Nothing moves while the cooldown runs. It is set only after a successful push into the
        // front.
        if (cooldown > 0) {
            cooldown--;
            return;
        }
        moveOne(level, pos, state);
    }

    /**
     * At most one item moves per call, always from the first non-empty slot, so later slots wait.
     * A push starts an 8-tick cooldown but a drop does not, so dropping can repeat on every
     * serverTick.
     */
    private void moveOne(class_1937 level, class_2338 pos, class_2680 state) {
        class_2350 front = state.method_11654(ReliefValveBlock.FACING);
        for (int slot = 0; slot < CONTAINER_SIZE; slot++) {
            class_1799 stack = items.get(slot);
            if (stack.method_7960()) {
                continue;
            }
            // one is a separate one-item stack, and the buffered stack shrinks only after a push
            // or drop succeeds.
            class_1799 one = stack.method_46651(1);
            // front first, the ground as last resort
            if (ItemPush.pushInto(level, pos, front, one)) {
                stack.method_7934(1);
                cooldown = 8;
                method_5431();
            } else if (ItemPush.dropOut(level, pos, one)) {
                stack.method_7934(1);
                method_5431();
            }
            // else: nothing moves this tick
            return;
        }
    }

    public class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player) {
        return new BufferMenu(AdvancedLogisticsMenus.RELIEF_VALVE, containerId, inventory, this);
    }
}
