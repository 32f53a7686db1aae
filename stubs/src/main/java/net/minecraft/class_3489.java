// Stand-in for Minecraft's ItemTags (registry/tag/ItemTags): the vanilla axes tag, fixed in code.
package net.minecraft;

public final class class_3489 {
    public static final class_6862<class_1792> field_42612 = class_6862.builtin(class_7924.field_41197,
            class_2960.method_60656("axes"), "minecraft:wooden_axe", "minecraft:stone_axe", "minecraft:iron_axe",
            "minecraft:golden_axe", "minecraft:diamond_axe", "minecraft:netherite_axe");

    private class_3489() {
    }
}
