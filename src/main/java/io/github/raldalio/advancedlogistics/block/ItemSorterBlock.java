/*
 * Defines the item sorter block and its routing sides for PipeConnector: output is the horizontal
 * FACING, the outputs are FACING and down, and the inputs are the side opposite FACING plus the
 * top. The state also stores OPEN and the redstone-lock ENABLED flag, which ItemSorterBlockEntity
 * reads and updates while it sorts.
 */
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
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

public class ItemSorterBlock extends AbstractLogisticsBlock implements PipeConnector {
    public static final MapCodec<ItemSorterBlock> CODEC = method_54094(ItemSorterBlock::new);
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 OPEN = class_2741.field_12537;

    public ItemSorterBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state faces north, closed and enabled; placement then replaces FACING.
        method_9590(field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(OPEN, false)
                .method_11657(RedstoneLock.ENABLED, true));
    }

    protected MapCodec<ItemSorterBlock> method_53969() {
        return CODEC;
    }

    @Override
    public class_2350 output(class_2680 state) {
        return state.method_11654(FACING);
    }

    @Override
    public List<class_2350> outputs(class_2680 state) {
        return List.of(state.method_11654(FACING), class_2350.field_11033);
    }

    @Override
    public List<class_2350> inputs(class_2680 state) {
        return List.of(state.method_11654(FACING).method_10153(), class_2350.field_11036);
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ItemSorterBlockEntity(pos, state);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2350 face = context.method_8038();
        // Clicking a side face points the output away from it; clicking the top or bottom
        // uses the player's horizontal facing.
        class_2350 output = face.method_10166().method_10179() ? face.method_10153() : context.method_8042();
        // The parent placement state is kept, so only FACING is overridden here.
        return super.method_9605(context).method_11657(FACING, output);
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation and mirroring remap FACING, so the output, outputs and inputs, which all derive
        // from it, turn with the structure.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_11657(FACING, mirror.method_10343(state.method_11654(FACING)));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, OPEN, RedstoneLock.ENABLED);
    }
}
