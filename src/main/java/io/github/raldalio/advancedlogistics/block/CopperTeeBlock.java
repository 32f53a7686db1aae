/*
 * Gives a copper tee a fixed oxidation stage and moves it to the next stage through random ticks,
 * using the game's Oxidizable behaviour. The stage is serialized in the codec as weathering_state,
 * next to the block settings. The next stage is looked up in AdvancedLogisticsBlocks, and the
 * current state's properties are copied onto the successor block.
 */
package io.github.raldalio.advancedlogistics.block;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlocks;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_5955;

/** Copper tee that weathers through the oxidation stages over time. */
public class CopperTeeBlock extends AbstractCopperTeeBlock implements class_5955 {
    public static final MapCodec<CopperTeeBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(class_5955.class_5811.field_46493.fieldOf("weathering_state")
                    .forGetter(b -> b.weatherState),
                    method_54096())
            .apply(instance, CopperTeeBlock::new));

    private final class_5955.class_5811 weatherState;

    public CopperTeeBlock(class_5955.class_5811 weatherState, class_4970.class_2251 properties) {
        super(properties);
        this.weatherState = weatherState;
    }

    protected MapCodec<CopperTeeBlock> method_53969() {
        return CODEC;
    }

    public class_5955.class_5811 getAge() {
        return weatherState;
    }

    /**
     * An empty lookup result means there is no further stage, so the block stays as it is.
     */
    public Optional<class_2680> method_31639(class_2680 state) {
        return AdvancedLogisticsBlocks.nextWeatheringStage(state.method_26204()).map(b -> b.method_34725(state));
    }

    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // Random ticks hand off to the Oxidizable degradation step, which may swap in the state
        // returned by method_31639.
        this.method_54764(state, level, pos, random);
    }

    protected boolean method_9542(class_2680 state) {
        // The fully oxidized stage receives no random ticks at all, so the last tee never tries to
        // weather.
        return this.weatherState != class_5955.class_5811.field_28707;
    }

    public class_5955.class_5811 method_33622() {
        return getAge();
    }
}
