// Stand-in for Minecraft's EnumProperty (state/property/EnumProperty).
package net.minecraft;

import java.util.Arrays;
import java.util.function.Predicate;

/**
 * Vanilla also bounds E by StringIdentifiable.
 */
public final class class_2754<E extends Enum<E>> extends class_2769<E> {
    private class_2754(String name, Class<E> type, Predicate<E> filter) {
        super(name, Arrays.stream(type.getEnumConstants()).filter(filter).toList());
    }

    public static <E extends Enum<E>> class_2754<E> method_11848(String name, Class<E> type, Predicate<E> filter) {
        return new class_2754<>(name, type, filter);
    }
}
