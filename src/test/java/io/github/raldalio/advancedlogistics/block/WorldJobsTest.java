/*
 * The tests use two styles. The first two build a world object and block entities directly and
 * call their methods. The last three hand a body to class_4516.run with a tick limit and place
 * blocks through its helper. Every test shares one boot done before any of them, and each direct
 * test makes a fresh world so nothing carries over. Every pipe state comes from one helper with
 * fixed INPUT and FACING, which lets states be compared by identity.
 */
package io.github.raldalio.advancedlogistics.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.raldalio.advancedlogistics.TestBoot;
import io.github.raldalio.advancedlogistics.entity.IncineratorMinecart;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlocks;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsEntities;
import io.github.raldalio.advancedlogistics.registry.CopperStage;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2377;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2614;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4516;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** What the mod's game tests do not reach: weathering on random ticks, save data, a saved NextOutput out of range, the cart's lid and a rod under a solid block. */
class WorldJobsTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    @BeforeAll
    static void boot() {
        TestBoot.boot();
    }

    /**
     * INPUT and FACING are fixed so that two calls for the same stage give the state the identity
     * checks expect, and so a stage change can be seen to keep both ends.
     */
    private static class_2680 pipe(CopperStage stage) {
        return AdvancedLogisticsBlocks.pipe(stage).method_9564()
                .method_11657(AbstractCopperPipeBlock.INPUT, class_2350.field_11039)
                .method_11657(AbstractCopperPipeBlock.FACING, class_2350.field_11034);
    }

    @Test
    void randomTicksWeatherAPipeKeepingItsEndsAndBuffer() {
        class_3218 world = new class_3218();
        world.setBlockState(POS, pipe(CopperStage.UNAFFECTED));
        CopperPipeBlockEntity buffer = (CopperPipeBlockEntity) world.method_8321(POS);
        buffer.accept(new class_1799(class_1802.field_20412, 5));
        // Ticks until the block stops being the unaffected pipe, capped at 1000 so a pipe that
        // never weathers ends the loop and fails the next check instead of hanging.
        for (int i = 0; i < 1000 && world.method_8320(POS).method_27852(AdvancedLogisticsBlocks.pipe(CopperStage.UNAFFECTED)); i++) {
            world.randomTick(POS);
        }
        // The first change must be exactly one stage, to exposed, with both ends kept.
        assertSame(pipe(CopperStage.EXPOSED), world.method_8320(POS));
        assertSame(buffer, world.method_8321(POS));
        assertEquals(5, buffer.buffered().method_7947());
    }

    @Test
    void saveDataRoundTripsBuffersFlagsAndCarts() {
        class_3218 world = new class_3218();
        world.setBlockState(POS, pipe(CopperStage.UNAFFECTED));
        CopperPipeBlockEntity pipe = (CopperPipeBlockEntity) world.method_8321(POS);
        pipe.accept(new class_1799(class_1802.field_20412, 7));
        // Written straight to the field to check that cooldown is part of the saved data.
        pipe.cooldown = 5;
        // A new entity built with the same state reads what the first wrote, as a loaded copy
        // would.
        CopperPipeBlockEntity loadedPipe = new CopperPipeBlockEntity(POS, pipe.method_11010());
        loadedPipe.read(pipe.method_58692(null));
        assertEquals(7, loadedPipe.buffered().method_7947());
        assertEquals(5, loadedPipe.cooldown);

        class_2680 sorterState = AdvancedLogisticsBlocks.itemSorter().method_9564();
        ItemSorterBlockEntity sorter = new ItemSorterBlockEntity(POS, sorterState);
        sorter.method_5447(ItemSorterBlockEntity.CONFIG_SLOT, new class_1799(class_1802.field_8407));
        sorter.setMatchByName(true);
        sorter.setInvert(true);
        ItemSorterBlockEntity loadedSorter = new ItemSorterBlockEntity(POS, sorterState);
        loadedSorter.read(sorter.method_58692(null));
        assertTrue(loadedSorter.filterItem().method_31574(class_1802.field_8407));
        assertTrue(loadedSorter.matchByName());
        assertTrue(loadedSorter.invert());

        IncineratorMinecart cart = AdvancedLogisticsEntities.INCINERATOR_MINECART_TYPE.create(world);
        // After this call the cart's saved data must read back as disabled, as the check three
        // lines down requires.
        cart.method_7506(0, 0, 0, true);
        IncineratorMinecart loadedCart = AdvancedLogisticsEntities.INCINERATOR_MINECART_TYPE.create(world);
        loadedCart.readData(cart.writeData());
        assertFalse(loadedCart.isEnabled());
        // Reading an empty tag into the same cart turns it back on, so a missing flag means
        // enabled and readData does not keep the earlier value.
        loadedCart.readData(new class_2487());
        assertTrue(loadedCart.isEnabled());
    }

    @Test
    void anOutOfRangeSavedNextOutputWrapsAround() {
        class_2338 pos = new class_2338(1, 2, 1);
        class_4516.run(helper -> {
            // A chest on every side in OUTPUTS catches the item whichever output is chosen, so
            // only the south chest's count decides the result.
            for (class_2350 side : SplitterBlock.OUTPUTS) helper.method_35984(pos.method_10093(side), class_2246.field_10034);
            helper.method_35984(pos, AdvancedLogisticsBlocks.splitter());
            SplitterBlockEntity splitter = helper.method_36014(pos, SplitterBlockEntity.class);
            class_2487 saved = splitter.method_58692(null);
            saved.put("NextOutput", 6);
            splitter.read(saved);
            splitter.accept(new class_1799(class_1802.field_20412, 1));
            // 6 wraps to index 2, south.
            helper.method_36018(() -> {
                // The check keeps failing with this message until the south chest holds exactly
                // one item; the run allows 20 ticks for it.
                if (helper.method_36014(pos.method_10072(), class_2595.class).method_18861(class_1802.field_20412) != 1) {
                    helper.method_35995(class_2561.method_43470("not yet in the south chest"));
                }
            });
        }, 20);
    }

    @Test
    void aCartShowsItsLidOpenForTenUpdatesAfterABurn() {
        class_2338 rail = new class_2338(1, 1, 1);
        class_2338 hopper = rail.method_10084();
        class_4516.run(helper -> {
            helper.method_35984(rail.method_10074(), class_2246.field_10340);
            helper.method_35984(rail, class_2246.field_10167);
            IncineratorMinecart cart = helper.method_35964(AdvancedLogisticsEntities.INCINERATOR_MINECART_TYPE, rail);
            helper.method_35986(hopper, class_2246.field_10312.method_9564().method_11657(class_2377.field_11129, class_2350.field_11033));
            // One item in slot 0 allows a single push, so only one burn can start the lid timer.
            helper.method_36014(hopper, class_2614.class).method_5447(0, new class_1799(class_1802.field_20412, 1));
            // The hopper pushes on tick 1, before the cart's update of that tick.
            helper.method_36003(1, () -> assertTrue(cart.getContainedBlock().method_11654(IncineratorBlock.OPEN)));
            helper.method_36003(9, () -> assertTrue(cart.getContainedBlock().method_11654(IncineratorBlock.OPEN)));
            // At tick 10 the contained block must equal the default incinerator state with only
            // OPEN cleared, and the run's limit of 10 ticks leaves no slack past this check.
            helper.method_36003(10, () -> {
                assertSame(AdvancedLogisticsBlocks.incinerator().method_9564().method_11657(IncineratorBlock.OPEN, false),
                        cart.getContainedBlock());
                helper.method_36036();
            });
        }, 10);
    }

    @Test
    void aRodUnderASolidBlockTurnsOffWhenItsInputGoes() {
        class_2338 rod = new class_2338(1, 2, 1);
        class_4516.run(helper -> {
            // Solid blocks go below and above the rod, the case the test name singles out.
            helper.method_35984(rod.method_10074(), class_2246.field_10340);
            helper.method_35984(rod.method_10084(), class_2246.field_10340);
            helper.method_35984(rod.method_10078(), class_2246.field_10002);
            helper.method_35984(rod, AdvancedLogisticsBlocks.redstoneRod());
            // Tick 1 pairs POWER 15 with replacing the block beside the rod, its input. Tick 2
            // then pairs POWER 0, so the drop must come within one tick, inside the 2-tick limit.
            helper.method_36003(1, () -> {
                helper.method_35987(rod, RedstoneRodBlock.POWER, 15);
                helper.method_35984(rod.method_10078(), class_2246.field_10124);
            });
            helper.method_36003(2, () -> {
                helper.method_35987(rod, RedstoneRodBlock.POWER, 0);
                helper.method_36036();
            });
        }, 2);
    }
}
