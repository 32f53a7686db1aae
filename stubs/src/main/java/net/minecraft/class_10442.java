// Stand-in for Minecraft's ItemModelManager (client/item/ItemModelManager): fills an item render state from a stack.
package net.minecraft;

public class class_10442 {
    public void method_65598(class_10444 state, class_1799 stack, class_811 mode, class_1937 world, class_1297 holder, int seed) {
        state.stack = stack.method_7960() ? class_1799.field_8037 : stack.method_7972();
        state.mode = mode;
    }
}
