// Stand-in for Minecraft's ItemGroup (item/ItemGroup): only named as the type of a creative tab key.
package net.minecraft;

public final class class_1761 {
    private class_1761() {
    }
}
