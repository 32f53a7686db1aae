// Stand-in for Minecraft's MinecartEntityRenderer (client/render/entity/MinecartEntityRenderer): draws nothing in the stand-in.
package net.minecraft;

public class class_9992 extends class_897 {
    public class_9992(class_5617.class_5618 context, class_2960 layer) {
    }
}
