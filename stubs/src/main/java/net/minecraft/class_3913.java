// Stand-in for Minecraft's PropertyDelegate (screen/PropertyDelegate): indexed int values a menu syncs.
package net.minecraft;

public interface class_3913 {
    int method_17390(int index);

    void method_17391(int index, int value);

    int method_17389();
}
