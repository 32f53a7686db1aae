// Stand-in for Minecraft's ActionResult (util/ActionResult).
package net.minecraft;

public enum class_1269 {
    field_5812, field_5811, field_52423, FAIL;

    public boolean isAccepted() {
        return this == field_5812;
    }
}
