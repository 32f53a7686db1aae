// Stand-in for Minecraft's AxeItem (item/AxeItem): scrapes wax off, or steps oxidation back one stage.
package net.minecraft;

public class class_1743 extends class_1792 {
    public class_1743(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Unlike Minecraft's axe, this never strips logs and never damages the tool.
     */
    @Override
    public class_1269 useOnBlock(class_1750 context) {
        class_2338 pos = context.hit().blockPos();
        class_2680 state = context.method_8045().method_8320(pos);
        class_2248 scraped = class_5955.OXIDATION_DECREASES.get(state.method_26204());
        if (scraped == null) scraped = class_5953.WAXED_TO_UNWAXED.get(state.method_26204());
        if (scraped == null) return class_1269.field_5811;
        context.method_8045().method_8652(pos, scraped.method_34725(state), 11);
        return class_1269.field_5812;
    }
}
