// Stand-in for Minecraft's EntityRendererFactory and its Context.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897 create(class_5618 context);

    final class class_5618 {
    }
}
