// Stand-in for Minecraft's ComparatorBlockEntity (block/entity/ComparatorBlockEntity): holds the comparator's last reading.
package net.minecraft;

import java.util.Set;

public class class_2599 extends class_2586 {
    static final class_2591<class_2599> TYPE = new class_2591<>(Set.of(class_2246.field_10377));
    /**
     * Never saved, unlike vanilla.
     */
    private int outputSignal;

    public class_2599(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    public int method_11071() {
        return outputSignal;
    }

    /**
     * Vanilla's setter is public.
     */
    void setOutputSignal(int outputSignal) {
        this.outputSignal = outputSignal;
    }
}
