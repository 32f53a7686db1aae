// Stand-in for Minecraft's BlockRenderLayer (client/render/BlockRenderLayer).
package net.minecraft;

public enum class_11515 {
    field_60925;

    @Override
    public String toString() {
        return "cutout";
    }
}
