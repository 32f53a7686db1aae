/*
 * Defines the incinerator block. Its state carries the redstone-lock ENABLED flag and an OPEN
 * flag. Each placed block gets an IncineratorBlockEntity, which does the burning and sets OPEN
 * while it shows a burn.
 */
package io.github.raldalio.advancedlogistics.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

/**
 * Destroys whatever is inserted into it. Nothing ever comes back out.
 */
public class IncineratorBlock extends AbstractLogisticsBlock {
    public static final MapCodec<IncineratorBlock> CODEC = method_54094(IncineratorBlock::new);
    public static final class_2746 OPEN = class_2741.field_12537;

    public IncineratorBlock(class_4970.class_2251 properties) {
        super(properties);
        // New blocks start enabled and closed; only the block entity changes OPEN, during the
        // short display after a burn.
        method_9590(field_10647.method_11664()
                .method_11657(RedstoneLock.ENABLED, true)
                .method_11657(OPEN, false));
    }

    protected MapCodec<IncineratorBlock> method_53969() {
        return CODEC;
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new IncineratorBlockEntity(pos, state);
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        // Reports no comparator signal: the slot is emptied almost as soon as it fills, so there
        // would be nothing to measure.
        return false;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(RedstoneLock.ENABLED, OPEN);
    }
}
