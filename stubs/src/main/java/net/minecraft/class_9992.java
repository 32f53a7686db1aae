// Stand-in for Minecraft's MinecartEntityRenderer (client/render/entity/MinecartEntityRenderer): remembers its model layer.
package net.minecraft;

public class class_9992 extends class_897 {
    private final class_2960 layer;

    public class_9992(class_5617.class_5618 context, class_2960 layer) {
        this.layer = layer;
    }

    public class_2960 layer() {
        return layer;
    }
}
