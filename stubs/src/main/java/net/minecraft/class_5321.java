// Stand-in for Minecraft's RegistryKey (registry/RegistryKey): a value id inside a registry.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 value) {
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return new class_5321<>(registry.value(), value);
    }

    static <T> class_5321<class_2378<T>> ofRegistry(String path) {
        return new class_5321<>(class_2960.method_60656("root"), class_2960.method_60656(path));
    }

    @Override
    public String toString() {
        // This stub prints only the value id; Minecraft's RegistryKey prints both the registry and
        // the value.
        return value.toString();
    }
}
