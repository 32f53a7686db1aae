// Stand-in for Minecraft's ItemPlacementContext (item/ItemPlacementContext), serving as the item usage context too.
package net.minecraft;

public class class_1750 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1750(class_1937 world, class_1657 player, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    /** Where a block would go: the clicked block if it is air, else its neighbour on the clicked side. */
    public class_2338 method_8037() {
        return world.method_8320(hit.blockPos()).isAir() ? hit.blockPos() : hit.blockPos().method_10093(hit.side());
    }

    public class_2350 method_8038() { return hit.side(); }
    public class_243 method_17698() { return hit.pos(); }
    public class_1937 method_8045() { return world; }

    public class_2350 method_8042() {
        return class_2350.fromYaw(player == null ? 0f : player.getYaw());
    }

    public class_3965 hit() { return hit; }
    public class_1657 player() { return player; }
    public class_1799 stack() { return stack; }

    /** Uses one of the stack unless the player is in creative. */
    void consume() {
        if (player == null || player.getGameMode() != class_1934.field_9220) stack.method_7934(1);
    }
}
