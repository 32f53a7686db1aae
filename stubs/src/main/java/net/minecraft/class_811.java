// Stand-in for Minecraft's ItemDisplayContext (item/ModelTransformationMode).
package net.minecraft;

public enum class_811 {
    field_4319
}
