// Stand-in for Minecraft's BlockSoundGroup (sound/BlockSoundGroup).
package net.minecraft;

public enum class_2498 {
    field_27204, field_11533, field_11544
}
