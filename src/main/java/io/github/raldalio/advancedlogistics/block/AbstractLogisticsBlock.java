/*
 * Base block for the logistics devices, built on a block-with-entity class. It ticks only on the
 * server and hands each tick to any block entity that implements ServerTicking. A right click
 * opens the block entity's menu. The comparator reads the buffer fill level. Placement, being
 * added to the world and neighbour changes all go through RedstoneLock, so the lock state in the
 * block state follows the redstone around it.
 */
package io.github.raldalio.advancedlogistics.block;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9904;

/** Shared behaviour of the logistics blocks: server ticking, menus, comparator output and the redstone lock. */
public abstract class AbstractLogisticsBlock extends class_2237 {
	protected AbstractLogisticsBlock(class_4970.class_2251 properties) {
		super(properties);
	}

	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
		// On the client no ticker is returned, so client block entities never tick. On the server,
		// a block entity that does not implement ServerTicking is skipped without error.
		if (level.method_8608()) return null;
		return (lvl, pos, st, blockEntity) -> {
			if (blockEntity instanceof ServerTicking ticking) ticking.serverTick(lvl, pos, st);
		};
	}

	@Override
	protected class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	@Override
	protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
		return class_259.method_1077();
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
		// Opens the block entity's menu, if it has one.
		if (level.method_8321(pos) instanceof class_3908 menu) {
			// Both sides report the click as used, but only the server opens the screen. A block
			// entity without a menu returns the other result, so the click is left to other
			// handling.
			if (!level.method_8608()) {
				player.method_17355(menu);
			}
			return class_1269.field_5812;
		}
		return class_1269.field_5811;
	}

	@Override
	protected boolean method_9498(class_2680 state) {
		// Every logistics block reports a comparator output, including blocks with no buffer,
		// which then always read 0.
		return true;
	}

	/**
	 * Comparator output = the buffer's status (see {@link AbstractBufferBlockEntity#bufferSignal}),
	 * 0 for blocks without a buffer.
	 */
	@Override
	protected int method_9572(class_2680 state, class_1937 level, class_2338 pos, class_2350 direction) {
		// For example, a one-slot buffer whose stack is at half its limit gives floor(0.5 × 14) +
		// 1 = 8. An empty buffer gives 0, and a full one gives 15.
		return level.method_8321(pos) instanceof AbstractBufferBlockEntity buffer ? buffer.bufferSignal() : 0;
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		// Only the default state is passed through the lock here. Subclasses that replace this
		// method build their own placement state instead.
		return RedstoneLock.forPlacement(method_9564(), context);
	}

	@Override
	protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean movedByPiston) {
		// Only a fresh placement, not a state change of this block, updates the lock.
		if (!oldState.method_27852(this)) RedstoneLock.update(level, pos, state);
	}

	@Override
	protected void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block, class_9904 orientation, boolean movedByPiston) {
		// Any neighbour change re-runs the lock check against the current state, whichever
		// neighbour it was.
		RedstoneLock.update(level, pos, state);
	}
}
