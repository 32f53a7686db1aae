// Stand-in for Minecraft's ItemRenderState (client/render/item/ItemRenderState): a resolved item, submitted with the current pose.
package net.minecraft;

public class class_10444 {
    class_1799 stack = class_1799.field_8037;
    class_811 mode;

    public boolean method_65606() {
        return stack.method_7960();
    }

    public void method_65604(class_4587 matrices, class_11659 queue, int light, int overlay, int outlineColor) {
        queue.submitItem(stack, mode, matrices.peek(), light, overlay);
    }
}
