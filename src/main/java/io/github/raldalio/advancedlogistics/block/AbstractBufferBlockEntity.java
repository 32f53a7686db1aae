package io.github.raldalio.advancedlogistics.block;

import io.github.raldalio.advancedlogistics.transfer.ItemAcceptor;

import java.util.stream.IntStream;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.minecraft.class_3908;

/**
 * A small slotted buffer inventory that catches pipe-inserted items until the device
 * consumes them. Every insertion path requires the redstone lock to report the block
 * enabled, and automation can only insert, never extract.
 */
public abstract class AbstractBufferBlockEntity extends class_2586 implements class_1278, class_3908, ItemAcceptor, ServerTicking {
	/**
	 * One shared empty array, returned to every side that may not feed the buffer, instead of a
	 * new one per query.
	 */
	private static final int[] NO_SLOTS = new int[0];

	protected final class_2371<class_1799> items;
	private final int bufferSize;
	/**
	 * Holds the indices 0..bufferSize-1, built once; for example, a buffer size of 3 gives {0, 1,
	 * 2}.
	 */
	private final int[] bufferSlots;
	/**
	 * Saved and loaded under "TransferCooldown". It reads 0 when the saved data lacks it.
	 */
	protected int cooldown;

	/**
	 * Every slot is a buffer slot, so automation may fill all of them.
	 */
	protected AbstractBufferBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state, int size) {
		this(type, pos, state, size, size);
	}

	/**
	 * For devices whose inventory carries non-buffer slots: {@code containerSize} slots
	 * exist, the pipe-insertable buffer occupies slots {@code 0..bufferSize-1}.
	 */
	protected AbstractBufferBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state,
			int containerSize, int bufferSize) {
		super(type, pos, state);
		// Slots hold the empty stack, never null.
		this.items = class_2371.method_10213(containerSize, class_1799.field_8037);
		this.bufferSize = bufferSize;
		this.bufferSlots = IntStream.range(0, bufferSize).toArray();
	}

	/** Whether this buffer takes items from anyone at all, as decided by the redstone lock. */
	protected boolean enabled() {
		return RedstoneLock.enabled(method_11010());
	}

	@Override
	public boolean acceptsFrom(class_2350 side) {
		class_2680 state = method_11010();
		// Only blocks that are PipeConnectors can take items, so a block of any other kind accepts
		// nothing from any side.
		return enabled() && state.method_26204() instanceof PipeConnector connector
				&& connector.acceptsFrom(state, side);
	}

	/**
	 * All-or-nothing: returns true only when the whole incoming stack was stored, and a stack is
	 * never split across slots. The incoming stack is never modified: a top-up grows the stored
	 * stack, and an empty slot gets a copy. For example, 60 stored plus 10 incoming with a limit
	 * of 64 does not top up; the 10 go to an empty slot or are rejected.
	 */
	@Override
	public boolean accept(class_1799 incoming) {
		if (!enabled()) return false;
		for (int slot : bufferSlots) {
			// Top up a matching stack first, so several insertions stack up
			// instead of leaving a row of half stacks behind.
			class_1799 stack = items.get(slot);
			if (class_1799.method_31577(stack, incoming) && stack.method_7947() + incoming.method_7947() <= stack.method_7914()) {
				stack.method_7933(incoming.method_7947());
				method_5431();
				return true;
			}
		}
		for (int slot : bufferSlots) {
			if (items.get(slot).method_7960()) {
				items.set(slot, incoming.method_7972());
				method_5431();
				return true;
			}
		}
		// No slot could take the whole stack.
		return false;
	}

	/** Slot 0 — the stack the device consumes next. */
	public class_1799 buffered() {
		return items.get(0);
	}

	/**
	 * Comparator level: averages how full each buffer slot is, and a buffer holding
	 * anything at all still registers at least 1.
	 */
	public int bufferSignal() {
		int filled = 0;
		float fill = 0.0f;
		for (int slot : bufferSlots) {
			class_1799 stack = items.get(slot);
			if (!stack.method_7960()) {
				fill += (float) stack.method_7947() / Math.min(method_5444(), stack.method_7914());
				filled++;
			}
		}
		fill /= bufferSize;
		return class_3532.method_15375(fill * 14.0f) + (filled > 0 ? 1 : 0);
	}

	/** Player-facing name: the block's own. */
	@Override
	public class_2561 method_5476() {
		return method_11010().method_26204().method_9518();
	}

	// SidedInventory: expose only the buffer slots, to every side that may feed it.
	@Override
	public int[] method_5494(class_2350 side) {
		// A locked block, or a side the connector doesn't accept from, sees no slots at all.
		return acceptsFrom(side) ? bufferSlots : NO_SLOTS;
	}

	/**
	 * Slots at bufferSize and above are the device's own slots and are never filled through a
	 * face.
	 */
	@Override
	public boolean method_5492(int slot, class_1799 stack, class_2350 side) {
		// Only buffer slots take items from automation.
		return slot < bufferSize && acceptsFrom(side);
	}

	/**
	 * Automation never extracts from any slot or side.
	 */
	@Override
	public boolean method_5493(int slot, class_1799 stack, class_2350 side) {
		return false;
	}

	@Override
	public int method_5439() {
		return items.size();
	}

	@Override
	public boolean method_5442() {
		return items.stream().allMatch(class_1799::method_7960);
	}

	@Override
	public class_1799 method_5438(int slot) {
		return items.get(slot);
	}

	@Override
	public class_1799 method_5434(int slot, int amount) {
		class_1799 result = class_1262.method_5430(items, slot, amount);
		// Only a removal that actually took something counts as a change.
		if (!result.method_7960()) method_5431();
		return result;
	}

	@Override
	public class_1799 method_5441(int slot) {
		return class_1262.method_5428(items, slot);
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		items.set(slot, stack);
		stack.method_58408(method_58350(stack));
		method_5431();
	}

	@Override
	public boolean method_5443(class_1657 player) {
		return class_1263.method_49105(this, player);
	}

	@Override
	public void method_5448() {
		items.clear();
	}

	@Override
	protected void method_11007(class_11372 output) {
		super.method_11007(output);
		class_1262.method_5426(output, items);
		output.method_71465("TransferCooldown", cooldown);
	}

	@Override
	protected void method_11014(class_11368 input) {
		super.method_11014(input);
		// Cleared first because loading only writes the slots present in the saved data. Without
		// this, slots missing from the data would keep their old stacks.
		items.clear();
		class_1262.method_5429(input, items);
		cooldown = input.method_71424("TransferCooldown", 0);
	}

	@Override
	public void method_66473(class_2338 pos, class_2680 state) {
		// Spills the contents into the world before the block entity goes away. Nothing is dropped
		// when there is no level.
		if (field_11863 != null) class_1264.method_5451(field_11863, pos, this);
		super.method_66473(pos, state);
	}
}
