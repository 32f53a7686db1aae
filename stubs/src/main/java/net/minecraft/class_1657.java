// Stand-in for Minecraft's PlayerEntity (entity/player/PlayerEntity): inventory, hands, game mode and the open menu.
package net.minecraft;

import java.util.OptionalInt;

public class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1934 gameMode;
    private int syncId;
    public class_1703 currentScreenHandler;

    public class_1657(class_1937 world, class_1934 gameMode) {
        super(null, world);
        this.gameMode = gameMode;
    }

    public class_1934 getGameMode() {
        return gameMode;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_5438(inventory.selectedSlot) : inventory.offHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.method_5447(inventory.selectedSlot, stack);
        else inventory.offHand = stack;
    }

    /**
     * Always 0; the game returns the player's facing.
     */
    public float getYaw() {
        return 0f;
    }

    /** Opens the factory's menu and, with the client booted, its registered screen. */
    public OptionalInt method_17355(class_3908 factory) {
        // The id never wraps; the game's server player cycles it through 1 to 100 and closes any
        // open menu first.
        class_1703 handler = factory.createMenu(++syncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        currentScreenHandler = handler;
        class_3929.open(handler, this, factory.method_5476());
        return OptionalInt.of(syncId);
    }
}
