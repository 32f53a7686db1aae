// Stand-in for Minecraft's Entity (entity/Entity): a position in a world, ticking and save data.
package net.minecraft;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private double x, y, z;
    private boolean removed;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> getType() {
        return type;
    }

    public class_1937 method_73183() {
        return world;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_31481() {
        return removed;
    }

    public void discard() {
        // Only flags the entity; the game also takes it out of its world.
        removed = true;
    }

    public void method_5773() {
    }

    public class_1799 method_31480() {
        return class_1799.field_8037;
    }

    protected void method_5652(class_11372 view) {
    }

    protected void method_5749(class_11368 view) {
    }

    public final class_2487 writeData() {
        // Saves only the custom data; the game's entity also writes its position and other base
        // fields.
        class_2487 nbt = new class_2487();
        method_5652(new class_11372(nbt));
        return nbt;
    }

    public final void readData(class_2487 nbt) {
        method_5749(new class_11368(nbt));
    }
}
