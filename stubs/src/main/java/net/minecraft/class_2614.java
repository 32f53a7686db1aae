// Stand-in for Minecraft's HopperBlockEntity (block/entity/HopperBlockEntity): five slots, one item moved per 8 ticks.
package net.minecraft;

import java.util.Set;

public class class_2614 extends class_2624 {
    static final class_2591<class_2614> TYPE = new class_2591<>(Set.of(class_2246.field_10312));
    private int cooldown = -1;

    public class_2614(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state, 5);
    }

    /** Pushes into what it faces, then pulls from above; either success waits out 8 ticks. */
    static void serverTick(class_1937 world, class_2338 pos, class_2680 state, class_2614 hopper) {
        if (--hopper.cooldown > 0) return;
        hopper.cooldown = 0;
        boolean moved = !hopper.method_5442() && hopper.push(world, pos, state);
        moved |= hopper.pull(world, pos);
        if (moved) {
            hopper.cooldown = 8;
            hopper.method_5431();
        }
    }

    private boolean push(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(class_2377.field_11129);
        class_1263 target = method_11250(world, pos.method_10093(facing));
        if (target == null) return false;
        for (int slot = 0; slot < method_5439(); slot++) {
            if (method_5438(slot).method_7960()) continue;
            class_1799 rest = method_11260(this, target, method_5434(slot, 1), facing.method_10153());
            if (rest.method_7960()) return true;
            if (method_5438(slot).method_7960()) method_5447(slot, rest); else method_5438(slot).method_7933(rest.method_7947());
        }
        return false;
    }

    private boolean pull(class_1937 world, class_2338 pos) {
        class_1263 source = method_11250(world, pos.method_10084());
        // With no inventory above, this gives up, whereas Minecraft's hopper then picks up item
        // entities lying above it.
        if (source == null) return false;
        for (int slot : slots(source, class_2350.field_11033)) {
            class_1799 stack = source.method_5438(slot);
            if (stack.method_7960() || source instanceof class_1278 sided && !sided.method_5493(slot, stack, class_2350.field_11033)) {
                continue;
            }
            class_1799 rest = method_11260(source, this, source.method_5434(slot, 1), null);
            if (rest.method_7960()) {
                source.method_5431();
                return true;
            }
            if (source.method_5438(slot).method_7960()) source.method_5447(slot, rest); else source.method_5438(slot).method_7933(rest.method_7947());
        }
        return false;
    }

    private static int[] slots(class_1263 inventory, class_2350 side) {
        if (inventory instanceof class_1278 sided && side != null) return sided.method_5494(side);
        return java.util.stream.IntStream.range(0, inventory.method_5439()).toArray();
    }

    /** The inventory at pos: a block entity, else an inventory entity standing there. */
    public static class_1263 method_11250(class_1937 world, class_2338 pos) {
        if (world.method_8321(pos) instanceof class_1263 inventory) return inventory;
        // Takes the first live inventory entity whose block position matches, while Minecraft
        // picks one at random from those inside the block's box.
        for (class_1297 entity : world.entities()) {
            if (entity instanceof class_1263 inventory && !entity.method_31481() && entity.method_24515().equals(pos)) {
                return inventory;
            }
        }
        return null;
    }

    /** Inserts the stack into the inventory through side, honouring SidedInventory; returns what is left. */
    public static class_1799 method_11260(class_1263 from, class_1263 to, class_1799 stack, class_2350 side) {
        for (int slot : slots(to, side)) {
            if (stack.method_7960()) break;
            stack = insert(to, stack, slot, side);
        }
        return stack;
    }

    private static class_1799 insert(class_1263 to, class_1799 stack, int slot, class_2350 side) {
        if (!to.method_5437(slot, stack) || to instanceof class_1278 sided && side != null && !sided.method_5492(slot, stack, side)) {
            return stack;
        }
        class_1799 existing = to.method_5438(slot);
        boolean wasEmpty = to.method_5442();
        boolean changed = false;
        if (existing.method_7960()) {
            to.method_5447(slot, stack);
            stack = class_1799.field_8037;
            changed = true;
        } else if (class_1799.method_31577(existing, stack)) {
            int moved = Math.min(stack.method_7947(), to.method_58350(existing) - existing.method_7947());
            if (moved > 0) {
                stack.method_7934(moved);
                existing.method_7933(moved);
                changed = true;
            }
        }
        if (changed) {
            // Always 8 here, while Minecraft sets 7 when the item came from a hopper that ticked
            // no later than this one.
            if (wasEmpty && to instanceof class_2614 hopper) hopper.cooldown = 8;
            to.method_5431();
        }
        return stack;
    }
}
