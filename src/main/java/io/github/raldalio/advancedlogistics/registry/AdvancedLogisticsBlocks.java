/*
 * Creates the mod's blocks and block items, plus the incinerator minecart item, and keeps them in
 * static fields filled by two entry points. registerBlocks must run first, because registerItems
 * wraps the blocks it stored. Each copper family registers its four unwaxed stages, then its four
 * waxed ones, under names from CopperStage.blockName. The minecart item also needs
 * AdvancedLogisticsEntities.register to have run, since it reads the entity type. The list and
 * pair helpers rebuild their results from the family maps on each call, so they only reflect
 * blocks once registerBlocks has run.
 */
package io.github.raldalio.advancedlogistics.registry;

import io.github.raldalio.advancedlogistics.block.CopperPipeBlock;
import io.github.raldalio.advancedlogistics.block.CopperTeeBlock;
import io.github.raldalio.advancedlogistics.block.IncineratorBlock;
import io.github.raldalio.advancedlogistics.block.ItemElevatorBlock;
import io.github.raldalio.advancedlogistics.block.ItemSorterBlock;
import io.github.raldalio.advancedlogistics.block.RedstoneRodBlock;
import io.github.raldalio.advancedlogistics.block.ReliefValveBlock;
import io.github.raldalio.advancedlogistics.block.SplitterBlock;
import io.github.raldalio.advancedlogistics.block.WaxedCopperPipeBlock;
import io.github.raldalio.advancedlogistics.block.WaxedCopperTeeBlock;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.class_10242;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1808;
import net.minecraft.class_2248;
import net.minecraft.class_2315;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5955;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Block and item registrations. */
public final class AdvancedLogisticsBlocks {

    private AdvancedLogisticsBlocks() {}

    public static final String COPPER_PIPE = "copper_pipe";
    public static final String COPPER_TEE = "copper_tee";
    /**
     * Registry key for a creative tab; unlike every other id in this file, it is not built through
     * id().
     */
    public static final class_5321<class_1761> CREATIVE_TAB = class_5321.method_29179(class_7924.field_44688, class_2960.method_60656("functional_blocks"));
    public static final String ITEM_SORTER = "item_sorter";
    public static final String INCINERATOR = "incinerator";
    public static final String REDSTONE_ROD = "redstone_rod";
    public static final String RELIEF_VALVE = "relief_valve";
    public static final String SPLITTER = "splitter";
    public static final String ITEM_ELEVATOR = "item_elevator";

