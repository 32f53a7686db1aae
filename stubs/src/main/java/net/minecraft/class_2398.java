// Stand-in for Minecraft's ParticleTypes (particle/ParticleTypes).
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11240 = new class_2394("flame");

    private class_2398() {
    }
}
