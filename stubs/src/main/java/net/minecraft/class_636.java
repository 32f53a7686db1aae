// Stand-in for Minecraft's ClientPlayerInteractionManager: button clicks reach the open menu in the same process.
package net.minecraft;

public class class_636 {
    private final class_310 client;

    class_636(class_310 client) {
        this.client = client;
    }

    public void method_2900(int syncId, int buttonId) {
        class_1657 player = client.player;
        if (player != null && player.currentScreenHandler != null && player.currentScreenHandler.field_7763 == syncId) {
            player.currentScreenHandler.method_7604(player, buttonId);
        }
    }
}
