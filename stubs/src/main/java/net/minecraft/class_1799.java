// Stand-in for Minecraft's ItemStack (item/ItemStack): an item, a count and data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void setCount(int count) {
        // The shared empty stack ignores count changes here, while Minecraft's ItemStack assigns
        // the count on any stack.
        if (this != field_8037) this.count = count;
    }

    public int method_7914() {
        return item == null ? 64 : item.getMaxCount();
    }

    public void method_7933(int amount) {
        setCount(count + amount);
    }

    public void method_7934(int amount) {
        setCount(count - amount);
    }

    public void method_58408(int max) {
        if (count > max) setCount(max);
    }

    public class_1799 method_46651(int newCount) {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, newCount);
        copy.components.putAll(components);
        return copy;
    }

    public class_1799 method_7972() {
        return method_46651(count);
    }

    /** Takes up to amount off this stack, returning them as a new stack. */
    public class_1799 split(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_46651(taken);
        method_7934(taken);
        return part;
    }

    public boolean method_31574(class_1792 other) {
        return !method_7960() && item == other;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && tag.contains(class_7923.field_41178.getId(item));
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        // Only values set on this stack are returned, while Minecraft's ItemStack also falls back
        // to the item's default components.
        return (T) components.get(type);
    }

    public class_1269 useOnBlock(class_1750 context) {
        return method_7960() ? class_1269.field_5811 : item.useOnBlock(context);
    }

    public static boolean method_7984(class_1799 a, class_1799 b) {
        return a.method_7960() ? b.method_7960() : a.item == b.item && !b.method_7960();
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return method_7984(a, b) && (a.method_7960() || a.components.equals(b.components));
    }

    public static boolean method_7973(class_1799 a, class_1799 b) {
        return a.method_7947() == b.method_7947() && method_31577(a, b);
    }

    @Override
    public String toString() {
        return method_7947() + " " + (item == null ? "air" : item);
    }
}
