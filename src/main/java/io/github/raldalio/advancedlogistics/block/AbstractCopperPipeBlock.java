package io.github.raldalio.advancedlogistics.block;

import java.util.List;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * A copper pipe with one {@link #INPUT input} end it pulls from and one
 * {@link #FACING output} end it pushes to. Which ends are open is chosen by where the
 * player clicks when placing ({@link #shapeForClick}), and an end with nothing
 * attachable follows an attachable neighbour ({@link #autoRoute}).
 */
public abstract class AbstractCopperPipeBlock extends AbstractPipeConnectorBlock {
	/** The end the pipe pushes items out of. Never 'up'. */
	public static final class_2754<class_2350> FACING = class_2754.method_11848("facing", class_2350.class, d -> d != class_2350.field_11036);
	/** The end the pipe pulls items in from. Never 'down'. */
	public static final class_2754<class_2350> INPUT = class_2754.method_11848("input", class_2350.class, d -> d != class_2350.field_11033);
	/** Does the input neighbour feed this pipe? */
	public static final class_2746 INPUT_CONNECTED = class_2746.method_11825("input_connected");
	/** Does the output neighbour accept items from this pipe? */
	public static final class_2746 OUTPUT_CONNECTED = class_2746.method_11825("output_connected");

	/**
	 * A click counts as the middle of the face when it lies within 0.25 of the centre on both
	 * in-plane axes. For example, a hit at 0.7 (offset 0.2) is straight, and a hit at 0.8 (offset
	 * 0.3) picks that edge.
	 */
	private static final double STRAIGHT_ZONE = 0.25;

	protected AbstractCopperPipeBlock(class_4970.class_2251 properties) {
		super(properties);
		// Default state: pushes north, pulls from south, with both ends unconnected.
		this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043)
				.method_11657(INPUT, class_2350.field_11035).method_11657(INPUT_CONNECTED, false).method_11657(OUTPUT_CONNECTED, false));
	}

	@Override
	public class_2350 output(class_2680 state) {
		return state.method_11654(FACING);
	}

	@Override
	public List<class_2350> inputs(class_2680 state) {
		return List.of(state.method_11654(INPUT));
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		class_2338 pos = context.method_8037();
		// The hit location is absolute. Subtracting the block position gives in-block coordinates
		// in 0..1.
		Shape shape = shapeForClick(context.method_8038(), context.method_17698().method_1020(class_243.method_24954(pos)));
		class_2680 state = this.method_9564().method_11657(FACING, shape.output()).method_11657(INPUT, shape.input());
		// Routing runs before the connection flags are set, so the flags describe the final ends.
		return withConnections(autoRoute(state, context.method_8045(), pos), context.method_8045(), pos);
	}

	/** Which way the pipe opens: items enter at {@code input} and exit at {@code output}. */
	public record Shape(class_2350 input, class_2350 output) {}

	/**
	 * The pipe shape a click produces, from the clicked face and where on that face was
	 * clicked. A click on the bottom face opens the input upward and the output toward the
	 * nearest edge. Any other face puts the output opposite to it and the input toward the
	 * nearest edge — or on the clicked face itself when the click was near the middle
	 * ({@link #STRAIGHT_ZONE}) or toward the bottom edge.
	 */
	public static Shape shapeForClick(class_2350 face, class_243 hitInBlock) {
		class_2350 edge = nearestEdge(face, hitInBlock);
		// The bottom face is special-cased because its opposite, up, is not a valid output. Here
		// the input is always up, and the output is down for a middle click, otherwise the nearest
		// horizontal edge.
		if (face == class_2350.field_11033) {
			return new Shape(class_2350.field_11036, edge);
		}
		// An edge pointing down maps to the clicked face, so the input is never down. The input is
		// always perpendicular to the output or opposite it, so the two ends never coincide.
		return new Shape(edge == class_2350.field_11033 ? face : edge, face.method_10153());
	}

	/** The input end the pipe would get for this click. */
	public static class_2350 openEndForClick(class_2350 face, class_243 hitInBlock) {
		return shapeForClick(face, hitInBlock).input();
	}

	/** Moves an end that has nothing attachable to another side whose neighbour is attachable. */
	static class_2680 autoRoute(class_2680 state, class_4538 level, class_2338 pos) {
		// The input is moved first, and the output search then avoids the new input. A replacement
		// is never the other end, never down for the input and never up for the output. The first
		// match in Direction.values() order wins. If nothing qualifies, the end stays where it
		// was.
		class_2350 in = state.method_11654(INPUT);
		class_2350 out = state.method_11654(FACING);
		// A declared end is only overridden when it has nothing attachable, and then with a
		// neighbour that is attachable, not merely present.
		if (!PipeConnector.feeds(level.method_8320(pos.method_10093(in)), in)) {
			for (class_2350 d : class_2350.values()) {
				if (d != in && d != out && d != class_2350.field_11033 && PipeConnector.feeds(level.method_8320(pos.method_10093(d)), d)) {
					in = d;
					break;
				}
			}
		}
		if (!PipeConnector.accepts(level.method_8320(pos.method_10093(out)), out)) {
			for (class_2350 d : class_2350.values()) {
				if (d != in && d != out && d != class_2350.field_11036 && PipeConnector.accepts(level.method_8320(pos.method_10093(d)), d)) {
					out = d;
					break;
				}
			}
		}
		return state.method_11657(INPUT, in).method_11657(FACING, out);
	}

	/**
	 * Picks the in-plane axis with the largest offset from the centre. A tie keeps the earlier
	 * axis, because the comparison is strict. The result is the face itself inside the straight
	 * zone.
	 */
	private static class_2350 nearestEdge(class_2350 face, class_243 hitInBlock) {
		double best = 0.0;
		class_2350 toward = face;
		for (class_2350.class_2351 axis : class_2350.class_2351.values()) {
			if (axis == face.method_10166()) continue;
			double offset = hitInBlock.method_18043(axis) - 0.5;
			if (Math.abs(offset) > Math.abs(best)) {
				best = offset;
				toward = class_2350.method_10169(axis, offset > 0 ? class_2350.class_2352.field_11056 : class_2350.class_2352.field_11060);
			}
		}
		return Math.abs(best) <= STRAIGHT_ZONE ? face : toward;
	}

	/** Is this block one of the pipe family? */
	public static boolean isPipe(class_2680 state) {
		return state.method_26204() instanceof AbstractCopperPipeBlock;
	}

	/** Is the neighbour on {@code side} attached to one of this pipe's ends? */
	static boolean connectsOn(class_2680 self, class_2350 side, class_2680 neighbour) {
		// The input end counts only if its neighbour feeds it, and the output end only if its
		// neighbour accepts. Any other side never connects.
		if (side == self.method_11654(INPUT)) return PipeConnector.feeds(neighbour, side);
		if (side == self.method_11654(FACING)) return PipeConnector.accepts(neighbour, side);
		return false;
	}

	/** Recompute both booleans against the live neighbours. */
	static class_2680 withConnections(class_2680 state, class_4538 level, class_2338 pos) {
		class_2350 in = state.method_11654(INPUT);
		class_2350 out = state.method_11654(FACING);
		return state.method_11657(INPUT_CONNECTED, connectsOn(state, in, level.method_8320(pos.method_10093(in))))
				.method_11657(OUTPUT_CONNECTED, connectsOn(state, out, level.method_8320(pos.method_10093(out))));
	}

	@Override
	protected class_2680 method_9559(class_2680 state, class_4538 level, class_10225 ticks, class_2338 pos,
		class_2350 side, class_2338 neighbourPos, class_2680 neighbour, class_5819 random) {
		// Only a connector next door or a change at one of the ends can reroute the pipe.
		if (!PipeConnector.is(neighbour) && side != state.method_11654(INPUT) && side != state.method_11654(FACING)) {
			return state;
		}
		// Rerouting may move an end onto or off the changed side, so both flags are recomputed
		// afterwards.
		return withConnections(autoRoute(state, level, pos), level, pos);
	}

	@Override
	protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
		// Both ends turn together.
		return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)))
				.method_11657(INPUT, rotation.method_10503(state.method_11654(INPUT)));
	}

	@Override
	protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
		return state.method_11657(FACING, mirror.method_10343(state.method_11654(FACING)))
				.method_11657(INPUT, mirror.method_10343(state.method_11654(INPUT)));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// All four must be declared here, otherwise the default state set in the constructor would
		// fail.
		builder.method_11667(FACING, INPUT, INPUT_CONNECTED, OUTPUT_CONNECTED);
	}
}
