/*
 * Client-side startup wiring, run once when the client initializer fires. It registers the
 * onboarding card, binds each menu type to the screen that opens it, and attaches renderers to the
 * item sorter block entity and the incinerator minecart. It also moves three blocks to a non-solid
 * render layer. No state is kept between these steps.
 */
package io.github.raldalio.advancedlogistics.client;

import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlockEntities;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlocks;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsEntities;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsMenus;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_11515;
import net.minecraft.class_3929;
import net.minecraft.class_5602;
import net.minecraft.class_9992;

public class AdvancedLogisticsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        AdvancedLogisticsOnboarding.register();
        // Each call pairs a menu type with a screen constructor. The relief valve and splitter
        // share BufferScreen, and the item elevator reuses CopperPipeScreen, so those menu types
        // must produce the menu class those constructors accept.
        class_3929.method_17542(AdvancedLogisticsMenus.COPPER_PIPE, CopperPipeScreen::new);
        class_3929.method_17542(AdvancedLogisticsMenus.ITEM_SORTER, ItemSorterScreen::new);
        class_3929.method_17542(AdvancedLogisticsMenus.RELIEF_VALVE, BufferScreen::new);
        class_3929.method_17542(AdvancedLogisticsMenus.SPLITTER, BufferScreen::new);
        class_3929.method_17542(AdvancedLogisticsMenus.ITEM_ELEVATOR, CopperPipeScreen::new);

        BlockEntityRendererRegistry.register(AdvancedLogisticsBlockEntities.ITEM_SORTER, ItemSorterRenderer::new);
        // The minecart has no renderer of its own: it reuses a shared renderer class built from
        // the context and a fixed constant.
        EntityRendererRegistry.register(
                AdvancedLogisticsEntities.INCINERATOR_MINECART_TYPE,
                ctx -> new class_9992(ctx, class_5602.field_27614));

        // These blocks have see-through texture parts, so they are moved out of the solid render layer.
        BlockRenderLayerMap.putBlock(AdvancedLogisticsBlocks.itemSorter(), class_11515.field_60925);
        BlockRenderLayerMap.putBlock(AdvancedLogisticsBlocks.incinerator(), class_11515.field_60925);
        BlockRenderLayerMap.putBlock(AdvancedLogisticsBlocks.redstoneRod(), class_11515.field_60925);
    }
}
