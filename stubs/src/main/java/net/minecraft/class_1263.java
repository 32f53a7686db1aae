// Stand-in for Minecraft's Inventory (inventory/Inventory), with Clearable's clear.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    boolean method_5442();

    class_1799 method_5438(int slot);

    class_1799 method_5434(int slot, int amount);

    class_1799 method_5441(int slot);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    boolean method_5443(class_1657 player);

    void method_5448();

    /**
     * The game's Inventory defaults to 99 here, not 64.
     */
    default int method_5444() {
        return 64;
    }

    default int method_58350(class_1799 stack) {
        return Math.min(method_5444(), stack.method_7914());
    }

    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }

    default void method_5435(class_1657 player) {
    }

    default void method_5432(class_1657 player) {
    }

    default int method_18861(class_1792 item) {
        int count = 0;
        for (int i = 0; i < method_5439(); i++) {
            if (method_5438(i).method_31574(item)) count += method_5438(i).method_7947();
        }
        return count;
    }

    /** A block entity's inventory is usable while that block entity is still the one in the world. */
    static boolean method_49105(class_2586 blockEntity, class_1657 player) {
        // Ignores the player; the game also requires them to be within reach of the block.
        class_1937 world = blockEntity.method_10997();
        return world != null && world.method_8321(blockEntity.getPos()) == blockEntity;
    }
}