    /** A copper block family: 4 weathering stages, each with a waxed sibling. */
    private static final class Family<B extends class_2248, W extends class_2248> {
        /**
         * base is the name prefix handed to CopperStage.blockName. weathering builds the unwaxed
         * block from a weathering state and settings. waxed builds the waxed block from settings
         * alone.
         */
        final String base; final BiFunction<class_5955.class_5811, class_4970.class_2251, B> weathering; final Function<class_4970.class_2251, W> waxed;
        /**
         * EnumMaps iterate in enum order, so values() yields UNAFFECTED, EXPOSED, WEATHERED,
         * OXIDIZED; both maps stay empty until registerBlocks runs.
         */
        final Map<CopperStage, B> blocks = new EnumMap<>(CopperStage.class);
        final Map<CopperStage, W> waxedBlocks = new EnumMap<>(CopperStage.class);
        Family(String base, BiFunction<class_5955.class_5811, class_4970.class_2251, B> weathering, Function<class_4970.class_2251, W> waxed) {
            this.base = base; this.weathering = weathering; this.waxed = waxed; }
        void registerBlocks() {
            for (CopperStage stage : CopperStage.values()) {
                String name = stage.blockName(base, false);
                // Only the unwaxed blocks get a weathering state and the extra method_9640 call on
                // their settings. The registration hands back the registered block, which is cast
                // to B.
                blocks.put(stage, (B) class_2378.method_10230(class_7923.field_41175, id(name), weathering.apply(weatherState(stage), props(name, mapColor(stage)).method_9640())));
            }
            for (CopperStage stage : CopperStage.values()) {
                String name = stage.blockName(base, true);
                waxedBlocks.put(stage, (W) class_2378.method_10230(class_7923.field_41175, id(name), waxed.apply(props(name, mapColor(stage)))));
            }
        }
        /**
         * Must follow registerBlocks; before it, the map lookups return null and each item would
         * wrap no block.
         */
        void registerItems() {
            for (CopperStage stage : CopperStage.values()) registerItem(stage.blockName(base, false), blocks.get(stage));
            for (CopperStage stage : CopperStage.values()) registerItem(stage.blockName(base, true), waxedBlocks.get(stage));
        }
    }
    private static final Family<CopperPipeBlock, WaxedCopperPipeBlock> PIPES = new Family<>(COPPER_PIPE, CopperPipeBlock::new, WaxedCopperPipeBlock::new);
    private static final Family<CopperTeeBlock, WaxedCopperTeeBlock> TEES = new Family<>(COPPER_TEE, CopperTeeBlock::new, WaxedCopperTeeBlock::new);
    /**
     * This order sets the order of pipeFamilyBlocks, weatheringPairs and waxingPairs: pipes before
     * tees.
     */
    private static final List<Family<?, ?>> FAMILIES = List.of(PIPES, TEES);
    /**
     * Items registered by registerItems, in registration order and ending with the minecart item;
     * items() hands out this same list, which is empty before registration.
     */
    private static final List<class_1792> ITEMS = new ArrayList<>();
    private static ItemSorterBlock itemSorter;
    private static IncineratorBlock incinerator;
    private static class_1792 incineratorMinecartItem;
    private static RedstoneRodBlock redstoneRod;
    private static ReliefValveBlock reliefValve;
    private static SplitterBlock splitter;
    private static ItemElevatorBlock itemElevator;

    /**
     * These getters return null until registerBlocks has run; incineratorMinecartItem stays null
     * until registerItems.
     */
    public static CopperPipeBlock pipe(CopperStage stage) { return PIPES.blocks.get(stage); }
    public static WaxedCopperPipeBlock waxedPipe(CopperStage stage) { return PIPES.waxedBlocks.get(stage); }
    public static CopperTeeBlock tee(CopperStage stage) { return TEES.blocks.get(stage); }
    public static WaxedCopperTeeBlock waxedTee(CopperStage stage) { return TEES.waxedBlocks.get(stage); }
    public static ItemSorterBlock itemSorter() { return itemSorter; }
    public static IncineratorBlock incinerator() { return incinerator; }
    public static class_1792 incineratorMinecartItem() { return incineratorMinecartItem; }
    public static RedstoneRodBlock redstoneRod() { return redstoneRod; }
    public static ReliefValveBlock reliefValve() { return reliefValve; }
    public static SplitterBlock splitter() { return splitter; }
    public static ItemElevatorBlock itemElevator() { return itemElevator; }

    /** All pipe-family blocks, unwaxed and waxed. */
    public static List<class_2248> pipeFamilyBlocks() {
        // For each family this adds the four unwaxed blocks in stage order, then the four waxed
        // ones. A full result therefore has 16 entries, pipes first and tees second.
        List<class_2248> all = new ArrayList<>();
        for (Family<?, ?> family : FAMILIES) {
            all.addAll(family.blocks.values());
            all.addAll(family.waxedBlocks.values());
        }
        return all;
    }
    public static List<class_1792> items() { return ITEMS; }

