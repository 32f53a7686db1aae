package io.github.raldalio.advancedlogistics.block;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

/**
 * Buffered valve facing one horizontal direction: admits items from the back,
 * the top and both sides, and lets them out through its front or downward.
 */
public class ReliefValveBlock extends AbstractLogisticsBlock implements PipeConnector {
    public static final MapCodec<ReliefValveBlock> CODEC = method_54094(ReliefValveBlock::new);
    public static final class_2754<class_2350> FACING = class_2741.field_12481;

    public ReliefValveBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11043)
                .method_11657(RedstoneLock.ENABLED, true)); // unlocked by default
    }

    @Override
    protected MapCodec<ReliefValveBlock> method_53969() {
        return CODEC;
    }

    @Override
    public class_2350 output(class_2680 state) {
        return state.method_11654(FACING);
    }

    /**
     * Listing two outputs makes PipeConnector.feeds treat the valve as emitting both forward and
     * down.
     */
    @Override
    public List<class_2350> outputs(class_2680 state) {
        // front and down
        return List.of(state.method_11654(FACING), class_2350.field_11033);
    }

    @Override
    public List<class_2350> inputs(class_2680 state) {
        class_2350 front = state.method_11654(FACING);
        // This gives the back, the top and both sides. The front and the bottom are outputs and
        // never admit items.
        return List.of(front.method_10153(), class_2350.field_11036, front.method_10170(), front.method_10160());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ReliefValveBlockEntity(pos, state);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2350 face = context.method_8038();
        // Clicking a side face points the valve away from it; clicking the top or bottom uses the
        // player's horizontal facing, so FACING is always set from the context.
        class_2350 output = face.method_10166().method_10179() ? face.method_10153() : context.method_8042();
        // Building on super's state keeps the base class's placement values and overrides only
        // FACING.
        return super.method_9605(context).method_11657(FACING, output);
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only FACING needs turning, because inputs and outputs are derived from it.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_11657(FACING, mirror.method_10343(state.method_11654(FACING)));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, RedstoneLock.ENABLED);
    }
}
