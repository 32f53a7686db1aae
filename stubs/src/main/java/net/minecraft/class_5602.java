// Stand-in for Minecraft's EntityModelLayers (client/render/entity/model/EntityModelLayers): model layer ids.
package net.minecraft;

public final class class_5602 {
    public static final class_2960 field_27614 = class_2960.method_60656("minecart");

    private class_5602() {
    }
}
