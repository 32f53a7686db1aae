/*
 * Sets up the mod on the common side by loading the config first and then registering blocks,
 * entities, items, block entities and menus. After that it links each copper weathering stage to
 * the next one and each plain block to its waxed twin. Finally it adds every mod item to the
 * creative tab.
 */
package io.github.raldalio.advancedlogistics;

import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlockEntities;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlocks;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsEntities;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsMenus;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.registry.OxidizableBlocksRegistry;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Common entrypoint: config bootstrap, registries, menus and creative tab entries. */
public class AdvancedLogisticsMod implements ModInitializer {
	public static final String MOD_ID = "advancedlogistics";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Kept separate from onInitialize so the config can be loaded from any directory that is
	 * passed in; onInitialize passes Fabric's config folder.
	 */
	public static void init(Path configDir) {
		LOGGER.info("Initializing Advanced Logistics");
		AdvancedLogisticsConfig.init(configDir);
	}

	@Override
	public void onInitialize() {
		// The config is loaded before any registration call, so it is in place when the registry
		// classes run.
		init(FabricLoader.getInstance().getConfigDir());
		AdvancedLogisticsBlocks.registerBlocks();
		AdvancedLogisticsEntities.register();
		AdvancedLogisticsBlocks.registerItems();
		AdvancedLogisticsBlockEntities.register();
		AdvancedLogisticsMenus.register();

		// Both pair lists come from AdvancedLogisticsBlocks and are registered only after the
		// registry calls above, so each pair refers to blocks that are already registered.
		AdvancedLogisticsBlocks.weatheringPairs().forEach(p ->
				OxidizableBlocksRegistry.registerOxidizableBlockPair(p.getKey(), p.getValue()));
		AdvancedLogisticsBlocks.waxingPairs().forEach(p ->
				OxidizableBlocksRegistry.registerWaxableBlockPair(p.getKey(), p.getValue()));

		registerCreativeTabEntries();
	}

	private static void registerCreativeTabEntries() {
		// The listener adds the items in the order items() returns them, every time the tab's
		// entries are built.
		ItemGroupEvents.modifyEntriesEvent(AdvancedLogisticsBlocks.CREATIVE_TAB).register(entries ->
				AdvancedLogisticsBlocks.items().forEach(entries::method_45421));
	}

}
