// Stand-in for Minecraft's ScreenHandlerType (screen/ScreenHandlerType): builds a menu for a sync id and player inventory.
package net.minecraft;

public final class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory, class_7701 features) {
        this.factory = factory;
    }

    public T create(int syncId, class_1661 inventory) {
        return factory.create(syncId, inventory);
    }

    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 inventory);
    }
}
