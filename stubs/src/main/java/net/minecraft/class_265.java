// Stand-in for Minecraft's VoxelShape (util/shape/VoxelShape): a union of boxes in block units.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_265 {
    private final List<double[]> boxes = new ArrayList<>();

    class_265(double x1, double y1, double z1, double x2, double y2, double z2) {
        boxes.add(new double[] {x1, y1, z1, x2, y2, z2});
    }

    private class_265() {
    }

    static class_265 union(class_265 a, class_265 b) {
        class_265 shape = new class_265();
        shape.boxes.addAll(a.boxes);
        shape.boxes.addAll(b.boxes);
        return shape;
    }
}
