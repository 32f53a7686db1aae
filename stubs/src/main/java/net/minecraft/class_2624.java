// Stand-in for Minecraft's LockableContainerBlockEntity (block/entity/LockableContainerBlockEntity): a block entity holding a slot list.
package net.minecraft;

public abstract class class_2624 extends class_2586 implements class_1263 {
    protected final class_2371<class_1799> inventory;

    protected class_2624(class_2591<?> type, class_2338 pos, class_2680 state, int size) {
        super(type, pos, state);
        inventory = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override public int method_5439() { return inventory.size(); }
    @Override public boolean method_5442() { return inventory.stream().allMatch(class_1799::method_7960); }
    @Override public class_1799 method_5438(int slot) { return inventory.get(slot); }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = class_1262.method_5430(inventory, slot, amount);
        if (!taken.method_7960()) method_5431();
        return taken;
    }

    @Override public class_1799 method_5441(int slot) { return class_1262.method_5428(inventory, slot); }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        stack.method_58408(method_58350(stack));
        method_5431();
    }

    @Override public boolean method_5443(class_1657 player) { return class_1263.method_49105(this, player); }
    @Override public void method_5448() { inventory.clear(); }

    /**
     * Writes only the slots, whereas vanilla's base writes the lock and custom name and leaves
     * slots to subclasses such as the chest.
     */
    @Override
    protected void method_11007(class_11372 view) {
        class_1262.method_5426(view, inventory);
    }

    /**
     * Reads no lock or custom name.
     */
    @Override
    protected void method_11014(class_11368 view) {
        inventory.clear();
        class_1262.method_5429(view, inventory);
    }

    @Override
    public void method_66473(class_2338 pos, class_2680 oldState) {
        if (field_11863 != null) class_1264.method_5451(field_11863, pos, this);
    }
}
