package io.github.raldalio.advancedlogistics.block;

import io.github.raldalio.advancedlogistics.menu.ItemSorterMenu;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlockEntities;
import io.github.raldalio.advancedlogistics.transfer.ItemPush;

import java.util.Objects;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3913;
import net.minecraft.class_7225;
import net.minecraft.class_9334;

/**
 * Sorts items from a three-slot buffer by the config item: matching items fall out the bottom,
 * everything else leaves through the front (output side); invert swaps the two. Items wait while
 * their exit is blocked. By default only the item is compared; the match-by-name option also
 * compares the custom name. The config slot is never consumed; changes to it are synced to clients.
 */
public class ItemSorterBlockEntity extends AbstractBufferBlockEntity {
    /**
     * Slots 0 to 2 are the buffer, slot 3 is the config item, and there are 4 slots in total.
     */
    public static final int BUFFER_SIZE = 3;
    public static final int CONFIG_SLOT = 3;
    public static final int CONTAINER_SIZE = CONFIG_SLOT + 1;

    /** PropertyDelegate indices. */
    public static final int DATA_MATCH_BY_NAME = 0;
    /**
     * These indices are shared with the menu and must stay in step with the get and set switches
     * below.
     */
    public static final int DATA_INVERT = 1;
    public static final int DATA_COUNT = 2;

    private static final int OPEN_TICKS = 10;

    private int openTicks;
    private boolean matchByName;
    private boolean invert;
    /** Last config item sent to clients, so a resync happens only on an actual change. */
    private class_1799 syncedFilter = class_1799.field_8037;

    /**
     * The values exchanged are 0 or 1. An unknown index reads as 0, and writes to it are ignored.
     */
    private final class_3913 data = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case DATA_MATCH_BY_NAME -> matchByName ? 1 : 0;
                case DATA_INVERT -> invert ? 1 : 0;
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                // Any nonzero value counts as true.
                case DATA_MATCH_BY_NAME -> setMatchByName(value != 0);
                case DATA_INVERT -> setInvert(value != 0);
                default -> {
                }
            }
        }

        public int method_17389() {
            return DATA_COUNT;
        }
    };

    public ItemSorterBlockEntity(class_2338 pos, class_2680 state) {
        super(AdvancedLogisticsBlockEntities.ITEM_SORTER, pos, state, CONTAINER_SIZE, BUFFER_SIZE);
    }

    @Override
    public void serverTick(class_1937 level, class_2338 pos, class_2680 state) {
        // While disabled, the lid is forced shut and the cooldown is frozen where it stands.
        if (!enabled()) {
            openTicks = 0;
            setOpen(level, pos, state, false);
            return;
        }
        // The lid timer runs before the cooldown check, so the lid still closes on time while a
        // move is waiting.
        if (openTicks > 0 && --openTicks == 0) {
            setOpen(level, pos, state, false);
        }
        if (cooldown > 0) {
            cooldown--;
            return;
        }
        if (moveOne(level, pos, state)) {
            // After a move, the next one waits 8 ticks.
            cooldown = 8;
            method_5431();
        }
    }

    /** Routes one buffered item to its exit. Returns whether anything moved. */
    private boolean moveOne(class_1937 level, class_2338 pos, class_2680 state) {
        class_2350 front = state.method_11654(ItemSorterBlock.FACING);
        // Slots are tried in order. An item whose exit is blocked does not hold back items in
        // later slots.
        for (int slot = 0; slot < BUFFER_SIZE; slot++) {
            class_1799 stack = items.get(slot);
            if (stack.method_7960()) {
                continue;
            }
            class_1799 one = stack.method_46651(1);
            boolean down = takesBottomExit(stack);
            boolean moved = down
                    ? ItemPush.dropOut(level, pos, one)
                    : ItemPush.pushInto(level, pos, front, one);
            if (moved) {
                stack.method_7934(1);
                // A front exit shuts the lid at once. A bottom drop keeps it open for OPEN_TICKS.
                openTicks = down ? OPEN_TICKS : 0;
                setOpen(level, pos, state, down);
                return true;
            }
        }
        return false;
    }

    private static void setOpen(class_1937 level, class_2338 pos, class_2680 state, boolean open) {
        if (state.method_11654(ItemSorterBlock.OPEN) != open) {
            // Flag 2: notify clients only.
            level.method_8652(pos, state.method_11657(ItemSorterBlock.OPEN, open), 2);
        }
    }

    /** Is this item bound for the bottom exit, under the current config and invert setting? */
    public boolean takesBottomExit(class_1799 candidate) {
        // Invert flips the result. Example: a matching item with invert on takes the front exit.
        return matches(candidate) != invert;
    }

    /** Does this item match the config item (and name, when matching by name)? */
    public boolean matches(class_1799 candidate) {
        class_1799 config = items.get(CONFIG_SLOT);
        // An empty config matches nothing. Everything then goes out the front, or out the bottom
        // when invert is on.
        if (config.method_7960() || !class_1799.method_7984(config, candidate)) {
            return false;
        }
        // Two stacks with no custom name count as equal here.
        return !matchByName || Objects.equals(config.method_58694(class_9334.field_49631),
                candidate.method_58694(class_9334.field_49631));
    }

    public class_1799 filterItem() {
        return items.get(CONFIG_SLOT);
    }

    public boolean matchByName() {
        return matchByName;
    }

    public void setMatchByName(boolean matchByName) {
        // markDirty runs only on an actual change, which also avoids an extra resync check.
        if (this.matchByName != matchByName) {
            this.matchByName = matchByName;
            method_5431();
        }
    }

    public boolean invert() {
        return invert;
    }

    public void setInvert(boolean invert) {
        if (this.invert != invert) {
            this.invert = invert;
            method_5431();
        }
    }

    public class_3913 data() {
        return data;
    }

    public class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player) {
        return new ItemSorterMenu(containerId, inventory, this, data);
    }

    @Override
    public void method_5431() {
        super.method_5431();
        // Resync to clients only when the config slot changed.
        if (field_11863 != null && !field_11863.method_8608() && !class_1799.method_7973(syncedFilter, filterItem())) {
            // A copy is stored, so later changes to the slot stack do not alter the snapshot.
            syncedFilter = filterItem().method_7972();
            // The flag 2 update sends the update packet built in method_38235, which carries the
            // full data, including the config slot.
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
        }
    }

    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        // The initial chunk data carries all saved fields, so clients see the config item right
        // away.
        return method_58692(registries);
    }

    @Override
    protected void method_11007(class_11372 output) {
        super.method_11007(output);
        output.method_71472("MatchByName", matchByName);
        output.method_71472("Invert", invert);
    }

    @Override
    protected void method_11014(class_11368 input) {
        super.method_11014(input);
        // Keys that are missing read as false.
        matchByName = input.method_71433("MatchByName", false);
        invert = input.method_71433("Invert", false);
        // A snapshot is taken after loading, so loading alone does not trigger a resync.
        syncedFilter = filterItem().method_7972();
    }
}
