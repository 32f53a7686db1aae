// Stand-in for Minecraft's Direction (util/math/Direction), with its Axis and AxisDirection.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1),
    field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    private final int x, y, z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int offsetX() { return x; }
    public int offsetY() { return y; }
    public int offsetZ() { return z; }

    public int method_10146() {
        return ordinal();
    }

    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }

    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public class_2350 method_10160() {
        // For up or down this fails with the clockwise turn's message, while Minecraft's
        // counterclockwise turn throws with its own message.
        return method_10170().method_10153();
    }

    public class_2351 method_10166() {
        return x != 0 ? class_2351.field_11048 : y != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    public static class_2350 method_10169(class_2351 axis, class_2352 direction) {
        for (class_2350 d : values()) {
            if (d.method_10166() == axis && (d.x + d.y + d.z > 0) == (direction == class_2352.field_11056)) return d;
        }
        throw new IllegalArgumentException(axis + " " + direction);
    }

    /** The horizontal direction a yaw in degrees looks toward (0 is south). */
    public static class_2350 fromYaw(float yaw) {
        int quarter = Math.floorMod(Math.round(yaw / 90f), 4);
        return new class_2350[] {field_11035, field_11039, field_11043, field_11034}[quarter];
    }

    @Override
    public String toString() {
        return new String[] {"down", "up", "north", "south", "west", "east"}[ordinal()];
    }

    public enum class_2351 {
        field_11048, field_11052, field_11051;

        public boolean method_10179() {
            return this != field_11052;
        }

        @Override
        public String toString() {
            return new String[] {"x", "y", "z"}[ordinal()];
        }
    }

    public enum class_2352 {
        field_11056, field_11060
    }
}
