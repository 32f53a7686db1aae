// Stand-in for Minecraft's BlockItem (item/BlockItem): places its block through the block's placement state.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1747 extends class_1792 {
    static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    @Override
    public class_1269 useOnBlock(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        // Only air counts as free here, while Minecraft's BlockItem also places into replaceable
        // blocks such as grass.
        if (!world.method_8320(pos).isAir()) return class_1269.FAIL;
        class_2680 state = block.method_9605(context);
        if (state == null || !state.method_26184(world, pos)) return class_1269.FAIL;
        world.method_8652(pos, state, 11);
        context.consume();
        return class_1269.field_5812;
    }
}