    /** Consecutive-stage pairs — both families. */
    public static List<Map.Entry<class_2248, class_2248>> weatheringPairs() {
        // A pair is added only for stages whose next() is present, and it links a family's unwaxed
        // block to its unwaxed block at the next stage; waxed blocks never appear. For example, if
        // EXPOSED.next() yields WEATHERED, the pair is (exposed pipe, weathered pipe).
        List<Map.Entry<class_2248, class_2248>> pairs = new ArrayList<>();
        for (Family<?, ?> family : FAMILIES) for (CopperStage stage : CopperStage.values()) {
            stage.next().ifPresent(next -> pairs.add(Map.entry(family.blocks.get(stage), family.blocks.get(next))));
        }
        return pairs;
    }
    /** base → waxed — both families. */
    public static List<Map.Entry<class_2248, class_2248>> waxingPairs() {
        // One pair per stage per family, each linking the unwaxed block to the waxed block of the
        // same stage, for 8 pairs in total.
        List<Map.Entry<class_2248, class_2248>> pairs = new ArrayList<>();
        for (Family<?, ?> family : FAMILIES) for (CopperStage stage : CopperStage.values()) {
            pairs.add(Map.entry(family.blocks.get(stage), family.waxedBlocks.get(stage)));
        }
        return pairs;
    }
    /** Next weathering stage of the given block, if it has one. */
    public static Optional<class_2248> nextWeatheringStage(class_2248 block) {
        // Rebuilds weatheringPairs on each call and matches keys by reference. Keys are only
        // unwaxed blocks, so waxed blocks and blocks outside the families give an empty result.
        for (var pair : weatheringPairs()) if (pair.getKey() == block) return Optional.of(pair.getValue());
        return Optional.empty();
    }


    /**
     * The families go first, then the six standalone blocks, each registered under its name
     * constant passed through id().
     */
    public static void registerBlocks() {
        FAMILIES.forEach(Family::registerBlocks);
        itemSorter = class_2378.method_10230(class_7923.field_41175, id(ITEM_SORTER), new ItemSorterBlock(sorterProps(ITEM_SORTER)));
        incinerator = class_2378.method_10230(class_7923.field_41175, id(INCINERATOR), new IncineratorBlock(incineratorProps()));
        redstoneRod = class_2378.method_10230(class_7923.field_41175, id(REDSTONE_ROD), new RedstoneRodBlock(redstoneRodProps()));
        // The relief valve and splitter reuse the sorter settings; only the key id differs.
        reliefValve = class_2378.method_10230(class_7923.field_41175, id(RELIEF_VALVE), new ReliefValveBlock(sorterProps(RELIEF_VALVE)));
        splitter = class_2378.method_10230(class_7923.field_41175, id(SPLITTER), new SplitterBlock(sorterProps(SPLITTER)));
        itemElevator = class_2378.method_10230(class_7923.field_41175, id(ITEM_ELEVATOR), new ItemElevatorBlock(elevatorProps()));
    }

