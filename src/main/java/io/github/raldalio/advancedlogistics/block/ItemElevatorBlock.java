/*
 * The item elevator block: its output faces up and it takes input from below and from the four
 * horizontal sides. It keeps a POWERED state flag, which its block entity checks before moving
 * items. POWERED is recomputed on placement, when the block is first added and on every neighbour
 * update, through computePowered, which lets a signal reach along a run of stacked elevators.
 * Because updatePowered writes with flag 3, a change also notifies neighbours, so the elevators
 * directly above and below recompute in turn.
 */
package io.github.raldalio.advancedlogistics.block;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_9904;

/**
 * Sends items straight up while powered. Takes input from below and from the four sides.
 */
public class ItemElevatorBlock extends AbstractLogisticsBlock implements PipeConnector {
    public static final MapCodec<ItemElevatorBlock> CODEC = method_54094(ItemElevatorBlock::new);
    public static final class_2746 POWERED = class_2741.field_12484;

    /** How many elevator blocks up or down a signal reaches along a vertical column. */
    public static final int CHAIN_RANGE = 8;

    /**
     * Down first, then north, east, south and west; the same immutable list is returned for every
     * state.
     */
    private static final List<class_2350> INPUTS = List.of(class_2350.field_11033,
            class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039);

    public ItemElevatorBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(field_10647.method_11664().method_11657(POWERED, false));
    }

    protected MapCodec<ItemElevatorBlock> method_53969() {
        return CODEC;
    }

    @Override
    public class_2350 output(class_2680 state) {
        return class_2350.field_11036;
    }

    @Override
    public List<class_2350> inputs(class_2680 state) {
        return INPUTS;
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ItemElevatorBlockEntity(pos, state);
    }

    /**
     * Powered when this block is signalled, or when an elevator in the contiguous column above or
     * below (not crossing non-elevator blocks, up to {@link #CHAIN_RANGE} blocks) is.
     */
    public static boolean computePowered(class_4538 level, class_2338 pos) {
        // A signal at this block's own position settles the answer without scanning the column.
        if (level.method_49803(pos)) {
            return true;
        }
        for (class_2350 along : new class_2350[] {class_2350.field_11036, class_2350.field_11033}) {
            // Example: elevators at y 10 to 14 with a signal only at y 14; scanning up from y 10,
            // distance 4 finds it, so y 10 is powered. A non-elevator at y 12 would stop the scan
            // at distance 2, and an elevator nine blocks away is never reached.
            for (int distance = 1; distance <= CHAIN_RANGE; distance++) {
                class_2338 other = pos.method_10079(along, distance);
                if (!(level.method_8320(other).method_26204() instanceof ItemElevatorBlock)) {
                    break;
                }
                if (level.method_49803(other)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void updatePowered(class_1937 level, class_2338 pos, class_2680 state) {
        boolean powered = computePowered(level, pos);
        // Writes only when the value differs, which also ends the neighbour-update cascade once
        // the whole column agrees.
        if (powered != state.method_11654(POWERED)) {
            level.method_8652(pos, state.method_11657(POWERED, powered), 3);
        }
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // POWERED is computed at placement so that a block placed into a powered column starts
        // powered.
        return method_9564()
                .method_11657(POWERED, computePowered(context.method_8045(), context.method_8037()));
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState,
            boolean movedByPiston) {
        // Skipped when the previous state was already this block, as when updatePowered has just
        // flipped POWERED, so that write does not start another recompute.
        if (!oldState.method_27852(this)) {
            updatePowered(level, pos, state);
        }
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block,
            class_9904 orientation, boolean movedByPiston) {
        updatePowered(level, pos, state);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED);
    }
}
