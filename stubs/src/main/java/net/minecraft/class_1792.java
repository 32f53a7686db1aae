// Stand-in for Minecraft's Item (item/Item) and its Settings.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final int maxCount;
    private final class_5321<class_1792> key;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        // A null key is accepted here, while Minecraft's Item throws when its settings carry no
        // id.
        this.key = settings.key;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public int getMaxCount() {
        return maxCount;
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

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_63685() {
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
