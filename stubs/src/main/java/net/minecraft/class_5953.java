// Stand-in for Minecraft's HoneycombItem (item/HoneycombItem): waxes a block into its waxed twin, keeping its properties.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5953 extends class_1792 {
    public static final Map<class_2248, class_2248> UNWAXED_TO_WAXED = new LinkedHashMap<>();
    public static final Map<class_2248, class_2248> WAXED_TO_UNWAXED = new LinkedHashMap<>();

    public class_5953(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 useOnBlock(class_1750 context) {
        class_2338 pos = context.hit().blockPos();
        class_2680 state = context.method_8045().method_8320(pos);
        class_2248 waxed = UNWAXED_TO_WAXED.get(state.method_26204());
        if (waxed == null) return class_1269.field_5811;
        // Unlike Minecraft, no waxing sound or particles and no advancement trigger happen here.
        context.method_8045().method_8652(pos, waxed.method_34725(state), 11);
        context.consume();
        return class_1269.field_5812;
    }
}
