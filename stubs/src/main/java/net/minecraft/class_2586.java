// Stand-in for Minecraft's BlockEntity (block/entity/BlockEntity): type, world, position, cached state and save data.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    private boolean removed;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        if (!type.supports(state)) throw new IllegalStateException("Invalid block entity state " + state + " at " + pos);
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> getType() {
        return type;
    }

    public class_2338 getPos() {
        return field_11867;
    }

    public class_1937 method_10997() {
        return field_11863;
    }

    void setWorld(class_1937 world) {
        field_11863 = world;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    void setCachedState(class_2680 state) {
        cachedState = state;
    }

    public boolean isRemoved() {
        return removed;
    }

    void markRemoved() {
        removed = true;
    }

    public void method_5431() {
        // Only updates comparators, whereas Minecraft's markDirty also flags the chunk for saving
        // and skips the comparator update when the cached state is air.
        if (field_11863 != null) field_11863.method_8455(field_11867, cachedState.method_26204());
    }

    protected void method_11007(class_11372 view) {
    }

    protected void method_11014(class_11368 view) {
    }

    public void method_66473(class_2338 pos, class_2680 oldState) {
    }

    public class_2487 method_58692(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(new class_11372(nbt));
        return nbt;
    }

    public final void read(class_2487 nbt) {
        method_11014(new class_11368(nbt));
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    public class_2596<class_2602> method_38235() {
        return null;
    }
}
