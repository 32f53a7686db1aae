// Stand-in for Minecraft's BlockState (block/BlockState): one canonical instance per property combination.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;
    private final class_2689<?, ?> manager;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values, class_2689<?, ?> manager) {
        this.block = block;
        this.values = values;
        this.manager = manager;
    }

    Map<class_2769<?>, Comparable<?>> values() {
        return values;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_28498(class_2769<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        }
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        }
        Map<class_2769<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        class_2680 state = manager.lookup(Map.copyOf(changed));
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value);
        return state;
    }

    public boolean method_26184(class_4538 world, class_2338 pos) {
        return block.method_9558(this, world, pos);
    }

    public int method_26176(class_1937 world, class_2338 pos, class_2350 direction) {
        return block.method_9572(this, world, pos, direction);
    }

    public boolean isAir() {
        // True only for field_10124, whereas Minecraft's isAir is also true for cave air and void
        // air.
        return block == class_2246.field_10124;
    }

    @Override
    public String toString() {
        return block + values.toString();
    }
}
