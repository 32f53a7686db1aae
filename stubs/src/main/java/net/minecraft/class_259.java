// Stand-in for Minecraft's VoxelShapes (util/shape/VoxelShapes).
package net.minecraft;

public final class class_259 {
    private static final class_265 FULL_CUBE = new class_265(0, 0, 0, 1, 1, 1);

    private class_259() {
    }

    public static class_265 method_1077() {
        return FULL_CUBE;
    }

    /**
     * Only concatenates boxes; vanilla merges and simplifies.
     */
    public static class_265 method_1084(class_265 a, class_265 b) {
        return class_265.union(a, b);
    }
}
