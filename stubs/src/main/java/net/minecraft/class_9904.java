// Stand-in for Minecraft's WireOrientation (world/block/WireOrientation): only passed along in neighbour updates.
package net.minecraft;

public final class class_9904 {
    private class_9904() {
    }
}
