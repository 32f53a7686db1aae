// Stand-in for Minecraft's MapColor (block/MapColor).
package net.minecraft;

public enum class_3620 {
    field_15987, field_15988, field_25706, field_25705, field_16023
}
