// Stand-in for Minecraft's Items (item/Items): the vanilla items the game tests name.
package net.minecraft;

import java.util.function.Function;

public final class class_1802 {
    /**
     * Cobblestone, oak planks and dirt are plain items here, so using them on a block places
     * nothing, unlike Minecraft's block items.
     */
    public static final class_1792 field_20412 = register("cobblestone", class_1792::new, 64);
    public static final class_1792 field_20414 = register("honeycomb", class_5953::new, 64);
    public static final class_1792 field_22020 = register("netherite_ingot", class_1792::new, 64);
    public static final class_1792 field_8118 = register("oak_planks", class_1792::new, 64);
    public static final class_1792 field_8407 = register("paper", class_1792::new, 64);
    public static final class_1792 field_8475 = register("iron_axe", class_1743::new, 1);
    public static final class_1792 field_8831 = register("dirt", class_1792::new, 64);

    private class_1802() {
    }

    private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory, int maxCount) {
        class_2960 id = class_2960.method_60656(name);
        class_1792.class_1793 settings = new class_1792.class_1793()
                .method_63686(class_5321.method_29179(class_7924.field_41197, id)).method_7889(maxCount);
        return class_2378.method_10230(class_7923.field_41178, id, factory.apply(settings));
    }
}
