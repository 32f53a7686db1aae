// Stand-in for Minecraft's ShapeContext (block/ShapeContext): only named in shape queries.
package net.minecraft;

public interface class_3726 {
}
