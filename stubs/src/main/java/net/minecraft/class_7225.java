// Stand-in for Minecraft's RegistryWrapper (registry/RegistryWrapper): only named as a parameter type.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
