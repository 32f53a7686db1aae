package io.github.raldalio.advancedlogistics.block;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

/**
 * Splitter: takes items in from the top and deals them round-robin across
 * the four horizontal sides, one per emission.
 */
public class SplitterBlock extends AbstractLogisticsBlock implements PipeConnector {
    public static final MapCodec<SplitterBlock> CODEC = method_54094(SplitterBlock::new);

    /** Exit order of the round-robin rotation. */
    public static final List<class_2350> OUTPUTS = List.of(
            class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039);

    public SplitterBlock(class_4970.class_2251 properties) {
        super(properties);
        // unlocked by default
        method_9590(field_10647.method_11664().method_11657(RedstoneLock.ENABLED, true));
    }

    @Override
    protected MapCodec<SplitterBlock> method_53969() {
        return CODEC;
    }

    /**
     * This is only a nominal value for the single-output API. feeds uses outputs, which lists all
     * four exits.
     */
    @Override
    public class_2350 output(class_2680 state) {
        // representative only — rotation lives in the block entity
        return class_2350.field_11043;
    }

    @Override
    public List<class_2350> outputs(class_2680 state) {
        // The block entity shares this list for its rotation. Reordering it changes the dealing
        // order and what a saved NextOutput index means.
        return OUTPUTS;
    }

    @Override
    public List<class_2350> inputs(class_2680 state) {
        // Only the top admits items, so accepts refuses pipes aimed at the sides.
        return List.of(class_2350.field_11036);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SplitterBlockEntity(pos, state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(RedstoneLock.ENABLED);
    }
}
