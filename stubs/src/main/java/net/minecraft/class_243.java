// Stand-in for Minecraft's Vec3d (util/math/Vec3d): an immutable 3D vector.
package net.minecraft;

/**
 * Being a record, toString prints the class_243[x=…, y=…, z=…] form, not Vec3d's (x, y, z).
 */
public record class_243(double x, double y, double z) {
    public static class_243 method_24954(class_2338 pos) {
        return new class_243(pos.x(), pos.y(), pos.z());
    }

    public static class_243 method_24953(class_2338 pos) {
        return new class_243(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5);
    }

    public class_243 method_1020(class_243 other) {
        return new class_243(x - other.x, y - other.y, z - other.z);
    }

    public class_243 method_43206(class_2350 dir, double distance) {
        return new class_243(x + dir.offsetX() * distance, y + dir.offsetY() * distance, z + dir.offsetZ() * distance);
    }

    public double method_18043(class_2350.class_2351 axis) {
        return switch (axis) {
            case field_11048 -> x;
            case field_11052 -> y;
            case field_11051 -> z;
        };
    }
}
