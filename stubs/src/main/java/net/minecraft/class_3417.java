// Stand-in for Minecraft's SoundEvents (sound/SoundEvents): sound ids.
package net.minecraft;

public final class class_3417 {
    public static final class_2960 field_14576 = class_2960.method_60656("block.lava.pop");

    private class_3417() {
    }
}
