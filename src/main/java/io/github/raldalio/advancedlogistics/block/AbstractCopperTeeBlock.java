package io.github.raldalio.advancedlogistics.block;

import java.util.List;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

/**
 * A copper tee: two through-ends on one axis feeding a single output end. All
 * orientation logic lives here, with {@link #throughAxis} as the one place that
 * translates the FACING/AXIS properties into the two through-ends.
 */
public abstract class AbstractCopperTeeBlock extends AbstractPipeConnectorBlock {
	/** The output end. Never 'up'. */
	public static final class_2754<class_2350> FACING = class_2754.method_11848("facing", class_2350.class, d -> d != class_2350.field_11036);
	/** The through axis while the output points down. */
	public static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12529;

	protected AbstractCopperTeeBlock(class_4970.class_2251 properties) {
		super(properties);
		// Default state: output down, with the through axis along X.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11033)
				.method_11657(AXIS, class_2350.class_2351.field_11048));
	}

	@Override
	public class_2350 output(class_2680 state) {
		return state.method_11654(FACING);
	}

	@Override
	public List<class_2350> inputs(class_2680 state) {
		class_2350.class_2351 axis = throughAxis(state);
		// Both ends of the through axis are inputs, the negative end listed first.
		return List.of(class_2350.method_10169(axis, class_2350.class_2352.field_11060),
				class_2350.method_10169(axis, class_2350.class_2352.field_11056));
	}

	/** The axis the items travel along: AXIS when the output points down, otherwise the axis across the output. */
	public static class_2350.class_2351 throughAxis(class_2680 state) {
		class_2350 out = state.method_11654(FACING);
		// For a horizontal output the through axis is the other horizontal axis; for example,
		// output north gives X, with inputs west and east. AXIS is only read while the output
		// points down.
		return out == class_2350.field_11033 ? state.method_11654(AXIS) : out.method_10170().method_10166();
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		// The output faces away from the clicked side; an upward output is turned down.
		class_2350 output = context.method_8038().method_10153();
		if (output == class_2350.field_11036) {
			output = class_2350.field_11033;
		}
		// With a downward output, the through axis follows the player's horizontal facing.
		class_2350.class_2351 axis = output == class_2350.field_11033
				? context.method_8042().method_10166()
				: output.method_10170().method_10166();
		return this.method_9564().method_11657(FACING, output).method_11657(AXIS, axis);
	}

	/**
	 * AXIS is rotated even while unused, so it is correct if the output is later turned down. For
	 * example, output down on X rotated clockwise gives east to south, so Z.
	 */
	@Override
	protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
		// Rotate the whole arrangement: both ends follow the same turn.
		class_2350 alongThrough = class_2350.method_10169(throughAxis(state), class_2350.class_2352.field_11056);
		class_2350 newAlong = rotation.method_10503(alongThrough);
		return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)))
				.method_11657(AXIS, newAlong.method_10166());
	}

	/**
	 * Mirroring flips a direction along its own axis, so the through axis is unchanged and only
	 * FACING needs mirroring.
	 */
	@Override
	protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
		return state.method_11657(FACING, mirror.method_10343(state.method_11654(FACING)));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING, AXIS);
	}
}
