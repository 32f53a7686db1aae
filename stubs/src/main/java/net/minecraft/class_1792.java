// Stand-in for Minecraft's Item (item/Item) and its Settings.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final int maxCount;
    private final class_5321<class_1792> key;
    private final boolean blockPrefixed;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.key = settings.key;
        this.blockPrefixed = settings.blockPrefixed;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public class_2561 getName() {
        class_2960 id = key.value();
        return class_2561.method_43471((blockPrefixed ? "block." : "item.") + id.namespace() + "." + id.path());
    }

    /** The item's own use on a block, after the block passed. */
    public class_1269 useOnBlock(class_1750 context) {
        return class_1269.field_5811;
    }

    @Override
    public String toString() {
        return String.valueOf(key);
    }

    public static class class_1793 {
        int maxCount = 64;
        class_5321<class_1792> key;
        boolean blockPrefixed;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_63685() {
            blockPrefixed = true;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
