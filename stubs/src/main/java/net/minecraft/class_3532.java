// Stand-in for Minecraft's MathHelper (util/math/MathHelper).
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static int method_15375(float value) {
        return (int) Math.floor(value);
    }

    public static int method_15340(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
