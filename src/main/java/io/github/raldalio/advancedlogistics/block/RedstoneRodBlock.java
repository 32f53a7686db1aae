package io.github.raldalio.advancedlogistics.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2457;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9904;

/**
 * Picks up a vanilla redstone signal and carries it up a stack of rods,
 * losing one strength per rod.
 */
public class RedstoneRodBlock extends class_2248 {
    public static final MapCodec<RedstoneRodBlock> CODEC = method_54094(RedstoneRodBlock::new);
    public static final class_2758 POWER = class_2741.field_12511;
    public static final class_2746 BASE = class_2746.method_11825("base");
    /**
     * computePower clamps its result to this upper bound.
     */
    public static final int MAX_POWER = 15;
    public static final int LIT_LIGHT = 7;

    // Base plate of a freestanding rod only; stacked rods are the slim core.
    private static final class_265 SHAPE = class_259.method_1084(
            class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            class_2248.method_9541(6.0, 2.0, 6.0, 10.0, 16.0, 10.0));
    /**
     * Used when BASE is false, that is, when the rod stands on another rod.
     */
    private static final class_265 STACKED_SHAPE = class_2248.method_9541(6.0, 0.0, 6.0, 10.0, 16.0, 10.0);
    /**
     * The rod computing its input; it gives no strong power meanwhile, so the block above cannot
     * feed its own signal back to it.
     */
    private static class_2338 reading;

    public RedstoneRodBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state is unpowered and shows the base plate.
        method_9590(field_10647.method_11664().method_11657(POWER, 0).method_11657(BASE, true));
    }

    @Override
    protected MapCodec<RedstoneRodBlock> method_53969() {
        return CODEC;
    }

    /**
     * The strongest signal fed into a rod spot: the rod below minus one,
     * adjacent redstone wire minus one, or any other neighbour's signal as is.
     */
    public static int computePower(class_4538 level, class_2338 pos) {
        // Example: a rod below at 9 and wire beside at 5 give max(8, 4) = 8.
        int strongest = 0;
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbourPos = pos.method_10093(direction);
            class_2680 neighbour = level.method_8320(neighbourPos);
            if (neighbour.method_26204() instanceof RedstoneRodBlock) {
                // Only the rod below feeds a rod; sideways stacking is ignored.
                if (direction == class_2350.field_11033) {
                    strongest = Math.max(strongest, neighbour.method_11654(POWER) - 1);
                }
            } else if (neighbour.method_27852(class_2246.field_10091)) {
                // Wire loses one level here, the same loss as between rods.
                strongest = Math.max(strongest, neighbour.method_11654(class_2457.field_11432) - 1);
            } else {
                // Any other neighbour's method_49808 reading from that side counts at full
                // strength, not counting what this rod itself passes into the block above.
                reading = pos;
                strongest = Math.max(strongest, level.method_49808(neighbourPos, direction));
                reading = null;
            }
        }
        // The clamp turns an unpowered rod below (0 - 1 = -1) into 0, and caps any reading above
        // 15.
        return class_3532.method_15340(strongest, 0, MAX_POWER);
    }

    /**
     * True when the block below is a rod. This decides BASE.
     */
    private static boolean onRod(class_4538 level, class_2338 pos) {
        return level.method_8320(pos.method_10074()).method_26204() instanceof RedstoneRodBlock;
    }

    private void updatePower(class_1937 level, class_2338 pos, class_2680 state) {
        // base follows the actual stack, power the actual signal
        class_2680 target = state.method_11657(POWER, computePower(level, pos))
                .method_11657(BASE, !onRod(level, pos));
        // Writing and notifying only on a change keeps a rod from looping on the updates it causes
        // itself.
        if (target != state) {
            level.method_8652(pos, target, 3);
            // The rod above and all neighbours are told next, so a change travels up the stack.
            level.method_8408(pos.method_10084(), this);
            level.method_8455(pos, this);
        }
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Power and base are set at placement, so a new rod is correct before any neighbour update
        // arrives.
        return method_9564()
                .method_11657(POWER, computePower(context.method_8045(), context.method_8037()))
                .method_11657(BASE, !onRod(context.method_8045(), context.method_8037()));
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean movedByPiston) {
        // This runs only when the rod replaces a different block. A state change of this same rod
        // is handled by updatePower.
        if (!oldState.method_27852(this)) {
            updatePower(level, pos, state);
            // the rod above reads this block's signal
            level.method_8408(pos.method_10084(), this);
        }
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 level, class_2338 pos,
                                   class_2248 block, class_9904 orientation, boolean movedByPiston) {
        // When method_26184 fails, the rod leaves the world and notifies every side, so a whole
        // stack above it fails in turn.
        if (!state.method_26184(level, pos)) {
            method_9497(state, level, pos);
            level.method_8650(pos, false);
            // neighbours re-check; rods above lose their support
            for (class_2350 direction : class_2350.values()) {
                level.method_8408(pos.method_10093(direction), this);
            }
            return;
        }
        updatePower(level, pos, state);
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 level, class_2338 pos, class_2350 direction) {
        // powers only the block directly above
        return direction == class_2350.field_11033 ? state.method_11654(POWER) : 0;
    }

    /**
     * This returns exactly what method_9524 gives, so both queries agree, except to the rod's own
     * computePower.
     */
    @Override
    protected int method_9603(class_2680 state, class_1922 level, class_2338 pos, class_2350 direction) {
        return pos.equals(reading) ? 0 : method_9524(state, level, pos, direction);
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 level, class_2338 pos, class_2350 direction) {
        // The full POWER is reported regardless of direction.
        return state.method_11654(POWER);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Particles appear only while powered. x and z jitter by up to ±0.1 around the centre; y
        // spans 0.125 to 0.875 above the block's floor.
        if (state.method_11654(POWER) > 0) {
            double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.2;
            double y = pos.method_10264() + 0.125 + random.method_43058() * 12.0 / 16.0;
            double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.2;
            level.method_8406(class_2390.field_11188, x, y, z, 0.0, 0.0, 0.0);
        }
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        class_2338 belowPos = pos.method_10074();
        class_2680 below = level.method_8320(belowPos);
        // rests on another rod, on a redstone torch, or on a supporting top face
        return below.method_26204() instanceof RedstoneRodBlock
                || below.method_27852(class_2246.field_10523)
                || method_16361(level, belowPos);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // A stacked rod uses only the slim core, so it lines up with the rod below.
        return state.method_11654(BASE) ? SHAPE : STACKED_SHAPE;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be registered here before the constructor's default state can set
        // them.
        builder.method_11667(POWER, BASE);
    }
}
