// Stand-in for Minecraft's EntityType (entity/EntityType) and its Builder.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    private final class_4049<T> factory;
    private final class_5321<class_1299<?>> key;

    private class_1299(class_4049<T> factory, class_5321<class_1299<?>> key) {
        this.factory = factory;
        this.key = key;
    }

    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    @Override
    public String toString() {
        return String.valueOf(key);
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static final class class_1300<T extends class_1297> {
        private final class_4049<T> factory;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /**
         * The spawn group, and below the size and tracking range, are ignored; the game's builder
         * keeps them on the type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            return this;
        }

        public class_1300<T> method_27299(int range) {
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory, key);
        }
    }
}
