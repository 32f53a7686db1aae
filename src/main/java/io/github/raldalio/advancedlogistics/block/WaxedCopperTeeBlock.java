/*
 * Waxed copper tee block: takes all its tee behaviour from the copper tee base and adds only a
 * codec built from its own constructor.
 */
package io.github.raldalio.advancedlogistics.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_4970;

/** Waxed variant of the copper tee. */
public class WaxedCopperTeeBlock extends AbstractCopperTeeBlock {
    public static final MapCodec<WaxedCopperTeeBlock> CODEC = method_54094(WaxedCopperTeeBlock::new);

    public WaxedCopperTeeBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected MapCodec<WaxedCopperTeeBlock> method_53969() {
        return CODEC;
    }
}
