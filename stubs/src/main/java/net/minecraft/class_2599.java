// Stand-in for Minecraft's ComparatorBlockEntity (block/entity/ComparatorBlockEntity): holds an output signal.
package net.minecraft;

public class class_2599 extends class_2586 {
    private int outputSignal;

    public class_2599(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    public int method_11071() {
        return outputSignal;
    }
}
