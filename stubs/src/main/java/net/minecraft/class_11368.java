// Stand-in for Minecraft's ReadView (storage/ReadView): reads values from a compound, with defaults.
package net.minecraft;

public final class class_11368 {
    private final class_2487 nbt;

    public class_11368(class_2487 nbt) {
        this.nbt = nbt;
    }

    public int method_71424(String key, int fallback) {
        return nbt.get(key) instanceof Integer value ? value : fallback;
    }

    public boolean method_71433(String key, boolean fallback) {
        return nbt.get(key) instanceof Boolean value ? value : fallback;
    }

    Object get(String key) {
        return nbt.get(key);
    }
}
