package io.github.raldalio.advancedlogistics.client;

import io.github.raldalio.advancedlogistics.block.ItemSorterBlockEntity;

import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

/**
 * Draws the sorter's filter item floating, spinning and bobbing above the block.
 *
 * <p>The item model is resolved into the render state during extraction and drawn from that state
 * on submit.
 */
public class ItemSorterRenderer implements class_827<ItemSorterBlockEntity, ItemSorterRenderer.State> {

    /** Height of the item above the block's bottom, in blocks. */
    private static final float ITEM_Y = 0.75f;

    /** Scale applied to the floating item. */
    private static final float ITEM_SCALE = 0.5f;

    /** World ticks per radian of spin. */
    private static final float SPIN_TICKS_PER_RADIAN = 20.0f;

    /** The half-height of the idle bob, in blocks. */
    private static final float BOB = 0.0625f;

    /**
     * Taken from the renderer context once; it fills each state's item during extraction.
     */
    private final class_10442 itemModelResolver;

    public ItemSorterRenderer(class_5614.class_5615 context) {
        this.itemModelResolver = context.comp_4536();
    }

    /**
     * Holds the resolved item and the spin angle between extraction and submit.
     */
    public static class State extends class_11954 {
        /**
         * Created once per state object and refilled on every extraction.
         */
        final class_10444 item = new class_10444();
        /** The spin angle this frame, in radians, read from the level's game time. */
        float spin;
    }

    @Override
    public State method_74335() {
        return new State();
    }

    @Override
    public void method_74331(ItemSorterBlockEntity sorter, State state, float partialTicks, class_243 cameraPosition,
            class_11683.class_11792 breakProgress) {
        class_11954.method_74399(sorter, state, breakProgress);
        // At game time 200 with partial tick 0.5, the spin is 200.5 / 20 = 10.025 rad. A full turn
        // takes 2π × 20 ≈ 126 ticks.
        state.spin = (sorter.method_10997().method_8510() + partialTicks) / SPIN_TICKS_PER_RADIAN;
        // Resolved here so that the submit step only reads the state. The seed is fixed at 0 and
        // no entity is passed.
        itemModelResolver.method_65598(state.item, sorter.filterItem(), class_811.field_4319,
                sorter.method_10997(), null, 0);
    }

    @Override
    public void method_3569(State state, class_4587 poseStack, class_11659 collector, class_12075 camera) {
        // Returns before the push, so the pose stack stays balanced.
        if (state.item.method_65606()) return;

        // Every push here is matched by the pop at the end.
        poseStack.method_22903();
        // The bob shares the spin angle, so there is one rise and fall per turn. The height ranges
        // from 0.6875 to 0.8125.
        poseStack.method_46416(0.5f, ITEM_Y + (float) Math.sin(state.spin) * BOB, 0.5f);
        // Rotates by the same angle used for the bob.
        poseStack.method_22907(class_7833.field_40716.rotation(state.spin));
        // Applied after the rotation, so the item spins about its own centre at half size.
        poseStack.method_22905(ITEM_SCALE, ITEM_SCALE, ITEM_SCALE);
        state.item.method_65604(poseStack, collector, state.field_62676, class_4608.field_21444, 0);
        poseStack.method_22909();
    }
}
