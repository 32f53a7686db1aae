/*
 * A copper pipe that ages through weathering stages. Each block instance holds one fixed stage.
 * Random ticks hand off to the weathering interface, which asks for the next stage's state.
 * Because the new state is still a pipe connector, the pipe's block entity is kept when the block
 * changes.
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

public class CopperPipeBlock extends AbstractCopperPipeBlock implements class_5955 {
	/**
	 * The codec stores the stage under "weathering_state" next to the usual block properties, so
	 * the constructor can rebuild the same block.
	 */
	public static final MapCodec<CopperPipeBlock> CODEC = RecordCodecBuilder.mapCodec((
		instance) -> instance.group(class_5955.class_5811.field_46493.fieldOf("weathering_state").forGetter((block) -> block.weatherState), method_54096())
		.apply(instance, CopperPipeBlock::new));
	private final class_5955.class_5811 weatherState;

	public CopperPipeBlock(class_5955.class_5811 weatherState, class_4970.class_2251 properties) {
		super(properties);
		this.weatherState = weatherState;
	}

	@Override
	protected MapCodec<CopperPipeBlock> method_53969() {
		return CODEC;
	}

	public class_5955.class_5811 getAge() {
		return this.weatherState;
	}

	@Override
	public Optional<class_2680> method_31639(class_2680 state) {
		// The next-stage block takes over the matching properties from this state, so the ends and
		// connection flags stay the same. An empty result means there is no further stage.
		return AdvancedLogisticsBlocks.nextWeatheringStage(state.method_26204()).map(block -> block.method_34725(state));
	}

	@Override
	protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
		this.method_54764(state, level, pos, random);
	}

	@Override
	protected boolean method_9542(class_2680 state) {
		// Random ticking stops once the stage is field_28707, so a pipe at that stage never ages
		// again.
		return this.weatherState != class_5955.class_5811.field_28707;
	}

	@Override
	public class_5955.class_5811 method_33622() {
		return getAge();
	}
}
