package io.github.raldalio.advancedlogistics.block;

import java.util.List;

import net.minecraft.class_2350;
import net.minecraft.class_2680;

/**
 * A block that pipes may attach to: it names the directions items leave it
 * through and the directions it admits items from.
 */
public interface PipeConnector {
    /** The direction an item leaves this pipe block when already inside it. */
    class_2350 output(class_2680 state);

    /**
     * All directions an item leaves this block through. Single-output pipes
     * keep just {@link #output} (the default); multi-way components override
     * this to expose every output.
     */
    default List<class_2350> outputs(class_2680 state) {
        // The list has one element and cannot be modified. Checking membership in it gives the
        // same answer as comparing against output.
        return List.of(output(state));
    }

    /** The directions items can be admitted from. */
    List<class_2350> inputs(class_2680 state);

    /** Whether an item travelling toward this block may enter from {@code side} — one of {@link #inputs}. */
    default boolean acceptsFrom(class_2680 state, class_2350 side) {
        return inputs(state).contains(side);
    }

    /**
     * This is true for any state whose block implements this interface, whatever its inputs and
     * outputs.
     */
    static boolean is(class_2680 state) {
        return state.method_26204() instanceof PipeConnector;
    }

    /** Whether {@code neighbour} will receive an item emitted toward {@code side} (a side of the querying block). */
    static boolean feeds(class_2680 neighbour, class_2350 side) {
        // side belongs to the querying block, so it goes through method_10153 before it is matched
        // against the neighbour's own outputs. A neighbour that is not a connector never feeds.
        return neighbour.method_26204() instanceof PipeConnector c
                && c.outputs(neighbour).contains(side.method_10153());
    }

    /** Whether {@code neighbour} will admit an item coming from {@code side} (a side of the querying block). */
    static boolean accepts(class_2680 neighbour, class_2350 side) {
        // This goes through acceptsFrom rather than inputs, so an override of acceptsFrom is
        // honoured here too.
        return neighbour.method_26204() instanceof PipeConnector c
                && c.acceptsFrom(neighbour, side.method_10153());
    }
}
