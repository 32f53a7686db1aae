/*
 * Moves a single stack out of a block, either into the neighbour on one side or, for downward
 * output, into the world as a dropped item. pushInto tries a custom acceptor, then the shared
 * sink, then containers without a block entity. dropOut first calls pushInto for the block below
 * and ejects the item only when no container sits there.
 */
package io.github.raldalio.advancedlogistics.transfer;

import io.github.raldalio.maltcore.transfer.ItemSink;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2347;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;

public final class ItemPush {

    private static final double EJECT_OFFSET = 0.7;
    private static final int EJECT_ACCURACY = 6;
    private static final int LEVEL_EVENT_DISPENSE_SOUND = 1000;
    private static final int LEVEL_EVENT_DISPENSE_SMOKE = 2000;

    private ItemPush() {
    }

    public static boolean pushInto(final class_1937 level, final class_2338 pos, final class_2350 side, final class_1799 one) {
        final class_2338 targetPos = pos.method_10093(side);
        final class_2586 target = level.method_8321(targetPos);
        if (target instanceof final ItemAcceptor acceptor) {
            // The side is flipped so that the acceptor is asked about the face the item arrives
            // at, not the face it leaves from.
            return acceptor.acceptsFrom(side.method_10153()) && acceptor.accept(one);
        }
        if (ItemSink.insertOne(level, targetPos, side.method_10153(), one)) {
            return true;
        }
        // Fall back to non-block-entity containers only when no block entity occupies the target.
        return target == null && ContainerEntities.insertOne(level, targetPos, side.method_10153(), one);
    }

    public static boolean dropOut(final class_1937 level, final class_2338 pos, final class_1799 one) {
        if (pushInto(level, pos, class_2350.field_11033, one)) {
            return true;
        }
        // A container below that refused the item blocks dropping it into the world.
        if (level.method_8321(pos.method_10074()) instanceof class_1263) {
            return false;
        }
        // Starting from the block centre at height y+0.5, moving down by 0.7 places the item at
        // y-0.2, just below the block.
        final class_243 exit = class_243.method_24953(pos).method_43206(class_2350.field_11033, EJECT_OFFSET);
        class_2347.method_10134(level, one, EJECT_ACCURACY, class_2350.field_11033, exit);
        level.method_20290(LEVEL_EVENT_DISPENSE_SOUND, pos, 0);
        level.method_20290(LEVEL_EVENT_DISPENSE_SMOKE, pos, class_2350.field_11033.method_10146());
        return true;
    }
}