    public static void registerItems() {
        // Family items come first, so ITEMS opens with the 16 copper items in pipeFamilyBlocks
        // order, followed by the six standalone block items.
        FAMILIES.forEach(Family::registerItems);
        registerItem(ITEM_SORTER, itemSorter);
        registerItem(INCINERATOR, incinerator);
        registerItem(REDSTONE_ROD, redstoneRod);
        registerItem(RELIEF_VALVE, reliefValve);
        registerItem(SPLITTER, splitter);
        registerItem(ITEM_ELEVATOR, itemElevator);
        class_2960 minecartId = id(AdvancedLogisticsEntities.INCINERATOR_MINECART);
        // Reads INCINERATOR_MINECART_TYPE, so AdvancedLogisticsEntities.register must have run.
        // The item key and registry id share the entity's name.
        incineratorMinecartItem = class_2378.method_10230(class_7923.field_41178, minecartId, new class_1808(AdvancedLogisticsEntities.INCINERATOR_MINECART_TYPE, new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, minecartId)).method_7889(1)));
        ITEMS.add(incineratorMinecartItem);
        // Pairs the minecart item with a class_10242 built from the same entity type, after the
        // item is registered and listed.
        class_2315.method_10009(incineratorMinecartItem, new class_10242(AdvancedLogisticsEntities.INCINERATOR_MINECART_TYPE));
    }

    private static void registerItem(String name, class_2248 block) {
        // One id(name) supplies both the item key and the registry id. Unlike the minecart item,
        // this builder adds a method_63685 call.
        var props = new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id(name))).method_63685();
        ITEMS.add(class_2378.method_10230(class_7923.field_41178, id(name), new class_1747(block, props)));
    }

    /**
     * Settings shared by every copper pipe and tee; only the map color changes with the stage, and
     * the block key uses the same id as the registration.
     */
    private static class_4970.class_2251 props(String name, class_3620 color) {
        return class_4970.class_2251.method_9637()
                .method_63500(class_5321.method_29179(class_7924.field_41254, id(name)))
                .method_31710(color).method_29292()
                .method_9629(3.0f, 6.0f).method_9626(class_2498.field_27204)
                .method_22488().method_26236((state, level, pos) -> false);
    }

    /** Shared props of the item sorter, relief valve and splitter; non-opaque and non-solid. */
    private static class_4970.class_2251 sorterProps(String name) {
        // Same shape as props(), but with a fixed map color, 4.8f as its second value and a
        // different sound.
        return class_4970.class_2251.method_9637()
                .method_63500(class_5321.method_29179(class_7924.field_41254, id(name)))
                .method_31710(class_3620.field_16023)
                .method_29292()
                .method_9629(3.0f, 4.8f).method_9626(class_2498.field_11533).method_22488()
                .method_26236((state, level, pos) -> false);
    }

    /** Incinerator: always emits light level 15. */
    private static class_4970.class_2251 incineratorProps() {
        return class_4970.class_2251.method_9637()
                .method_63500(class_5321.method_29179(class_7924.field_41254, id(INCINERATOR)))
                .method_31710(class_3620.field_16023)
                .method_29292()
                .method_9629(3.0f, 6.0f).method_9626(class_2498.field_11544)
                .method_9631(state -> 15)
                .method_22488().method_26236((state, level, pos) -> false);
    }

    /** Redstone rod: lights up a little (level 7) when powered. */
    private static class_4970.class_2251 redstoneRodProps() {
        // Power 0 gives no light, and any power of 1 or more gives the same LIT_LIGHT value, so
        // brightness does not scale with signal strength. Unlike the other builders, this one has
        // no method_29292 call.
        return class_4970.class_2251.method_9637()
                .method_63500(class_5321.method_29179(class_7924.field_41254, id(REDSTONE_ROD)))
                .method_31710(class_3620.field_15987)
                .method_9632(0.5f).method_9626(class_2498.field_27204)
                .method_9631(state -> state.method_11654(RedstoneRodBlock.POWER) > 0 ? RedstoneRodBlock.LIT_LIGHT : 0)
                .method_22488().method_26236((state, level, pos) -> false);
    }

    /** Item elevator: needs the right tool, strength 3.5. */
    private static class_4970.class_2251 elevatorProps() {
        // Unlike the other builders, this one has no method_22488 or method_26236 call.
        return class_4970.class_2251.method_9637()
                .method_63500(class_5321.method_29179(class_7924.field_41254, id(ITEM_ELEVATOR)))
                .method_31710(class_3620.field_16023)
                .method_29292()
                .method_9632(3.5f).method_9626(class_2498.field_11544);
    }

    private static class_5955.class_5811 weatherState(CopperStage stage) {
        // The switch is exhaustive, so adding a CopperStage constant stops compilation until the
        // constant is mapped here and in mapColor.
        return switch (stage) {
            case UNAFFECTED -> class_5955.class_5811.field_28704;
            case EXPOSED -> class_5955.class_5811.field_28705;
            case WEATHERED -> class_5955.class_5811.field_28706;
            case OXIDIZED -> class_5955.class_5811.field_28707;
        };
    }

    private static class_3620 mapColor(CopperStage stage) {
        return switch (stage) {
            case UNAFFECTED -> class_3620.field_15987;
            case EXPOSED -> class_3620.field_15988;
            case WEATHERED -> class_3620.field_25706; // WARPED_STEM
            case OXIDIZED -> class_3620.field_25705; // WARPED_NYLIUM
        };
    }

    /**
     * For example, id("splitter") gives the identifier with namespace advancedlogistics and path
     * splitter.
     */
    public static class_2960 id(String path) { return class_2960.method_60655("advancedlogistics", path); }
}
