// Stand-in for Minecraft's TestContext (test/TestContext) over a fresh world at a test origin, with a runner that ticks it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_4516 {
    private static final class_2338 ORIGIN = new class_2338(16, 64, 16);
    private final class_3218 world = new class_3218();
    private final List<Object[]> scheduled = new ArrayList<>();
    private final List<Runnable> finalTasks = new ArrayList<>();
    private int tick;
    private boolean complete;

    /** A game test failure. */
    public static final class GameTestException extends RuntimeException {
        public GameTestException(String message) {
            super(message);
        }
    }

    /**
     * Runs the body, then ticks the world until the test completes, a task fails, or maxTicks
     * pass. A final task completes the test on the first tick it runs without failing.
     */
    public static void run(Consumer<class_4516> body, int maxTicks) {
        // Not part of Minecraft's TestContext, where the game test framework drives the ticks.
        // Here a final task that throws GameTestException is retried on the next tick, and any
        // other exception leaves run at once.
        class_4516 context = new class_4516();
        body.accept(context);
        GameTestException lastFailure = null;
        while (!context.complete) {
            if (context.tick >= maxTicks) {
                throw new GameTestException("Timed out after " + maxTicks + " ticks"
                        + (lastFailure != null ? ": " + lastFailure.getMessage() : ""));
            }
            context.world.tick();
            context.tick++;
            for (Object[] task : new ArrayList<>(context.scheduled)) {
                if ((int) task[0] <= context.tick) {
                    context.scheduled.remove(task);
                    ((Runnable) task[1]).run();
                }
            }
            for (Runnable task : new ArrayList<>(context.finalTasks)) {
                try {
                    task.run();
                    context.complete = true;
                } catch (GameTestException e) {
                    lastFailure = e;
                }
            }
        }
    }

    public class_3218 method_35943() {
        return world;
    }

    public class_2338 method_36052(class_2338 relative) {
        // Adds the offset to a fixed origin with no rotation, unlike Minecraft's TestContext,
        // which also applies the test's placement rotation.
        return ORIGIN.add(relative.x(), relative.y(), relative.z());
    }

    public class_2680 method_35980(class_2338 pos) {
        return world.method_8320(method_36052(pos));
    }

    public void method_35984(class_2338 pos, class_2248 block) {
        method_35986(pos, block.method_9564());
    }

    public void method_35986(class_2338 pos, class_2680 state) {
        world.method_8652(method_36052(pos), state, 3);
    }

    public <T extends class_2586> T method_36014(class_2338 pos, Class<T> type) {
        class_2586 blockEntity = world.method_8321(method_36052(pos));
        if (!type.isInstance(blockEntity)) {
            throw new GameTestException("Expected a " + type.getSimpleName() + " at " + pos + ", found " + blockEntity);
        }
        return type.cast(blockEntity);
    }

    public <E extends class_1297> E method_35964(class_1299<E> type, class_2338 pos) {
        class_2338 absolute = method_36052(pos);
        E entity = type.create(world);
        entity.setPosition(absolute.x() + 0.5, absolute.y(), absolute.z() + 0.5);
        world.spawnEntity(entity);
        return entity;
    }

    public class_1657 method_36021(class_1934 gameMode) {
        class_1657 player = new class_1657(world, gameMode);
        player.setPosition(ORIGIN.x() + 0.5, ORIGIN.y(), ORIGIN.z() + 0.5);
        return player;
    }

    /** Uses the block in vanilla order: the held item on the block, the block itself, then the item. */
    public void method_36034(class_2338 pos, class_1657 player) {
        class_2338 absolute = method_36052(pos);
        class_3965 hit = new class_3965(class_243.method_24953(absolute), class_2350.field_11043, absolute, true);
        class_2680 state = world.method_8320(absolute);
        class_1799 stack = player.method_5998(class_1268.field_5808);
        class_1269 result = state.method_26204().method_55765(stack, state, world, absolute, player, class_1268.field_5808, hit);
        if (result.isAccepted()) return;
        if (result == class_1269.field_52423 && state.method_26204().method_55766(state, world, absolute, player, hit).isAccepted()) return;
        stack.useOnBlock(new class_1750(world, player, stack, hit));
    }

    public void method_47816(class_1657 player, class_1799 stack, class_2338 pos, class_2350 side) {
        class_2338 absolute = method_36052(pos);
        stack.useOnBlock(new class_1750(world, player, stack, new class_3965(class_243.method_24953(absolute), side, absolute, false)));
    }

    public void method_35972(class_2248 block, class_2338 pos) {
        class_2680 state = method_35980(pos);
        if (!state.method_27852(block)) throw new GameTestException("Expected " + block + " at " + pos + ", found " + state);
    }

    public <T extends Comparable<T>> void method_35987(class_2338 pos, class_2769<T> property, T value) {
        class_2680 state = method_35980(pos);
        if (!state.method_28498(property) || !state.method_11654(property).equals(value)) {
            throw new GameTestException("Expected " + property + "=" + value + " at " + pos + ", found " + state);
        }
    }

    /** Item entities of the item within radius of the block centre must add up to amount. */
    public void method_35970(class_1792 item, class_2338 pos, double radius, int amount) {
        class_243 centre = class_243.method_24953(method_36052(pos));
        int found = 0;
        for (class_1297 entity : world.entities()) {
            if (entity instanceof class_1542 drop && drop.getStack().method_31574(item)
                    && Math.abs(entity.method_23317() - centre.x()) <= radius
                    && Math.abs(entity.method_23318() - centre.y()) <= radius
                    && Math.abs(entity.method_23321() - centre.z()) <= radius) {
                found += drop.getStack().method_7947();
            }
        }
        if (found != amount) throw new GameTestException("Expected " + amount + " " + item + " near " + pos + ", found " + found);
    }

    public void method_35995(class_2561 message) {
        throw new GameTestException(message.getString());
    }

    public void method_36003(long ticks, Runnable task) {
        scheduled.add(new Object[] {tick + (int) ticks, task});
    }

    public void method_36018(Runnable task) {
        finalTasks.add(task);
    }

    public void method_36036() {
        complete = true;
    }
}
