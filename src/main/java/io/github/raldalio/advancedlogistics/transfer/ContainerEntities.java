/*
 * Inserts one stack into a container found at a position that is not backed by a block entity, and
 * reports whether all of it was taken.
 */
package io.github.raldalio.advancedlogistics.transfer;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2614;

public final class ContainerEntities {

    private ContainerEntities() {
    }

    public static boolean insertOne(final class_1937 level, final class_2338 targetPos, final class_2350 side, final class_1799 one) {
        final class_1263 container = class_2614.method_11250(level, targetPos);
        // Only containers that are not block entities are handled here.
        if (container == null || container instanceof class_2586) {
            return false;
        }
        // The hopper-style insertion returns what is left over, so an empty remainder means the
        // whole stack went in.
        return class_2614.method_11260(null, container, one, side).method_7960();
    }
}
