/*
 * Wires the mod's registrations, item capabilities and creative tab contents into NeoForge through
 * listeners on the mod event bus. register must be given the mod bus before these events fire.
 * onRegister passes each registry event to the matching helper by registry key, and the capability
 * listener exposes each container block entity type to item transfer.
 */
package io.github.raldalio.advancedlogistics.neoforge;

import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlockEntities;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlocks;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsEntities;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsMenus;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.transfer.item.VanillaContainerWrapper;
import net.neoforged.neoforge.transfer.item.WorldlyContainerWrapper;

public final class AdvancedLogisticsNeoForge {

  private AdvancedLogisticsNeoForge() {}

  public static void register(IEventBus modEventBus) {
    modEventBus.addListener(AdvancedLogisticsNeoForge::onRegister);
    modEventBus.addListener(AdvancedLogisticsNeoForge::onRegisterCapabilities);
    modEventBus.addListener(AdvancedLogisticsNeoForge::onBuildCreativeTab);
  }

  /**
   * RegisterEvent arrives once per registry, so comparing the key runs each helper only during its
   * own registry's event; keys not listed here are ignored.
   */
  private static void onRegister(RegisterEvent event) {
    if (event.getRegistryKey().equals(Registries.BLOCK)) {
      AdvancedLogisticsBlocks.registerBlocks();
    } else if (event.getRegistryKey().equals(Registries.ENTITY_TYPE)) {
      AdvancedLogisticsEntities.register();
    } else if (event.getRegistryKey().equals(Registries.ITEM)) {
      AdvancedLogisticsBlocks.registerItems();
    } else if (event.getRegistryKey().equals(Registries.BLOCK_ENTITY_TYPE)) {
      AdvancedLogisticsBlockEntities.register();
    } else if (event.getRegistryKey().equals(Registries.MENU)) {
      AdvancedLogisticsMenus.register();
    }
  }

  private static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
    // Every container block's own gateway is its item capability: without
    // this, hoppers and automation cannot see their storage.
    for (BlockEntityType<? extends WorldlyContainer> type :
        AdvancedLogisticsBlockEntities.containerTypes()) {
      registerContainer(event, type);
    }
  }

  /**
   * The intersection bound lets one object serve as the BlockEntity the capability is attached to
   * and as the WorldlyContainer the wrappers read.
   */
  private static <T extends BlockEntity & WorldlyContainer> void registerContainer(
          RegisterCapabilitiesEvent event, BlockEntityType<T> type) {
    event.registerBlockEntity(
        Capabilities.Item.BLOCK,
        type,
        (blockEntity, direction) ->
            direction == null
                ? VanillaContainerWrapper.of(blockEntity)
                : new WorldlyContainerWrapper(blockEntity, direction));
  }

  private static void onBuildCreativeTab(BuildCreativeModeTabContentsEvent event) {
    // The build event fires for every tab, so only the mod's own tab receives these items, in the
    // order items() yields them.
    if (event.getTabKey().equals(AdvancedLogisticsBlocks.CREATIVE_TAB)) {
      AdvancedLogisticsBlocks.items().forEach(event::accept);
    }
  }
}
