/*
 * Creates and registers six block entity types, each bound to its block or blocks, and keeps them
 * in public static fields. register() must run before anything reads the fields: containerTypes()
 * passes them to List.of, which throws NullPointerException on a null element. Every type goes
 * through create(), which wraps the constructor reference and block set in a
 * FabricBlockEntityTypeBuilder.
 */
package io.github.raldalio.advancedlogistics.registry;

import io.github.raldalio.advancedlogistics.block.CopperPipeBlockEntity;
import io.github.raldalio.advancedlogistics.block.IncineratorBlockEntity;
import io.github.raldalio.advancedlogistics.block.ItemElevatorBlockEntity;
import io.github.raldalio.advancedlogistics.block.ItemSorterBlockEntity;
import io.github.raldalio.advancedlogistics.block.ReliefValveBlockEntity;
import io.github.raldalio.advancedlogistics.block.SplitterBlockEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1278;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_7923;

public final class AdvancedLogisticsBlockEntities {
    public static class_2591<CopperPipeBlockEntity> COPPER_PIPE;
    public static class_2591<ItemSorterBlockEntity> ITEM_SORTER;
    public static class_2591<IncineratorBlockEntity> INCINERATOR;
    public static class_2591<ReliefValveBlockEntity> RELIEF_VALVE;
    public static class_2591<SplitterBlockEntity> SPLITTER;
    public static class_2591<ItemElevatorBlockEntity> ITEM_ELEVATOR;

    private AdvancedLogisticsBlockEntities() {
    }

    public static void register() {
        // The copper pipe type serves every block from pipeFamilyBlocks(); the HashSet drops
        // duplicates before the array is built.
        Set<class_2248> pipes = new HashSet<>(AdvancedLogisticsBlocks.pipeFamilyBlocks());
        // Each type is registered in class_7923.field_41181 under AdvancedLogisticsBlocks.id of
        // its name, and the returned value is stored in the field.
        COPPER_PIPE = class_2378.method_10230(class_7923.field_41181,
                AdvancedLogisticsBlocks.id("copper_pipe"),
                create(CopperPipeBlockEntity::new, pipes));
        ITEM_SORTER = class_2378.method_10230(class_7923.field_41181,
                AdvancedLogisticsBlocks.id("item_sorter"),
                create(ItemSorterBlockEntity::new, Set.of(AdvancedLogisticsBlocks.itemSorter())));
        INCINERATOR = class_2378.method_10230(class_7923.field_41181,
                AdvancedLogisticsBlocks.id("incinerator"),
                create(IncineratorBlockEntity::new, Set.of(AdvancedLogisticsBlocks.incinerator())));
        RELIEF_VALVE = class_2378.method_10230(class_7923.field_41181,
                AdvancedLogisticsBlocks.id("relief_valve"),
                create(ReliefValveBlockEntity::new, Set.of(AdvancedLogisticsBlocks.reliefValve())));
        SPLITTER = class_2378.method_10230(class_7923.field_41181,
                AdvancedLogisticsBlocks.id("splitter"),
                create(SplitterBlockEntity::new, Set.of(AdvancedLogisticsBlocks.splitter())));
        ITEM_ELEVATOR = class_2378.method_10230(class_7923.field_41181,
                AdvancedLogisticsBlocks.id("item_elevator"),
                create(ItemElevatorBlockEntity::new, Set.of(AdvancedLogisticsBlocks.itemElevator())));
    }

    /** Block entities whose contents live in a sided container. */
    public static List<class_2591<? extends class_1278>> containerTypes() {
        // Lists all six types in registration order; the element type compiles only because each
        // block entity class is a class_1278.
        return List.of(COPPER_PIPE, ITEM_SORTER, INCINERATOR, RELIEF_VALVE, SPLITTER, ITEM_ELEVATOR);
    }

    private static <T extends class_2586> class_2591<T> create(
            BiFunction<class_2338, class_2680, T> factory, Set<class_2248> blocks) {
        // factory::apply adapts the BiFunction to the builder's factory type; the array takes the
        // set's iteration order, which is unspecified for the HashSet.
        return FabricBlockEntityTypeBuilder.create(factory::apply,
                blocks.toArray(new class_2248[0])).build();
    }
}
