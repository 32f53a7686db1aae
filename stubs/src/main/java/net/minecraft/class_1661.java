// Stand-in for Minecraft's PlayerInventory (entity/player/PlayerInventory): 36 main slots (hotbar first) and an off hand.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_1657 field_7546;
    int selectedSlot;
    class_1799 offHand = class_1799.field_8037;

    public class_1661(class_1657 player) {
        super(36);
        this.field_7546 = player;
    }
}
