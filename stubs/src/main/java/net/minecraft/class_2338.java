// Stand-in for Minecraft's BlockPos (util/math/BlockPos): an immutable block position.
package net.minecraft;

/**
 * Unlike Minecraft's BlockPos, which extends Vec3i and has a mutable subclass, this stub is a
 * plain immutable record.
 */
public record class_2338(int x, int y, int z) {
    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }

    public class_2338 add(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10079(class_2350 dir, int n) {
        return add(dir.offsetX() * n, dir.offsetY() * n, dir.offsetZ() * n);
    }

    public class_2338 method_10093(class_2350 dir) { return method_10079(dir, 1); }
    public class_2338 method_10074() { return method_10093(class_2350.field_11033); }
    public class_2338 method_10084() { return method_10093(class_2350.field_11036); }
    public class_2338 method_10086(int n) { return method_10079(class_2350.field_11036, n); }
    public class_2338 method_10095() { return method_10093(class_2350.field_11043); }
    public class_2338 method_10072() { return method_10093(class_2350.field_11035); }
    public class_2338 method_10067() { return method_10093(class_2350.field_11039); }
    public class_2338 method_10078() { return method_10093(class_2350.field_11034); }
    public class_2338 method_10088(int n) { return method_10079(class_2350.field_11039, n); }
    public class_2338 method_10089(int n) { return method_10079(class_2350.field_11034, n); }
}
