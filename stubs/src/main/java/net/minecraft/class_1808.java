// Stand-in for Minecraft's MinecartItem (item/MinecartItem): puts its cart on the rail that was clicked.
package net.minecraft;

public class class_1808 extends class_1792 {
    private final class_1299<?> type;

    public class_1808(class_1299<?> type, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    @Override
    public class_1269 useOnBlock(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.hit().blockPos();
        if (!class_2246.isRail(world.method_8320(pos))) return class_1269.FAIL;
        class_1297 cart = type.create(world);
        // Minecraft raises the cart 0.0625 above the rail, and more on slopes; here it sits at
        // rail height.
        cart.setPosition(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        world.spawnEntity(cart);
        context.consume();
        return class_1269.field_5812;
    }
}
