/*
 * Waxed copper pipe block: takes all its pipe behaviour from the copper pipe base and adds only a
 * codec built from its own constructor.
 */
package io.github.raldalio.advancedlogistics.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_4970;

/** Waxed variant of the copper pipe. */
public class WaxedCopperPipeBlock extends AbstractCopperPipeBlock {
    public static final MapCodec<WaxedCopperPipeBlock> CODEC = method_54094(WaxedCopperPipeBlock::new);

    public WaxedCopperPipeBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected MapCodec<WaxedCopperPipeBlock> method_53969() {
        return CODEC;
    }
}
