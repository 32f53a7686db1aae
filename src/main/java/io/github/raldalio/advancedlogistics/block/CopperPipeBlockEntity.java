/*
 * Moves items through a one-slot buffer by pushing one item out of the block's output side and
 * then pulling one item in from a neighbour on one of its input sides, taking the inputs in turn.
 * The buffer, the cooldown counter and accept come from AbstractBufferBlockEntity, and the sides
 * come from the block itself, cast to PipeConnector. Pushing before pulling lets a full slot drain
 * and refill in the same tick. An item pulled this tick waits at least until the next tick to
 * leave.
 */
package io.github.raldalio.advancedlogistics.block;

import io.github.raldalio.advancedlogistics.menu.CopperPipeMenu;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlockEntities;
import io.github.raldalio.advancedlogistics.transfer.ItemPush;
import io.github.raldalio.maltcore.transfer.ItemSource;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2614;
import net.minecraft.class_2680;

public class CopperPipeBlockEntity extends AbstractBufferBlockEntity {
    /**
     * Round-robin counter. Every pull attempt on a slot that is not full advances it by one, and
     * its remainder modulo the input count picks the first side to try.
     */
    private int pullTurn;

    public CopperPipeBlockEntity(class_2338 pos, class_2680 state) {
        super(AdvancedLogisticsBlockEntities.COPPER_PIPE, pos, state, 1);
    }

    @Override
    public void serverTick(class_1937 level, class_2338 pos, class_2680 state) {
        // The cooldown only holds back pushes into a hopper; pulling ignores it.
        if (cooldown > 0) {
            cooldown--;
        }

        pushOne(level, pos, state);
        pullOne(level, pos, state);
    }

    private PipeConnector connector(class_2680 state) {
        return (PipeConnector) state.method_26204();
    }

    /** Pulls one item from one of the connected input sides, round-robin. */
    private void pullOne(class_1937 level, class_2338 pos, class_2680 state) {
        class_1799 current = items.get(0);
        // Stops when the slot already holds a full stack, meaning its count is at its max stack
        // size; an empty slot always goes on to pull.
        if (!current.method_7960() && current.method_7947() >= current.method_7914()) {
            return;
        }
        List<class_2350> inputs = connector(state).inputs(state);
        // Example: with three inputs and pullTurn at 4, the sides are tried in the order 1, 2, 0.
        int first = pullTurn++ % inputs.size();
        for (int i = 0; i < inputs.size(); i++) {
            class_2350 in = inputs.get((first + i) % inputs.size());
            class_2338 sourcePos = pos.method_10093(in);
            // Other buffer blocks are never pulled from.
            if (level.method_8321(sourcePos) instanceof AbstractBufferBlockEntity) {
                continue;
            }
            // The filter admits any item while the slot is empty, and otherwise only items whose
            // item and components equal the held stack, so whatever arrives can merge into it.
            class_1799 pulled = ItemSource.extractOne(level, sourcePos, in.method_10153(),
                    candidate -> current.method_7960() || class_1799.method_31577(current, candidate));
            if (!pulled.method_7960()) {
                accept(pulled);
                return;
            }
        }
    }

    /** Pushes one buffered item out of the output side. */
    private void pushOne(class_1937 level, class_2338 pos, class_2680 state) {
        class_1799 stack = items.get(0);
        if (stack.method_7960()) {
            return;
        }
        class_2350 out = connector(state).output(state);
        // Hoppers are singled out because only they are rate-limited by the cooldown.
        boolean hopper = level.method_8321(pos.method_10093(out)) instanceof class_2614;
        // Into a hopper, wait out the cooldown between items.
        if (hopper && cooldown > 0) {
            return;
        }
        // Only a one-item copy is offered, and the buffer shrinks only when the push succeeds, so
        // a failed push leaves the slot unchanged.
        if (ItemPush.pushInto(level, pos, out, stack.method_46651(1))) {
            stack.method_7934(1);
            if (hopper) {
                // The cooldown is decremented once per tick before pushing, so a value of 8 lets a
                // hopper receive at most one item every 8 ticks; other targets can take one item
                // per tick.
                cooldown = 8;
            }
            method_5431();
        }
    }

    public class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player) {
        return new CopperPipeMenu(containerId, inventory, this);
    }
}
