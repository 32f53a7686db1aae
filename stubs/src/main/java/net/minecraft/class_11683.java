// Stand-in for Minecraft's ModelCommandRenderer, for its CrumblingOverlayCommand type.
package net.minecraft;

public final class class_11683 {
    private class_11683() {
    }

    public static final class class_11792 {
    }
}
