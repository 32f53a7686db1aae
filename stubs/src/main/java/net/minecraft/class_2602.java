// Stand-in for Minecraft's ClientPlayPacketListener (network/listener/ClientPlayPacketListener).
package net.minecraft;

public interface class_2602 {
}
