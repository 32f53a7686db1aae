// Stand-in for Minecraft's ParticleEffect (particle/ParticleEffect): a named particle.
package net.minecraft;

public record class_2394(String name) {
}
