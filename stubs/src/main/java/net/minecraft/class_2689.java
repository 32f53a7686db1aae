// Stand-in for Minecraft's StateManager (state/StateManager): builds every state of a block up front.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2689<O, S> {
    private final List<class_2680> states = new ArrayList<>();
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> table = new HashMap<>();

    private class_2689(class_2248 block, List<class_2769<?>> properties) {
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (class_2769<?> property : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.getValues()) {
                    Map<class_2769<?>, Comparable<?>> extended = new LinkedHashMap<>(combo);
                    extended.put(property, value);
                    next.add(extended);
                }
            }
            combos = next;
        }
        for (Map<class_2769<?>, Comparable<?>> combo : combos) {
            class_2680 state = new class_2680(block, Map.copyOf(combo), this);
            states.add(state);
            table.put(state.values(), state);
        }
    }

    public class_2680 method_11664() {
        return states.get(0);
    }

    class_2680 lookup(Map<class_2769<?>, Comparable<?>> values) {
        return table.get(values);
    }

    public static final class class_2690<O, S> {
        private final class_2248 block;
        private final List<class_2769<?>> properties = new ArrayList<>();

        class_2690(class_2248 block) {
            this.block = block;
        }

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            // Adds without checks, while Minecraft's builder refuses a duplicate property name, a
            // badly formed name, or a property with fewer than two values.
            properties.addAll(List.of(added));
            return this;
        }

        class_2689<O, S> build() {
            return new class_2689<>(block, properties);
        }
    }
}
