package io.github.raldalio.advancedlogistics.block;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2746;

/**
 * Behaviour lock: a piece carrying the {@link #ENABLED} property is disabled
 * while it receives a redstone signal.
 */
public final class RedstoneLock {
    /**
     * This class holds static helpers only and is never instantiated.
     */
    private RedstoneLock() {}

    public static final class_2746 ENABLED = class_2741.field_12515;

    /** True when the state has no lock property or is currently unlocked. */
    public static boolean enabled(class_2680 state) {
        // A state without the property always counts as enabled, so blocks that leave out the lock
        // never stop.
        return !state.method_28498(ENABLED) || state.method_11654(ENABLED);
    }

    /** Lock state for a freshly placed piece — locked if placed on a powered spot. */
    public static class_2680 forPlacement(class_2680 state, class_1750 context) {
        if (!state.method_28498(ENABLED)) {
            return state;
        }
        return state.method_11657(ENABLED, !context.method_8045().method_49803(context.method_8037()));
    }

    /**
     * The state is written only when the lock actually flips, so repeated neighbour updates don't
     * rewrite it. States lacking the property are left untouched.
     */
    public static void update(class_1937 level, class_2338 pos, class_2680 state) {
        if (!state.method_28498(ENABLED)) {
            return;
        }
        boolean enabled = !level.method_49803(pos);
        if (enabled != state.method_11654(ENABLED)) {
            level.method_8652(pos, state.method_11657(ENABLED, enabled), 2);
        }
    }
}
