/*
 * Boots the mod once through TestBoot, then reads the global tables the entrypoints filled. Most
 * counts keep only ids in the mod's namespace, while the weathering, waxing and render layer sizes
 * are totals over the whole table. The last part writes a near-empty config over the booted one
 * and runs the config init again to check that the text survives.
 */
package io.github.raldalio.advancedlogistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlockEntities;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlocks;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsEntities;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsMenus;
import io.github.raldalio.rosetta.Rosetta;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import launcher.Launcher;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2315;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_5953;
import net.minecraft.class_5955;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** Starting the mod through the launcher registers everything and writes, then reads, its config. */
class LauncherStartTest {
    /**
     * Counts ids whose namespace equals MOD_ID, so entries from other mods or the game itself do
     * not shift the expected numbers below.
     */
    private static long ours(Stream<class_2960> ids) {
        return ids.filter(id -> id.namespace().equals(AdvancedLogisticsMod.MOD_ID)).count();
    }

    @Test
    void startRegistersTheModAndKeepsItsConfig() throws Exception {
        // Launcher.boot returns at once as soon as any mod id is recorded, so these numbers come
        // from the single start made by whichever test class booted first.
        TestBoot.boot();
        assertEquals(22, ours(class_7923.field_41175.entries().keySet().stream()));
        assertEquals(23, ours(class_7923.field_41178.entries().keySet().stream()));
        List<class_1792> tab = Launcher.tabEntries(AdvancedLogisticsBlocks.CREATIVE_TAB);
        // List equality checks order too, so the tab must list exactly items(), in the same
        // sequence.
        assertEquals(AdvancedLogisticsBlocks.items(), tab);
        assertEquals(AdvancedLogisticsBlocks.id("incinerator_minecart"), class_7923.field_41178.getId(tab.get(tab.size() - 1)));
        assertNotNull(class_2315.behaviors().get(AdvancedLogisticsBlocks.incineratorMinecartItem()));
        assertEquals(1, ours(class_7923.field_41177.entries().keySet().stream()));
        assertEquals(6, ours(class_7923.field_41181.entries().keySet().stream()));
        assertEquals(16, AdvancedLogisticsBlockEntities.COPPER_PIPE.blocks().size());
        assertEquals(5, ours(class_7923.field_41187.entries().keySet().stream()));
        // This size, the next one and the render layer size are whole-table counts that are not
        // filtered to the mod, so an entry added by anything else breaks them.
        assertEquals(6, class_5955.OXIDATION_DECREASES.size());
        assertEquals(8, class_5953.UNWAXED_TO_WAXED.size());
        assertTrue(class_3929.providers().keySet().containsAll(List.of(AdvancedLogisticsMenus.COPPER_PIPE,
                AdvancedLogisticsMenus.ITEM_SORTER, AdvancedLogisticsMenus.RELIEF_VALVE, AdvancedLogisticsMenus.SPLITTER,
                AdvancedLogisticsMenus.ITEM_ELEVATOR)));
        assertNotNull(BlockEntityRendererRegistry.factories().get(AdvancedLogisticsBlockEntities.ITEM_SORTER));
        assertNotNull(EntityRendererRegistry.factories().get(AdvancedLogisticsEntities.INCINERATOR_MINECART_TYPE));
        assertEquals(3, BlockRenderLayerMap.layers().size());
        assertNotNull(Rosetta.cards().get(AdvancedLogisticsBlocks.id("welcome")));

        Path configDir = FabricLoader.getInstance().getConfigDir();
        Path file = configDir.resolve("advancedlogistics.json");
        assertTrue(Files.exists(file));
        // A second start reads the file back rather than writing the defaults over it.
        Files.writeString(file, "{ }");
        AdvancedLogisticsConfig.init(configDir);
        assertNotNull(AdvancedLogisticsConfig.data());
        // Comparing the text exactly, spacing included, would also catch a save that wrote the
        // same empty object back in another layout.
        assertEquals("{ }", Files.readString(file));
    }
}
