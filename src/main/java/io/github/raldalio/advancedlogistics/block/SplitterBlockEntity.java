/*
 * Keeps a three-slot buffer and, on each server tick once the cooldown has run out, moves one item
 * from the first non-empty slot out through the next side in the splitter's four-way rotation that
 * accepts it. The rotation index is saved and loaded alongside the buffer, so dealing resumes at
 * the same side after a reload.
 */
package io.github.raldalio.advancedlogistics.block;

import io.github.raldalio.advancedlogistics.menu.BufferMenu;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlockEntities;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsMenus;
import io.github.raldalio.advancedlogistics.transfer.ItemPush;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

/**
 * Deals its buffer one item at a time onto the four outputs in rotation —
 * a full exit is skipped for this round, never blocking the others.
 */
public class SplitterBlockEntity extends AbstractBufferBlockEntity {
    public static final int CONTAINER_SIZE = 3;

    /** Index into {@link SplitterBlock#OUTPUTS} where the next item exits. */
    private int nextOutput;

    public SplitterBlockEntity(class_2338 pos, class_2680 state) {
        super(AdvancedLogisticsBlockEntities.SPLITTER, pos, state, CONTAINER_SIZE);
    }

    @Override
    public void serverTick(class_1937 level, class_2338 pos, class_2680 state) {
        if (!enabled()) {
            return;
        }
        if (cooldown > 0) {
            cooldown--;
            return;
        }
        // The 8-tick cooldown starts only after an item actually moved; a failed attempt is
        // retried on the very next tick.
        if (dealOne(level, pos)) {
            cooldown = 8;
            method_5431();
        }
    }

    private boolean dealOne(class_1937 level, class_2338 pos) {
        for (int slot = 0; slot < CONTAINER_SIZE; slot++) {
            class_1799 stack = items.get(slot);
            if (stack.method_7960()) {
                continue;
            }
            List<class_2350> outputs = SplitterBlock.OUTPUTS;
            for (int i = 0; i < outputs.size(); i++) {
                // Tries every side once, starting at nextOutput and wrapping; e.g. nextOutput 3
                // tries indices 3, 0, 1, 2, which are west, north, east, south.
                int index = (nextOutput + i) % outputs.size();
                if (ItemPush.pushInto(level, pos, outputs.get(index), stack.method_46651(1))) {
                    stack.method_7934(1);
                    // Advances past the side that took the item rather than one past nextOutput,
                    // so a skipped full side does not get the next turn; e.g. nextOutput 1 with
                    // east full and south accepting ends at 3.
                    nextOutput = (index + 1) % outputs.size();
                    return true;
                }
            }
            // Later slots are not tried this tick, even if their different items might be accepted
            // somewhere.
            return false; // first buffered item found but every exit is full
        }
        return false;
    }

    public class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player) {
        return new BufferMenu(AdvancedLogisticsMenus.SPLITTER, containerId, inventory, this);
    }

    @Override
    protected void method_11007(class_11372 output) {
        super.method_11007(output);
        output.method_71465("NextOutput", nextOutput);
    }

    @Override
    protected void method_11014(class_11368 input) {
        super.method_11014(input);
        // floorMod keeps a stored value within 0 to 3 even when it is negative or too large;
        // absent data starts the rotation at north.
        nextOutput = Math.floorMod(input.method_71424("NextOutput", 0), SplitterBlock.OUTPUTS.size());
    }
}
