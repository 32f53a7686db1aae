/*
 * Declares one per-tick callback for server-side logic, given the level, block position and
 * current block state.
 */
package io.github.raldalio.advancedlogistics.block;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/** Server-side tick hook. */
public interface ServerTicking {
    void serverTick(class_1937 level, class_2338 pos, class_2680 state);
}
