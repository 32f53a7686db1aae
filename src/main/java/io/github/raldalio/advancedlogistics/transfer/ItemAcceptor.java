/*
 * Hook for block entities that take pushed items directly, filtered by side.
 */
package io.github.raldalio.advancedlogistics.transfer;

import net.minecraft.class_1799;
import net.minecraft.class_2350;

public interface ItemAcceptor {

    boolean accept(class_1799 stack);

    boolean acceptsFrom(class_2350 side);
}
