/*
 * Declares the mod's 61 game tests as plain data: all() pairs each string id with a tick budget
 * and a body that takes the class_4516 helper, and every body is one of the static methods below.
 * Most bodies build a small scene around the shared POS and load items straight into block
 * entities through accept or slot setters. They then check the result either at once or from a
 * later callback; passing paths that finish explicitly call method_36036, and failing ones report
 * a message through method_35995. Small helpers build pipe, sorter and valve states, count items
 * in a container and spawn a cart on a rail, and the tests share no mutable state beyond these
 * constants.
 */
package io.github.raldalio.advancedlogistics.gametest;

import io.github.raldalio.advancedlogistics.block.AbstractCopperPipeBlock;
import io.github.raldalio.advancedlogistics.block.AbstractCopperTeeBlock;
import io.github.raldalio.advancedlogistics.block.CopperPipeBlock;
import io.github.raldalio.advancedlogistics.block.CopperPipeBlockEntity;
import io.github.raldalio.advancedlogistics.block.IncineratorBlock;
import io.github.raldalio.advancedlogistics.block.ItemElevatorBlock;
import io.github.raldalio.advancedlogistics.block.ItemElevatorBlockEntity;
import io.github.raldalio.advancedlogistics.block.ItemSorterBlock;
import io.github.raldalio.advancedlogistics.block.ItemSorterBlockEntity;
import io.github.raldalio.advancedlogistics.block.RedstoneLock;
import io.github.raldalio.advancedlogistics.block.RedstoneRodBlock;
import io.github.raldalio.advancedlogistics.block.ReliefValveBlock;
import io.github.raldalio.advancedlogistics.block.ReliefValveBlockEntity;
import io.github.raldalio.advancedlogistics.block.SplitterBlock;
import io.github.raldalio.advancedlogistics.block.SplitterBlockEntity;
import io.github.raldalio.advancedlogistics.entity.IncineratorMinecart;
import io.github.raldalio.advancedlogistics.menu.CopperPipeMenu;
import io.github.raldalio.advancedlogistics.menu.ItemSorterMenu;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlocks;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsEntities;
import io.github.raldalio.advancedlogistics.registry.CopperStage;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2286;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2377;
import net.minecraft.class_243;
import net.minecraft.class_2453;
import net.minecraft.class_2457;
import net.minecraft.class_2462;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2599;
import net.minecraft.class_2614;
import net.minecraft.class_2624;
import net.minecraft.class_2680;
import net.minecraft.class_4516;
import net.minecraft.class_9334;

/**
 * In-game GameTests for the mod's pipes, sorter, incinerator, relief valve,
 * splitter, elevator and redstone rod.
 */
public final class AdvancedLogisticsGameTests {
    /**
     * The private constructor means no instance is ever created; everything is reached statically
     * through all() and the public test methods.
     */
    private AdvancedLogisticsGameTests() {
    }

    /**
     * One entry per test. id is the name, maxTicks is the budget chosen in all(), and body
     * receives the class_4516 helper. The record only carries these three values, so running body
     * is left to whatever reads the list from all().
     */
    public record Test(String id, int maxTicks, Consumer<class_4516> body) {
    }

    /**
     * Budget for almost every entry in all(). The longest single wait among those tests is the
     * fixed 40-tick check, and the repeated method_36018 checks also have to finish inside this
     * budget.
     */
    public static final int DEFAULT_TICKS = 100;
    /**
     * Used by only three entries: the two splitter distribution tests and the three-elevator
     * chain. The splitter hold test, for example, schedules a check at 60 and then another 30
     * after that, which is 90 before it can pass and leaves little room under DEFAULT_TICKS.
     */
    public static final int LONG_TICKS = 150;

    /**
     * List.of keeps the entries in the order written and gives a list that cannot be changed. A
     * test method only becomes part of the result once it has a test(...) line here, so new tests
     * need both the method and an entry.
     */
    public static List<Test> all() {
        return List.of(
                test("all_pipe_variants_are_registered", DEFAULT_TICKS, AdvancedLogisticsGameTests::allPipeVariantsAreRegistered),
                test("honeycomb_waxes_pipe_and_keeps_shape", DEFAULT_TICKS, AdvancedLogisticsGameTests::honeycombWaxesPipeAndKeepsShape),
                test("axe_scrapes_wax_off_pipe", DEFAULT_TICKS, AdvancedLogisticsGameTests::axeScrapesWaxOffPipe),
                test("axe_scrapes_oxidation_back_one_stage", DEFAULT_TICKS, AdvancedLogisticsGameTests::axeScrapesOxidationBackOneStage),
                test("weathering_keeps_buffered_items", DEFAULT_TICKS, AdvancedLogisticsGameTests::weatheringKeepsBufferedItems),
                test("centre_click_places_straight_and_edge_click_places_elbow", DEFAULT_TICKS, AdvancedLogisticsGameTests::centreClickPlacesStraightAndEdgeClickPlacesElbow),
                test("comparator_reads_buffer_like_a_hopper", DEFAULT_TICKS, AdvancedLogisticsGameTests::comparatorReadsBufferLikeAHopper),
                test("tee_merges_two_pipes_into_one", DEFAULT_TICKS, AdvancedLogisticsGameTests::teeMergesTwoPipesIntoOne),
                test("tee_pulls_from_containers_on_both_inputs", DEFAULT_TICKS, AdvancedLogisticsGameTests::teePullsFromContainersOnBothInputs),
                test("pipe_delivers_into_chest", DEFAULT_TICKS, AdvancedLogisticsGameTests::pipeDeliversIntoChest),
                test("pipe_moves_one_item_per_tick", DEFAULT_TICKS, AdvancedLogisticsGameTests::pipeMovesOneItemPerTick),
                test("hopper_feeds_pipe_through_its_input_face", DEFAULT_TICKS, AdvancedLogisticsGameTests::hopperFeedsPipeThroughItsInputFace),
                test("pipe_refuses_items_from_a_side_face", DEFAULT_TICKS, AdvancedLogisticsGameTests::pipeRefusesItemsFromASideFace),
                test("pipes_chain_and_elbows_route", DEFAULT_TICKS, AdvancedLogisticsGameTests::pipesChainAndElbowsRoute),
                test("hopper_on_output_only_receives_at_hopper_speed", DEFAULT_TICKS, AdvancedLogisticsGameTests::hopperOnOutputOnlyReceivesAtHopperSpeed),
                test("pipe_below_chest_pulls_items_down", DEFAULT_TICKS, AdvancedLogisticsGameTests::pipeBelowChestPullsItemsDown),
                test("chest_opens_with_pipe_above", DEFAULT_TICKS, AdvancedLogisticsGameTests::chestOpensWithPipeAbove),
                test("right_click_opens_the_buffer_menu", DEFAULT_TICKS, AdvancedLogisticsGameTests::rightClickOpensTheBufferMenu),
                test("placing_against_a_side_auto_bends_like_rails", DEFAULT_TICKS, AdvancedLogisticsGameTests::placingAgainstASideAutoBendsLikeRails),
                test("breaking_pipe_drops_buffered_items", DEFAULT_TICKS, AdvancedLogisticsGameTests::breakingPipeDropsBufferedItems),
                test("sorter_passes_non_matching_items_out_the_front", DEFAULT_TICKS, AdvancedLogisticsGameTests::sorterPassesNonMatchingItemsOutTheFront),
                test("sorter_drops_matching_items_into_the_container_below", DEFAULT_TICKS, AdvancedLogisticsGameTests::sorterDropsMatchingItemsIntoTheContainerBelow),
                test("sorter_spits_matching_items_out_when_nothing_is_below", DEFAULT_TICKS, AdvancedLogisticsGameTests::sorterSpitsMatchingItemsOutWhenNothingIsBelow),
                test("sorter_holds_matches_while_the_container_below_is_full", DEFAULT_TICKS, AdvancedLogisticsGameTests::sorterHoldsMatchesWhileTheContainerBelowIsFull),
                test("sorter_matches_by_custom_name_when_toggled", DEFAULT_TICKS, AdvancedLogisticsGameTests::sorterMatchesByCustomNameWhenToggled),
                test("sorter_opens_while_dropping_and_closes_while_passing", DEFAULT_TICKS, AdvancedLogisticsGameTests::sorterOpensWhileDroppingAndClosesWhilePassing),
                test("redstone_locks_the_sorter", DEFAULT_TICKS, AdvancedLogisticsGameTests::redstoneLocksTheSorter),
                test("sorter_invert_swaps_the_exits", DEFAULT_TICKS, AdvancedLogisticsGameTests::sorterInvertSwapsTheExits),
                test("sorter_moves_at_hopper_speed", DEFAULT_TICKS, AdvancedLogisticsGameTests::sorterMovesAtHopperSpeed),
                test("sorter_only_accepts_through_its_back_and_top", DEFAULT_TICKS, AdvancedLogisticsGameTests::sorterOnlyAcceptsThroughItsBackAndTop),
                test("pipes_feed_the_sorter_and_take_from_both_exits", DEFAULT_TICKS, AdvancedLogisticsGameTests::pipesFeedTheSorterAndTakeFromBothExits),
                test("sorter_comparator_ignores_the_filter_slot", DEFAULT_TICKS, AdvancedLogisticsGameTests::sorterComparatorIgnoresTheFilterSlot),
                test("breaking_sorter_drops_buffer_and_filter", DEFAULT_TICKS, AdvancedLogisticsGameTests::breakingSorterDropsBufferAndFilter),
                test("incinerator_destroys_what_a_hopper_feeds_it", DEFAULT_TICKS, AdvancedLogisticsGameTests::incineratorDestroysWhatAHopperFeedsIt),
                test("incinerator_lid_opens_while_burning", DEFAULT_TICKS, AdvancedLogisticsGameTests::incineratorLidOpensWhileBurning),
                test("incinerator_refuses_netherite", DEFAULT_TICKS, AdvancedLogisticsGameTests::incineratorRefusesNetherite),
                test("redstone_locks_the_incinerator", DEFAULT_TICKS, AdvancedLogisticsGameTests::redstoneLocksTheIncinerator),
                test("pipe_feeds_the_incinerator", DEFAULT_TICKS, AdvancedLogisticsGameTests::pipeFeedsTheIncinerator),
                test("incinerator_minecart_destroys_what_a_hopper_feeds_it", DEFAULT_TICKS, AdvancedLogisticsGameTests::incineratorMinecartDestroysWhatAHopperFeedsIt),
                test("pipe_feeds_the_incinerator_minecart", DEFAULT_TICKS, AdvancedLogisticsGameTests::pipeFeedsTheIncineratorMinecart),
                test("powered_activator_rail_locks_the_incinerator_minecart", DEFAULT_TICKS, AdvancedLogisticsGameTests::poweredActivatorRailLocksTheIncineratorMinecart),
                test("valve_pushes_forward_at_hopper_speed_while_the_front_accepts", DEFAULT_TICKS, AdvancedLogisticsGameTests::valvePushesForwardAtHopperSpeedWhileTheFrontAccepts),
                test("valve_relieves_below_at_pipe_speed_when_the_front_is_blocked", DEFAULT_TICKS, AdvancedLogisticsGameTests::valveRelievesBelowAtPipeSpeedWhenTheFrontIsBlocked),
                test("valve_spits_out_below_when_blocked_with_nothing_underneath", DEFAULT_TICKS, AdvancedLogisticsGameTests::valveSpitsOutBelowWhenBlockedWithNothingUnderneath),
                test("valve_accepts_from_the_sides_but_not_the_front", DEFAULT_TICKS, AdvancedLogisticsGameTests::valveAcceptsFromTheSidesButNotTheFront),
                test("redstone_locks_the_valve", DEFAULT_TICKS, AdvancedLogisticsGameTests::redstoneLocksTheValve),
                test("splitter_deals_to_all_four_sides_in_turn", LONG_TICKS, AdvancedLogisticsGameTests::splitterDealsToAllFourSidesInTurn),
                test("splitter_skips_sides_with_no_outlet_and_holds_when_none_accept", LONG_TICKS, AdvancedLogisticsGameTests::splitterSkipsSidesWithNoOutletAndHoldsWhenNoneAccept),
                test("splitter_only_accepts_from_the_top", DEFAULT_TICKS, AdvancedLogisticsGameTests::splitterOnlyAcceptsFromTheTop),
                test("redstone_locks_the_splitter", DEFAULT_TICKS, AdvancedLogisticsGameTests::redstoneLocksTheSplitter),
                test("powered_elevator_lifts_into_the_chest_above_at_half_hopper_speed", DEFAULT_TICKS, AdvancedLogisticsGameTests::poweredElevatorLiftsIntoTheChestAboveAtHalfHopperSpeed),
                test("elevators_chain_power_and_items_up_the_stack", LONG_TICKS, AdvancedLogisticsGameTests::elevatorsChainPowerAndItemsUpTheStack),
                test("unpowered_elevator_holds_but_still_accepts", DEFAULT_TICKS, AdvancedLogisticsGameTests::unpoweredElevatorHoldsButStillAccepts),
                test("chain_power_reaches_eight_elevators_not_nine", DEFAULT_TICKS, AdvancedLogisticsGameTests::chainPowerReachesEightElevatorsNotNine),
                test("torch_below_powers_a_rod_chain_with_falloff", DEFAULT_TICKS, AdvancedLogisticsGameTests::torchBelowPowersARodChainWithFalloff),
                test("dust_beside_a_rod_feeds_it_minus_one", DEFAULT_TICKS, AdvancedLogisticsGameTests::dustBesideARodFeedsItMinusOne),
                test("powered_rod_powers_the_block_above_but_not_its_sides", DEFAULT_TICKS, AdvancedLogisticsGameTests::poweredRodPowersTheBlockAboveButNotItsSides),
                test("repeater_into_the_side_powers_a_rod", DEFAULT_TICKS, AdvancedLogisticsGameTests::repeaterIntoTheSidePowersARod),
                test("comparator_measuring_a_rod_reads_its_power", DEFAULT_TICKS, AdvancedLogisticsGameTests::comparatorMeasuringARodReadsItsPower),
                test("rod_pops_off_when_its_support_goes", DEFAULT_TICKS, AdvancedLogisticsGameTests::rodPopsOffWhenItsSupportGoes),
                test("weathering_chain_matches_stage_order", DEFAULT_TICKS, AdvancedLogisticsGameTests::weatheringChainMatchesStageOrder));
    }

    /**
     * A thin factory so that every entry in all() reads as test(id, ticks, body) instead of a
     * constructor call.
     */
    private static Test test(String id, int maxTicks, Consumer<class_4516> body) {
        return new Test(id, maxTicks, body);
    }

    /**
     * The shared anchor (1, 2, 1) that almost every test builds around, reaching neighbours
     * through the position's neighbour methods. Some layouts reach well beyond it; the chain-power
     * test, for example, stacks ten elevators from here. Any structure these tests run in must
     * leave room on every side, including below.
     */
    private static final class_2338 POS = new class_2338(1, 2, 1);

    // ---------------------------------------------------------------- tools

    private static class_1657 survivalPlayerHolding(class_4516 helper, class_1799 stack) {
        // Creates the player through method_36021 with class_1934.field_9215, then puts the given
        // stack in the class_1268.field_5808 hand. Callers hand the player to method_36034 at POS
        // or read its hand and inventory back afterwards, so the stack set here is the one the
        // interaction sees.
        class_1657 player = helper.method_36021(class_1934.field_9215);
        player.method_6122(class_1268.field_5808, stack);
        return player;
    }

    /**
     * Starts from the stage's default pipe state and overrides only INPUT and FACING, so the
     * output end is stored in FACING. For example, pipe(UNAFFECTED, field_11039, field_11034)
     * yields INPUT = field_11039 and FACING = field_11034. Every other property, such as
     * OUTPUT_CONNECTED, keeps its default, which is why several tests assert those flags only
     * after neighbouring blocks are in place.
     */
    private static class_2680 pipe(CopperStage stage, class_2350 input, class_2350 output) {
        return AdvancedLogisticsBlocks.pipe(stage).method_9564()
                .method_11657(AbstractCopperPipeBlock.INPUT, input)
                .method_11657(AbstractCopperPipeBlock.FACING, output);
    }

    /**
     * Sums the counts of matching stacks over every slot of the container at pos, ignoring other
     * items. For example, a chest with 3 of the item in one slot, 2 in another and planks
     * elsewhere gives 5. It works the same on chests and hoppers because it reads them only
     * through class_2624.
     */
    private static int countIn(class_4516 helper, class_2338 pos, class_1792 item) {
        class_2624 container = helper.method_36014(pos, class_2624.class);
        int n = 0;
        for (int i = 0; i < container.method_5439(); i++) {
            if (container.method_5438(i).method_31574(item)) {
                n += container.method_5438(i).method_7947();
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- tests

    public static void allPipeVariantsAreRegistered(class_4516 helper) {
        // Both the plain and the waxed variant of every stage are placed at the same POS. Each
        // placement replaces the previous one, so a single position is enough, and each is
        // asserted right after it is placed.
        for (CopperStage stage : CopperStage.values()) {
            helper.method_35984(POS, AdvancedLogisticsBlocks.pipe(stage));
            helper.method_35972(AdvancedLogisticsBlocks.pipe(stage), POS);
            helper.method_35984(POS, AdvancedLogisticsBlocks.waxedPipe(stage));
            helper.method_35972(AdvancedLogisticsBlocks.waxedPipe(stage), POS);
        }
        helper.method_36036();
    }

    public static void honeycombWaxesPipeAndKeepsShape(class_4516 helper) {
        // An asymmetric shape, with input field_11039 and output field_11033, is chosen so the two
        // property asserts can tell that waxing kept the shape rather than falling back to the
        // waxed block's default state.
        helper.method_35986(POS, pipe(CopperStage.EXPOSED, class_2350.field_11039, class_2350.field_11033));
        helper.method_36034(POS, survivalPlayerHolding(helper, new class_1799(class_1802.field_20414)));
        helper.method_35972(AdvancedLogisticsBlocks.waxedPipe(CopperStage.EXPOSED), POS);
        helper.method_35987(POS, AbstractCopperPipeBlock.FACING, class_2350.field_11033);
        helper.method_35987(POS, AbstractCopperPipeBlock.INPUT, class_2350.field_11039);
        helper.method_36036();
    }

    public static void axeScrapesWaxOffPipe(class_4516 helper) {
        // The block starts already waxed, so the axe is expected to remove only the wax and leave
        // the WEATHERED stage as it was.
        helper.method_35984(POS, AdvancedLogisticsBlocks.waxedPipe(CopperStage.WEATHERED));
        helper.method_36034(POS, survivalPlayerHolding(helper, new class_1799(class_1802.field_8475)));
        helper.method_35972(AdvancedLogisticsBlocks.pipe(CopperStage.WEATHERED), POS);
        helper.method_36036();
    }

    public static void axeScrapesOxidationBackOneStage(class_4516 helper) {
        // With no wax present, the same axe action must instead step the oxidation back exactly
        // one stage, from OXIDIZED to WEATHERED. Read together with the previous test, this shows
        // wax is removed first when it is present.
        helper.method_35984(POS, AdvancedLogisticsBlocks.pipe(CopperStage.OXIDIZED));
        helper.method_36034(POS, survivalPlayerHolding(helper, new class_1799(class_1802.field_8475)));
        helper.method_35972(AdvancedLogisticsBlocks.pipe(CopperStage.WEATHERED), POS);
        helper.method_36036();
    }

    public static void weatheringKeepsBufferedItems(class_4516 helper) {
        // Five items go into the buffer, and then the same POS is given the EXPOSED state of the
        // same shape. The test passes only if the block entity and its buffer survive that state
        // swap, still holding 5.
        helper.method_35986(POS, pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        helper.method_36014(POS, CopperPipeBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 5));
        helper.method_35986(POS, pipe(CopperStage.EXPOSED, class_2350.field_11039, class_2350.field_11034));
        // kept is read from a freshly fetched block entity rather than the one filled above. The
        // count therefore reflects whatever sits at POS after the swap.
        int kept = helper.method_36014(POS, CopperPipeBlockEntity.class).buffered().method_7947();
        if (kept != 5) {
            helper.method_35995(class_2561.method_43470("Expected the buffer to survive weathering, found " + kept));
            return;
        }
        helper.method_36036();
    }

    public static void centreClickPlacesStraightAndEdgeClickPlacesElbow(class_4516 helper) {
        // The chest sits at the same coordinates as POS, written out here so the placed pipe's
        // position can be derived from it.
        class_2338 chest = new class_2338(1, 2, 1);
        helper.method_35984(chest, class_2246.field_10034);
        class_1657 player = survivalPlayerHolding(helper, new class_1799(AdvancedLogisticsBlocks.pipe(CopperStage.UNAFFECTED)));
        helper.method_47816(player, new class_1799(AdvancedLogisticsBlocks.pipe(CopperStage.UNAFFECTED)),
                chest, class_2350.field_11034);
        // Clicking face field_11034 of the chest puts the new pipe on that side of it, at
        // chest.method_10078(). Its FACING must point back at the chest (field_11039) and its
        // INPUT must face away from it (field_11034), which makes a straight pipe that feeds into
        // the clicked block.
        class_2338 placed = chest.method_10078();
        helper.method_35987(placed, AbstractCopperPipeBlock.FACING, class_2350.field_11039);
        helper.method_35987(placed, AbstractCopperPipeBlock.INPUT, class_2350.field_11034);

        // openEndForClick is given the clicked face and the hit position. With x = 1.0 on that
        // face, y = 0.9 near the top edge must bend the open end to field_11036, while y = 0.1
        // near the bottom edge must leave it at field_11034, so the two edges are asserted to
        // behave differently.
        class_2350 elbow = AbstractCopperPipeBlock.openEndForClick(class_2350.field_11034, new class_243(1.0, 0.9, 0.5));
        if (elbow != class_2350.field_11036) {
            helper.method_35995(class_2561.method_43470("Expected the input to bend up from a top-edge click, got " + elbow));
            return;
        }
        class_2350 fromBelow = AbstractCopperPipeBlock.openEndForClick(class_2350.field_11034, new class_243(1.0, 0.1, 0.5));
        if (fromBelow != class_2350.field_11034) {
            helper.method_35995(class_2561.method_43470("Expected a bottom-edge click to stay straight, got " + fromBelow));
            return;
        }
        // On the underside, a click near an edge bends into that side and
        // one near the centre gives the up->down straight.
        AbstractCopperPipeBlock.Shape under =
                AbstractCopperPipeBlock.shapeForClick(class_2350.field_11033, new class_243(0.9, 0.0, 0.5));
        AbstractCopperPipeBlock.Shape underCentre =
                AbstractCopperPipeBlock.shapeForClick(class_2350.field_11033, new class_243(0.5, 0.0, 0.5));
        // A click at (0.9, 0.0, 0.5) must give input field_11036 and output field_11034. A click
        // at (0.5, 0.0, 0.5) is checked only for its output, field_11033; its input is not
        // asserted.
        if (under.input() != class_2350.field_11036 || under.output() != class_2350.field_11034
                || underCentre.output() != class_2350.field_11033) {
            helper.method_35995(class_2561.method_43470("Expected an underside click to give up->east (edge) / up->down (centre), got "
                    + under + " / " + underCentre));
            return;
        }
        helper.method_36036();
    }

    public static void comparatorReadsBufferLikeAHopper(class_4516 helper) {
        // The block state is fetched once, before the loop. Only slot 0 of the block entity
        // changes between reads, so each signal must come from the buffer's contents and not from
        // the state.
        helper.method_35986(POS, pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        CopperPipeBlockEntity pipe = helper.method_36014(POS, CopperPipeBlockEntity.class);
        class_2680 state = helper.method_35980(POS);
        // The pairs checked are 0→0, 1→1, 32→8 and 64→15. Each index in counts lines up with the
        // same index in expected, and the first pair that differs is reported together with its
        // count.
        int[] counts = {0, 1, 32, 64};
        int[] expected = {0, 1, 8, 15};
        for (int i = 0; i < counts.length; i++) {
            // An item count of 0 is written as the class_1799.field_8037 stack rather than as a
            // stack of zero items, so the empty case goes through the same slot setter.
            pipe.method_5447(0, counts[i] == 0
                    ? class_1799.field_8037
                    : new class_1799(class_1802.field_20412, counts[i]));
            // Reads through method_26176 using the world and the absolute position of POS, with
            // the field_11034 side as the last argument.
            int signal = state.method_26176(helper.method_35943(), helper.method_36052(POS), class_2350.field_11034);
            if (signal != expected[i]) {
                helper.method_35995(class_2561.method_43470("Expected comparator signal " + expected[i]
                        + " for " + counts[i] + " items, got " + signal));
                return;
            }
        }
        helper.method_36036();
    }

    public static void teeMergesTwoPipesIntoOne(class_4516 helper) {
        // The chest sits below the tee, and the tee's FACING is field_11033, so the merged output
        // runs into the chest. Both feeder pipes point their outputs inward toward POS along the
        // field_11048 axis.
        class_2338 chest = POS.method_10074();
        helper.method_35984(chest, class_2246.field_10034);

        helper.method_35986(POS.method_10067(),
                pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        helper.method_35986(POS.method_10078(),
                pipe(CopperStage.UNAFFECTED, class_2350.field_11034, class_2350.field_11039));
        helper.method_35986(POS,
                AdvancedLogisticsBlocks.tee(CopperStage.UNAFFECTED).method_9564()
                        .method_11657(AbstractCopperTeeBlock.FACING, class_2350.field_11033)
                        .method_11657(AbstractCopperTeeBlock.AXIS, class_2350.class_2351.field_11048));
        // The feeder pipes are placed before the tee, so these asserts check that both pipes
        // update their OUTPUT_CONNECTED flags once the tee appears beside them.
        helper.method_35987(POS.method_10067(), AbstractCopperPipeBlock.OUTPUT_CONNECTED, true);
        helper.method_35987(POS.method_10078(), AbstractCopperPipeBlock.OUTPUT_CONNECTED, true);

        // The two inputs carry different items, 3 of field_20412 and 2 of field_8118, so the final
        // check can tell that each side drained on its own and not just that five items arrived in
        // total.
        helper.method_36014(POS.method_10067(), CopperPipeBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 3));
        helper.method_36014(POS.method_10078(), CopperPipeBlockEntity.class)
                .accept(new class_1799(class_1802.field_8118, 2));

        // The method_36018 callback's message says "yet", treating a mismatch as the flow not
        // having finished rather than as wrong routing. It passes once the chest holds exactly 3
        // and 2.
        helper.method_36018(() -> {
            if (countIn(helper, chest, class_1802.field_20412) != 3
                    || countIn(helper, chest, class_1802.field_8118) != 2) {
                helper.method_35995(class_2561.method_43470("Both inputs have not drained through the tee yet"));
            }
        });
    }

    public static void teePullsFromContainersOnBothInputs(class_4516 helper) {
        // The tee uses the field_11051 axis here, whose two ends face the chests at method_10095
        // and method_10072. With no pipes attached, the tee itself must pull 2 from each chest and
        // pass all 4 into the chest below.
        class_2338 chest = POS.method_10074();
        helper.method_35984(chest, class_2246.field_10034);

        helper.method_35986(POS,
                AdvancedLogisticsBlocks.tee(CopperStage.UNAFFECTED).method_9564()
                        .method_11657(AbstractCopperTeeBlock.FACING, class_2350.field_11033)
                        .method_11657(AbstractCopperTeeBlock.AXIS, class_2350.class_2351.field_11051));
        helper.method_35984(POS.method_10095(), class_2246.field_10034);
        helper.method_35984(POS.method_10072(), class_2246.field_10034);
        helper.method_36014(POS.method_10095(), class_2595.class)
                .method_5447(0, new class_1799(class_1802.field_20412, 2));
        helper.method_36014(POS.method_10072(), class_2595.class)
                .method_5447(0, new class_1799(class_1802.field_20412, 2));

        helper.method_36018(() -> {
            if (countIn(helper, chest, class_1802.field_20412) != 4) {
                helper.method_35995(class_2561.method_43470("The tee has not drained both side chests yet"));
            }
        });
    }

    public static void pipeDeliversIntoChest(class_4516 helper) {
        // This is the simplest delivery case: a straight pipe with a chest on its output side. All
        // 4 buffered items must end up in the chest.
        class_2338 chest = POS.method_10078();
        helper.method_35984(chest, class_2246.field_10034);
        helper.method_35986(POS, pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        helper.method_36014(POS, CopperPipeBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 4));
        helper.method_36018(() -> {
            if (countIn(helper, chest, class_1802.field_20412) != 4) {
                helper.method_35995(class_2561.method_43470("Chest has not received all 4 items yet"));
            }
        });
    }

    public static void pipeMovesOneItemPerTick(class_4516 helper) {
        // 64 items is enough that the buffer cannot run dry before the check at 10. A low count
        // therefore means slow transfer, not too few items. The 8 to 11 window brackets about one
        // item a tick, with some room either way for the first and last tick.
        class_2338 chest = POS.method_10078();
        helper.method_35984(chest, class_2246.field_10034);
        helper.method_35986(POS, pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        helper.method_36014(POS, CopperPipeBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 64));
        helper.method_36003(10, () -> {
            int n = countIn(helper, chest, class_1802.field_20412);
            if (n < 8 || n > 11) {
                helper.method_35995(class_2561.method_43470("Expected ~10 items after 10 ticks, found " + n));
            } else {
                helper.method_36036();
            }
        });
    }

    public static void hopperFeedsPipeThroughItsInputFace(class_4516 helper) {
        // The pipe's INPUT is field_11036, the face the hopper sits on at method_10084(). The
        // hopper's class_2377.field_11129 property is field_11033, so the hopper feeds through
        // that input face, and the pipe must carry all 3 planks on to the chest.
        class_2338 hopper = POS.method_10084();
        class_2338 chest = POS.method_10078();
        helper.method_35984(chest, class_2246.field_10034);
        helper.method_35986(POS, pipe(CopperStage.UNAFFECTED, class_2350.field_11036, class_2350.field_11034));
        helper.method_35986(hopper, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11033));
        helper.method_36014(hopper, class_2614.class)
                .method_5447(0, new class_1799(class_1802.field_8118, 3));
        helper.method_36018(() -> {
            if (countIn(helper, chest, class_1802.field_8118) != 3) {
                helper.method_35995(class_2561.method_43470("Planks have not all reached the chest yet"));
            }
        });
    }

    public static void pipeRefusesItemsFromASideFace(class_4516 helper) {
        // This uses the same hopper as the previous test, but the pipe's input faces field_11039,
        // so the hopper sits on a side face instead. Because nothing is expected to move, a single
        // check at 40 is used instead of a repeated one: the pipe must still report method_5442
        // and the hopper must still hold all 3.
        class_2338 hopper = POS.method_10084();
        helper.method_35986(POS, pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        helper.method_35986(hopper, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11033));
        helper.method_36014(hopper, class_2614.class)
                .method_5447(0, new class_1799(class_1802.field_8118, 3));
        helper.method_36003(40, () -> {
            if (helper.method_36014(POS, CopperPipeBlockEntity.class).method_5442()
                    && countIn(helper, hopper, class_1802.field_8118) == 3) {
                helper.method_36036();
            } else {
                helper.method_35995(class_2561.method_43470("A hopper on a side face must not be able to insert into the pipe"));
            }
        });
    }

    public static void pipesChainAndElbowsRoute(class_4516 helper) {
        // A straight UNAFFECTED pipe feeds an OXIDIZED elbow, so this also shows pipes of
        // different stages linking up. The elbow turns from input field_11039 down to output
        // field_11033, into the chest below it.
        class_2338 elbow = POS.method_10078();
        class_2338 chest = elbow.method_10074();
        helper.method_35984(chest, class_2246.field_10034);

        helper.method_35986(POS, pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        helper.method_35986(elbow, pipe(CopperStage.OXIDIZED, class_2350.field_11039, class_2350.field_11033));
        // The pipe-to-pipe joins must read true. The elbow's OUTPUT_CONNECTED must stay false with
        // only a chest beyond it.
        helper.method_35987(POS, AbstractCopperPipeBlock.OUTPUT_CONNECTED, true);
        helper.method_35987(elbow, AbstractCopperPipeBlock.INPUT_CONNECTED, true);
        helper.method_35987(elbow, AbstractCopperPipeBlock.OUTPUT_CONNECTED, false);

        helper.method_36014(POS, CopperPipeBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 6));
        helper.method_36018(() -> {
            if (countIn(helper, chest, class_1802.field_20412) != 6) {
                helper.method_35995(class_2561.method_43470("Items have not passed through the elbow yet"));
            }
        });
    }

    public static void hopperOnOutputOnlyReceivesAtHopperSpeed(class_4516 helper) {
        // The hopper on the output side has its class_2377.field_11129 set to field_11033. With 32
        // items buffered, the pipe must still deliver at a hopper's pace. The 2 to 4 window after
        // 24 ticks centres on 3 items, about one per 8 ticks, well below the one-per-tick rate in
        // the chest test.
        class_2338 hopper = POS.method_10078();
        helper.method_35986(POS, pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        helper.method_35986(hopper, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11033));
        helper.method_36014(POS, CopperPipeBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 32));
        helper.method_36003(24, () -> {
            int n = countIn(helper, hopper, class_1802.field_20412);
            if (n < 2 || n > 4) {
                helper.method_35995(class_2561.method_43470("Expected hopper-speed delivery (2-4 items after 24 ticks), found " + n));
            } else {
                helper.method_36036();
            }
        });
    }

    public static void pipeBelowChestPullsItemsDown(class_4516 helper) {
        // The source items sit in slot 3 rather than slot 0, so the pull from the chest above has
        // to look past empty slots. The test passes only when the lower chest holds all 5 and the
        // upper one holds none.
        class_2338 chest = POS.method_10084();
        class_2338 target = POS.method_10074();
        helper.method_35984(chest, class_2246.field_10034);
        helper.method_35984(target, class_2246.field_10034);
        helper.method_35986(POS, pipe(CopperStage.UNAFFECTED, class_2350.field_11036, class_2350.field_11033));
        helper.method_36014(chest, class_2595.class)
                .method_5447(3, new class_1799(class_1802.field_20412, 5));
        helper.method_36018(() -> {
            if (countIn(helper, target, class_1802.field_20412) != 5
                    || countIn(helper, chest, class_1802.field_20412) != 0) {
                helper.method_35995(class_2561.method_43470("Pipe under the chest has not drained it into the chest below yet"));
            }
        });
    }

    public static void chestOpensWithPipeAbove(class_4516 helper) {
        // This is checked immediately, with no wait. class_2281.method_9756 is called with the
        // world and the absolute chest position, and the pipe above the chest must not make it
        // return true.
        class_2338 chest = POS;
        helper.method_35984(chest, class_2246.field_10034);
        helper.method_35986(chest.method_10084(), pipe(CopperStage.UNAFFECTED, class_2350.field_11036, class_2350.field_11033));
        if (class_2281.method_9756(helper.method_35943(), helper.method_36052(chest))) {
            helper.method_35995(class_2561.method_43470("A pipe above a chest must not block it"));
            return;
        }
        helper.method_36036();
    }

    public static void rightClickOpensTheBufferMenu(class_4516 helper) {
        // The player holds 7 of field_8831 while the pipe buffers 3 of field_20412. After the
        // interaction, both counts must be unchanged, so using the pipe neither inserts the held
        // stack nor pulls out the buffer.
        helper.method_35986(POS, pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        CopperPipeBlockEntity pipe = helper.method_36014(POS, CopperPipeBlockEntity.class);
        pipe.accept(new class_1799(class_1802.field_20412, 3));
        class_1657 player = survivalPlayerHolding(helper,
                new class_1799(class_1802.field_8831, 7));
        helper.method_36034(POS, player);
        if (player.method_5998(class_1268.field_5808).method_7947() != 7
                || pipe.buffered().method_7947() != 3) {
            helper.method_35995(class_2561.method_43470("Right-click must not move items by itself"));
            return;
        }
        // The menu is built directly through createMenu with id 1 rather than through the
        // interaction above. It must be a CopperPipeMenu whose slot 0 shows the 3 buffered items.
        if (!(pipe.createMenu(1, player.method_31548(), player) instanceof CopperPipeMenu menu)
                || menu.method_7611(0).method_7677().method_7947() != 3) {
            helper.method_35995(class_2561.method_43470("The pipe menu should expose the buffer in its slot"));
            return;
        }
        // method_7601 is called on slot 0, which the failure message calls a shift-click.
        // Afterwards the pipe must report method_5442 and the player must hold 3 of field_20412.
        // This means the menu slot works on the pipe's own buffer and not on a separate stack.
        menu.method_7601(player, 0);
        if (!pipe.method_5442() || player.method_31548().method_18861(class_1802.field_20412) != 3) {
            helper.method_35995(class_2561.method_43470("Shift-clicking the buffer slot should hand the items to the player"));
            return;
        }
        helper.method_36036();
    }

    public static void placingAgainstASideAutoBendsLikeRails(class_4516 helper) {
        // The POS pipe is placed straight first (field_11039 to field_11034). The second pipe,
        // placed at method_10072 with input field_11043, must make it re-bend its output to
        // field_11035 while keeping its input, and the two connection flags confirm the new link.
        class_2338 pipePos = POS;
        class_2338 southPos = POS.method_10072();
        helper.method_35986(pipePos, pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        helper.method_35986(southPos, pipe(CopperStage.UNAFFECTED, class_2350.field_11043, class_2350.field_11035));
        helper.method_35987(pipePos, AbstractCopperPipeBlock.FACING, class_2350.field_11035);
        helper.method_35987(pipePos, AbstractCopperPipeBlock.INPUT, class_2350.field_11039);
        helper.method_35987(pipePos, AbstractCopperPipeBlock.OUTPUT_CONNECTED, true);
        helper.method_35987(southPos, AbstractCopperPipeBlock.INPUT_CONNECTED, true);
        // A third pipe then appears where POS used to point. FACING must stay field_11035, so a
        // bend made earlier is not pulled back by a later neighbour.
        helper.method_35986(pipePos.method_10078(), pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        helper.method_35987(pipePos, AbstractCopperPipeBlock.FACING, class_2350.field_11035);
        helper.method_36036();
    }

    public static void breakingPipeDropsBufferedItems(class_4516 helper) {
        // The buffer holds 3 items. POS is then replaced with class_2246.field_10124, and the
        // method_35970 check expects those 3 of field_20412 within 2.0 of POS.
        helper.method_35986(POS, pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        helper.method_36014(POS, CopperPipeBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 3));
        helper.method_35984(POS, class_2246.field_10124);
        helper.method_35970(class_1802.field_20412, POS, 2.0, 3);
        helper.method_36036();
    }

    // ---------------------------------------------------------------- sorter

    private static class_2680 sorter(class_2350 output) {
        // Only FACING is set, so OPEN and RedstoneLock.ENABLED start at the block's defaults. The
        // open and lock tests assert those defaults before anything moves.
        return AdvancedLogisticsBlocks.itemSorter().method_9564().method_11657(ItemSorterBlock.FACING, output);
    }

    /** A copy of an item carrying a custom name. */
    private static class_1799 named(class_1792 item, String name) {
        // The stack constructor takes only the item, so the result has a count of 1. The name is
        // stored in the class_9334.field_49631 component as literal text, and the name-match test
        // compares exactly these stacks.
        class_1799 stack = new class_1799(item);
        stack.method_57379(class_9334.field_49631, class_2561.method_43470(name));
        return stack;
    }

    public static void sorterPassesNonMatchingItemsOutTheFront(class_4516 helper) {
        // The filter is field_8118 and the input is field_20412, so nothing matches. All 3 items
        // must reach the front chest, and the chest below must stay empty even though it could
        // accept them.
        class_2338 chest = POS.method_10078();
        helper.method_35984(chest, class_2246.field_10034);
        helper.method_35984(POS.method_10074(), class_2246.field_10034);
        helper.method_35986(POS, sorter(class_2350.field_11034));

        ItemSorterBlockEntity sorter = helper.method_36014(POS, ItemSorterBlockEntity.class);
        sorter.method_5447(ItemSorterBlockEntity.CONFIG_SLOT, new class_1799(class_1802.field_8118));
        sorter.accept(new class_1799(class_1802.field_20412, 3));
        helper.method_36018(() -> {
            if (countIn(helper, chest, class_1802.field_20412) != 3
                    || countIn(helper, POS.method_10074(), class_1802.field_20412) != 0) {
                helper.method_35995(class_2561.method_43470("Non-matching items must all leave through the front"));
            }
        });
    }

    public static void sorterDropsMatchingItemsIntoTheContainerBelow(class_4516 helper) {
        class_2338 front = POS.method_10078();
        class_2338 below = POS.method_10074();
        helper.method_35984(front, class_2246.field_10034);
        helper.method_35984(below, class_2246.field_10034);
        helper.method_35986(POS, sorter(class_2350.field_11034));

        ItemSorterBlockEntity sorter = helper.method_36014(POS, ItemSorterBlockEntity.class);
        // The filter and one of the inputs are the same item, and both kinds sit in the buffer
        // together. The four checks make sure each kind goes to one exit only: 2 of field_20412
        // below and 2 of field_8118 in front, with none crossing over.
        sorter.method_5447(ItemSorterBlockEntity.CONFIG_SLOT, new class_1799(class_1802.field_20412));
        sorter.accept(new class_1799(class_1802.field_20412, 2));
        sorter.accept(new class_1799(class_1802.field_8118, 2));
        helper.method_36018(() -> {
            if (countIn(helper, below, class_1802.field_20412) != 2
                    || countIn(helper, front, class_1802.field_8118) != 2
                    || countIn(helper, below, class_1802.field_8118) != 0
                    || countIn(helper, front, class_1802.field_20412) != 0) {
                helper.method_35995(class_2561.method_43470("Matches go down, everything else goes forward"));
            }
        });
    }

    public static void sorterSpitsMatchingItemsOutWhenNothingIsBelow(class_4516 helper) {
        // The sorter is raised to method_10084() so that POS below it is open space with no
        // container. The 2 matching items must turn up as dropped items around POS instead of
        // being held.
        class_2338 above = POS.method_10084();
        helper.method_35986(above, sorter(class_2350.field_11034));

        ItemSorterBlockEntity sorter = helper.method_36014(above, ItemSorterBlockEntity.class);
        sorter.method_5447(ItemSorterBlockEntity.CONFIG_SLOT, new class_1799(class_1802.field_20412));
        sorter.accept(new class_1799(class_1802.field_20412, 2));
        helper.method_36018(() -> helper.method_35970(class_1802.field_20412, POS, 2.0, 2));
    }

    public static void sorterHoldsMatchesWhileTheContainerBelowIsFull(class_4516 helper) {
        class_2338 front = POS.method_10078();
        class_2338 below = POS.method_10074();
        helper.method_35984(front, class_2246.field_10034);
        // Every slot of the hopper below is filled with 64 of field_8831, so nothing more can
        // enter it. Unlike the previous test, where there is no container below, the full
        // container must make the sorter hold the 2 matches in slot 0 rather than spit them out or
        // send them forward.
        helper.method_35984(below, class_2246.field_10312);
        class_2614 hopper = helper.method_36014(below, class_2614.class);
        for (int i = 0; i < hopper.method_5439(); i++) {
            hopper.method_5447(i, new class_1799(class_1802.field_8831, 64));
        }
        helper.method_35986(POS, sorter(class_2350.field_11034));

        ItemSorterBlockEntity sorter = helper.method_36014(POS, ItemSorterBlockEntity.class);
        sorter.method_5447(ItemSorterBlockEntity.CONFIG_SLOT, new class_1799(class_1802.field_20412));
        sorter.accept(new class_1799(class_1802.field_20412, 2));
        helper.method_36003(40, () -> {
            if (sorter.method_5438(0).method_7947() != 2
                    || countIn(helper, front, class_1802.field_20412) != 0) {
                helper.method_35995(class_2561.method_43470("A full container below must hold matching items back, not spit or divert them"));
                return;
            }
            // Nothing may have been spat out either.
            helper.method_35970(class_1802.field_20412, POS, 3.0, 0);
            helper.method_36036();
        });
    }

    public static void sorterMatchesByCustomNameWhenToggled(class_4516 helper) {
        class_2338 front = POS.method_10078();
        class_2338 below = POS.method_10074();
        helper.method_35984(front, class_2246.field_10034);
        helper.method_35984(below, class_2246.field_10034);
        helper.method_35986(POS, sorter(class_2350.field_11034));

        ItemSorterBlockEntity sorter = helper.method_36014(POS, ItemSorterBlockEntity.class);
        // The filter is field_8407 named "Key". Items are matched by id until the toggle below is
        // flipped.
        sorter.method_5447(ItemSorterBlockEntity.CONFIG_SLOT, named(class_1802.field_8407, "Key"));

        // Flip the toggle through the menu, the way a player does.
        class_1657 opener = helper.method_36021(class_1934.field_9215);
        // The menu is cast straight to ItemSorterMenu. Both the menu's flag and the block entity's
        // flag are checked, so the menu must mirror the block entity both before and after the
        // button press.
        ItemSorterMenu menu = (ItemSorterMenu) sorter.createMenu(1, opener.method_31548(), opener);
        if (menu.matchByName() || sorter.matchByName()) {
            helper.method_35995(class_2561.method_43470("Match by id must be the default"));
            return;
        }
        menu.method_7604(opener, ItemSorterMenu.TOGGLE_MATCH_BUTTON);
        if (!sorter.matchByName()) {
            helper.method_35995(class_2561.method_43470("The menu button must flip the block entity's match rule"));
            return;
        }

        // Three stacks of the same item: one named "Key", one with no name, and one named "Not a
        // key". With name matching on, only the first may drop below, giving 1 below and 2 in
        // front. So an unnamed stack of the filter's item does not count as a match.
        sorter.accept(named(class_1802.field_8407, "Key"));
        sorter.accept(new class_1799(class_1802.field_8407, 1));
        sorter.accept(named(class_1802.field_8407, "Not a key"));
        helper.method_36018(() -> {
            if (countIn(helper, below, class_1802.field_8407) != 1
                    || countIn(helper, front, class_1802.field_8407) != 2) {
                helper.method_35995(class_2561.method_43470("Only the identically named paper may drop out of the bottom"));
            }
        });
    }

    public static void sorterOpensWhileDroppingAndClosesWhilePassing(class_4516 helper) {
        class_2338 front = POS.method_10078();
        class_2338 below = POS.method_10074();
        helper.method_35984(front, class_2246.field_10034);
        helper.method_35984(below, class_2246.field_10034);
        helper.method_35986(POS, sorter(class_2350.field_11034));

        ItemSorterBlockEntity sorter = helper.method_36014(POS, ItemSorterBlockEntity.class);
        sorter.method_5447(ItemSorterBlockEntity.CONFIG_SLOT, new class_1799(class_1802.field_20412));
        // OPEN is asserted false before any item arrives. The single match then has to open the
        // sorter by 4 and leave it closed again by 30, once the item has dropped below.
        helper.method_35987(POS, ItemSorterBlock.OPEN, false);
        sorter.accept(new class_1799(class_1802.field_20412, 1));

        helper.method_36003(4, () -> helper.method_35987(POS, ItemSorterBlock.OPEN, true));
        helper.method_36003(30, () -> {
            helper.method_35987(POS, ItemSorterBlock.OPEN, false);
            helper.method_36036();
        });
    }

    public static void redstoneLocksTheSorter(class_4516 helper) {
        class_2338 front = POS.method_10078();
        // The sorter has no filter, so without the lock the 2 buffered items would go straight to
        // the front chest. They are accepted before the power goes in, so the buffer is already
        // loaded when the lock starts.
        class_2338 hopper = POS.method_10084();
        class_2338 power = POS.method_10067();
        helper.method_35984(front, class_2246.field_10034);
        helper.method_35986(POS, sorter(class_2350.field_11034));
        // A hopper on top, to check that a locked sorter accepts nothing.
        helper.method_35986(hopper, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11033));
        ItemSorterBlockEntity sorter = helper.method_36014(POS, ItemSorterBlockEntity.class);
        sorter.accept(new class_1799(class_1802.field_20412, 2));

        // Power beside the sorter locks it.
        helper.method_35984(power, class_2246.field_10002);
        helper.method_35987(POS, RedstoneLock.ENABLED, false);
        helper.method_36014(hopper, class_2614.class)
                .method_5447(0, new class_1799(class_1802.field_8118, 3));
        helper.method_36003(30, () -> {
            if (countIn(helper, front, class_1802.field_20412) != 0
                    || sorter.method_5438(0).method_7947() != 2) {
                helper.method_35995(class_2561.method_43470("A powered sorter must not move items"));
                return;
            }
            // Besides checking that the hopper still holds 3, the test calls accept directly and
            // requires it to return false. If it returned true, one field_8831 would sit in the
            // buffer, and the final count in front does not check for that item.
            if (countIn(helper, hopper, class_1802.field_8118) != 3
                    || sorter.accept(new class_1799(class_1802.field_8831))) {
                helper.method_35995(class_2561.method_43470("A powered sorter must not accept items"));
                return;
            }
            // OPEN is asserted false while the sorter is still locked. Once the power block is
            // replaced with class_2246.field_10124, ENABLED must read true immediately, and the
            // front chest must then collect both the 2 buffered items and the 3 planks from the
            // hopper.
            helper.method_35987(POS, ItemSorterBlock.OPEN, false);
            helper.method_35984(power, class_2246.field_10124);
            helper.method_35987(POS, RedstoneLock.ENABLED, true);
            helper.method_36018(() -> {
                if (countIn(helper, front, class_1802.field_20412) != 2
                        || countIn(helper, front, class_1802.field_8118) != 3) {
                    helper.method_35995(class_2561.method_43470("Unpowered again, everything should flow through to the chest"));
                }
            });
        });
    }

    public static void sorterInvertSwapsTheExits(class_4516 helper) {
        class_2338 front = POS.method_10078();
        class_2338 below = POS.method_10074();
        helper.method_35984(front, class_2246.field_10034);
        helper.method_35984(below, class_2246.field_10034);
        helper.method_35986(POS, sorter(class_2350.field_11034));

        ItemSorterBlockEntity sorter = helper.method_36014(POS, ItemSorterBlockEntity.class);
        sorter.method_5447(ItemSorterBlockEntity.CONFIG_SLOT, new class_1799(class_1802.field_20412));

        class_1657 opener = helper.method_36021(class_1934.field_9215);
        ItemSorterMenu menu = (ItemSorterMenu) sorter.createMenu(1, opener.method_31548(), opener);
        // Pressing TOGGLE_INVERT_BUTTON must set invert on both the block entity and the menu, in
        // the same way as the match toggle.
        menu.method_7604(opener, ItemSorterMenu.TOGGLE_INVERT_BUTTON);
        if (!sorter.invert() || !menu.invert()) {
            helper.method_35995(class_2561.method_43470("The invert button must flip the block entity's flag"));
            return;
        }

        // With the invert button on, the matching items leave through the
        // front and everything else drops below.
        sorter.accept(new class_1799(class_1802.field_20412, 2));
        sorter.accept(new class_1799(class_1802.field_8118, 2));
        helper.method_36018(() -> {
            if (countIn(helper, front, class_1802.field_20412) != 2
                    || countIn(helper, below, class_1802.field_8118) != 2
                    || countIn(helper, front, class_1802.field_8118) != 0
                    || countIn(helper, below, class_1802.field_20412) != 0) {
                helper.method_35995(class_2561.method_43470("Inverted: matches go forward, everything else drops"));
            }
        });
    }

    public static void sorterMovesAtHopperSpeed(class_4516 helper) {
        // The setup matches the hopper-output pipe test: 16 items, a check at 24, and a window of
        // 2 to 4, which is about one item per 8 ticks.
        class_2338 chest = POS.method_10078();
        helper.method_35984(chest, class_2246.field_10034);
        helper.method_35986(POS, sorter(class_2350.field_11034));

        ItemSorterBlockEntity sorter = helper.method_36014(POS, ItemSorterBlockEntity.class);
        // No filter is set, so everything heads for the front.
        sorter.accept(new class_1799(class_1802.field_20412, 16));
        helper.method_36003(24, () -> {
            int n = countIn(helper, chest, class_1802.field_20412);
            if (n < 2 || n > 4) {
                helper.method_35995(class_2561.method_43470("Expected hopper-speed delivery (2-4 items after 24 ticks), found " + n));
            } else {
                helper.method_36036();
            }
        });
    }

    public static void sorterOnlyAcceptsThroughItsBackAndTop(class_4516 helper) {
        // The hopper sits on the sorter's output face, and its class_2377.field_11129 is
        // field_11039. After 40 the sorter must still report method_5442 and the hopper must still
        // hold 3. Only the front face is tested here.
        class_2338 hopper = POS.method_10078();
        helper.method_35986(POS, sorter(class_2350.field_11034));
        // A hopper on the output face, pointing into the sorter.
        helper.method_35986(hopper, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11039));
        helper.method_36014(hopper, class_2614.class)
                .method_5447(0, new class_1799(class_1802.field_8118, 3));
        helper.method_36003(40, () -> {
            if (helper.method_36014(POS, ItemSorterBlockEntity.class).method_5442()
                    && countIn(helper, hopper, class_1802.field_8118) == 3) {
                helper.method_36036();
            } else {
                helper.method_35995(class_2561.method_43470("A hopper on the sorter's output face must not be able to insert into it"));
            }
        });
    }

    public static void pipesFeedTheSorterAndTakeFromBothExits(class_4516 helper) {
        // The sorter is placed last, after the three pipes around it. The three connection asserts
        // then check that the pipes linked up with it: in feeds it, out takes from its front, and
        // down takes from its bottom.
        class_2338 in = POS.method_10067();
        class_2338 out = POS.method_10078();
        class_2338 down = POS.method_10074();
        class_2338 frontChest = out.method_10078();
        class_2338 bottomChest = down.method_10074();
        helper.method_35984(frontChest, class_2246.field_10034);
        helper.method_35984(bottomChest, class_2246.field_10034);

        helper.method_35986(in, pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        helper.method_35986(out, pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        // A pipe hanging below the bottom, its input facing up.
        helper.method_35986(down, pipe(CopperStage.UNAFFECTED, class_2350.field_11036, class_2350.field_11033));
        helper.method_35986(POS, sorter(class_2350.field_11034));

        helper.method_35987(in, AbstractCopperPipeBlock.OUTPUT_CONNECTED, true);
        helper.method_35987(out, AbstractCopperPipeBlock.INPUT_CONNECTED, true);
        helper.method_35987(down, AbstractCopperPipeBlock.INPUT_CONNECTED, true);

        ItemSorterBlockEntity sorter = helper.method_36014(POS, ItemSorterBlockEntity.class);
        // The filter and the input are the same item, so every item goes through the bottom exit.
        // The out pipe and front chest stay unused, and only their connection flag is checked.
        sorter.method_5447(ItemSorterBlockEntity.CONFIG_SLOT, new class_1799(class_1802.field_20412));
        helper.method_36014(in, CopperPipeBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 2));

        // Everything arrives as matches here, so every item has to pass
        // through the sorter, out its bottom into the lower pipe, and on
        // into the chest below it.
        helper.method_36018(() -> {
            if (countIn(helper, bottomChest, class_1802.field_20412) != 2) {
                helper.method_35995(class_2561.method_43470("Items have not travelled pipe -> sorter -> bottom pipe -> chest yet"));
            }
        });
    }

    public static void sorterComparatorIgnoresTheFilterSlot(class_4516 helper) {
        helper.method_35986(POS, sorter(class_2350.field_11034));
        ItemSorterBlockEntity sorter = helper.method_36014(POS, ItemSorterBlockEntity.class);
        // The block state is read once, as in the pipe comparator test. The first read has only
        // the CONFIG_SLOT filled and must give 0. After slots 0, 1 and 2 each get 64 of the item,
        // the reading must be 15.
        class_2680 state = helper.method_35980(POS);

        sorter.method_5447(ItemSorterBlockEntity.CONFIG_SLOT, new class_1799(class_1802.field_20412));
        int empty = state.method_26176(helper.method_35943(), helper.method_36052(POS), class_2350.field_11034);
        sorter.method_5447(0, new class_1799(class_1802.field_20412, 64));
        sorter.method_5447(1, new class_1799(class_1802.field_20412, 64));
        sorter.method_5447(2, new class_1799(class_1802.field_20412, 64));
        int full = state.method_26176(helper.method_35943(), helper.method_36052(POS), class_2350.field_11034);

        if (empty != 0 || full != 15) {
            helper.method_35995(class_2561.method_43470("Expected signals 0 (filter only) and 15 (buffer full), got "
                    + empty + " / " + full));
            return;
        }
        helper.method_36036();
    }

    public static void breakingSorterDropsBufferAndFilter(class_4516 helper) {
        helper.method_35986(POS, sorter(class_2350.field_11034));
        ItemSorterBlockEntity sorter = helper.method_36014(POS, ItemSorterBlockEntity.class);
        // One filter item of field_8118 and 3 buffered field_20412 are in place when the block is
        // replaced. Both kinds must then be on the ground near POS: 3 of the buffered item and 1
        // of the filter.
        sorter.method_5447(ItemSorterBlockEntity.CONFIG_SLOT, new class_1799(class_1802.field_8118));
        sorter.accept(new class_1799(class_1802.field_20412, 3));
        helper.method_35984(POS, class_2246.field_10124);
        helper.method_35970(class_1802.field_20412, POS, 2.0, 3);
        helper.method_35970(class_1802.field_8118, POS, 2.0, 1);
        helper.method_36036();
    }

    // ----------------------------------------------------------- incinerator

    public static void incineratorDestroysWhatAHopperFeedsIt(class_4516 helper) {
        // The hopper sits above the incinerator with class_2377.field_11129 set to field_11033.
        // The method_36018 callback waits for the hopper to be empty, and also requires that no
        // field_20412 lies within 3.0 of POS, so items are destroyed rather than dropped.
        class_2338 hopper = POS.method_10084();
        helper.method_35984(POS, AdvancedLogisticsBlocks.incinerator());
        helper.method_35986(hopper, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11033));
        helper.method_36014(hopper, class_2614.class)
                .method_5447(0, new class_1799(class_1802.field_20412, 3));
        helper.method_36018(() -> {
            if (countIn(helper, hopper, class_1802.field_20412) != 0) {
                helper.method_35995(class_2561.method_43470("The hopper has not emptied into the incinerator yet"));
            }
            // Nothing drops, so nothing accumulates.
            helper.method_35970(class_1802.field_20412, POS, 3.0, 0);
        });
    }

    public static void incineratorLidOpensWhileBurning(class_4516 helper) {
        class_2338 hopper = POS.method_10084();
        helper.method_35984(POS, AdvancedLogisticsBlocks.incinerator());
        // OPEN is asserted false before the hopper is filled. It must then be true at 4 while the
        // 2 items burn, and false again at 40.
        helper.method_35987(POS, IncineratorBlock.OPEN, false);
        helper.method_35986(hopper, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11033));
        helper.method_36014(hopper, class_2614.class)
                .method_5447(0, new class_1799(class_1802.field_20412, 2));

        // The lid is up while items are burning and down again afterwards.
        helper.method_36003(4, () -> helper.method_35987(POS, IncineratorBlock.OPEN, true));
        helper.method_36003(40, () -> {
            helper.method_35987(POS, IncineratorBlock.OPEN, false);
            helper.method_36036();
        });
    }

    public static void incineratorRefusesNetherite(class_4516 helper) {
        // The hopper offers 2 of field_22020, which the failure message calls netherite. A single
        // check at 40 requires both to still be in the hopper.
        class_2338 hopper = POS.method_10084();
        helper.method_35984(POS, AdvancedLogisticsBlocks.incinerator());
        helper.method_35986(hopper, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11033));
        helper.method_36014(hopper, class_2614.class)
                .method_5447(0, new class_1799(class_1802.field_22020, 2));
        helper.method_36003(40, () -> {
            if (countIn(helper, hopper, class_1802.field_22020) != 2) {
                helper.method_35995(class_2561.method_43470("Netherite must stay in the hopper"));
                return;
            }
            helper.method_36036();
        });
    }

    public static void redstoneLocksTheIncinerator(class_4516 helper) {
        class_2338 hopper = POS.method_10084();
        class_2338 power = POS.method_10067();
        // Here the power goes in before the hopper is filled, and ENABLED must already be false.
        // At 30 all 3 items must still be in the hopper; only then is the power removed and the
        // hopper expected to drain.
        helper.method_35984(POS, AdvancedLogisticsBlocks.incinerator());
        helper.method_35984(power, class_2246.field_10002);
        helper.method_35987(POS, RedstoneLock.ENABLED, false);
        helper.method_35986(hopper, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11033));
        helper.method_36014(hopper, class_2614.class)
                .method_5447(0, new class_1799(class_1802.field_20412, 3));

        helper.method_36003(30, () -> {
            if (countIn(helper, hopper, class_1802.field_20412) != 3) {
                helper.method_35995(class_2561.method_43470("A powered incinerator must not accept items"));
                return;
            }
            helper.method_35984(power, class_2246.field_10124);
            helper.method_35987(POS, RedstoneLock.ENABLED, true);
            helper.method_36018(() -> {
                if (countIn(helper, hopper, class_1802.field_20412) != 0) {
                    helper.method_35995(class_2561.method_43470("Unpowered again, the hopper should drain into the incinerator"));
                }
            });
        });
    }

    public static void pipeFeedsTheIncinerator(class_4516 helper) {
        // The pipe points its output into the incinerator. The test passes once the pipe reports
        // method_5442 and no field_20412 lies within 3.0 of POS.
        class_2338 in = POS.method_10067();
        helper.method_35984(POS, AdvancedLogisticsBlocks.incinerator());
        helper.method_35986(in, pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        helper.method_36014(in, CopperPipeBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 4));
        helper.method_36018(() -> {
            if (!helper.method_36014(in, CopperPipeBlockEntity.class).method_5442()) {
                helper.method_35995(class_2561.method_43470("The pipe has not drained into the incinerator yet"));
            }
            helper.method_35970(class_1802.field_20412, POS, 3.0, 0);
        });
    }

    // --------------------------------------------------- incinerator minecart
    //
    // The minecart gets the same feed tests as the block, plus the lock by a
    // powered activator rail.

    /** Lays a rail on a support block and spawns a cart on it. */
    private static IncineratorMinecart minecartOnRail(class_4516 helper, class_2338 pos) {
        // The support block goes in first, then the rail on top of it, then the cart spawned on
        // the rail. Both feed tests ignore the returned cart; the activator-rail test spawns its
        // own.
        helper.method_35984(pos.method_10074(), class_2246.field_10340);
        helper.method_35984(pos, class_2246.field_10167);
        return helper.method_35964(AdvancedLogisticsEntities.INCINERATOR_MINECART_TYPE, pos);
    }

    public static void incineratorMinecartDestroysWhatAHopperFeedsIt(class_4516 helper) {
        // This mirrors the block version: a hopper facing field_11033 above POS, now with the cart
        // at POS. The hopper must empty and nothing may drop.
        class_2338 hopper = POS.method_10084();
        minecartOnRail(helper, POS);
        helper.method_35986(hopper, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11033));
        helper.method_36014(hopper, class_2614.class)
                .method_5447(0, new class_1799(class_1802.field_20412, 3));
        helper.method_36018(() -> {
            if (countIn(helper, hopper, class_1802.field_20412) != 0) {
                helper.method_35995(class_2561.method_43470("The hopper has not emptied into the minecart yet"));
            }
            // Nothing drops, so the test must not accumulate items.
            helper.method_35970(class_1802.field_20412, POS, 3.0, 0);
        });
    }

    public static void pipeFeedsTheIncineratorMinecart(class_4516 helper) {
        // This mirrors the block version: the pipe beside POS must empty into the cart, with no
        // dropped items within 3.0.
        class_2338 in = POS.method_10067();
        minecartOnRail(helper, POS);
        helper.method_35986(in, pipe(CopperStage.UNAFFECTED, class_2350.field_11039, class_2350.field_11034));
        helper.method_36014(in, CopperPipeBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 4));
        helper.method_36018(() -> {
            if (!helper.method_36014(in, CopperPipeBlockEntity.class).method_5442()) {
                helper.method_35995(class_2561.method_43470("The pipe has not drained into the minecart yet"));
            }
            helper.method_35970(class_1802.field_20412, POS, 3.0, 0);
        });
    }

    public static void poweredActivatorRailLocksTheIncineratorMinecart(class_4516 helper) {
        class_2338 hopper = POS.method_10084();
        class_2338 power = POS.method_10078();
        // class_2246.field_10546 is laid at POS instead of the plain rail from minecartOnRail. The
        // power block at method_10078() beside it powers it, as the test name and message
        // describe.
        helper.method_35984(POS.method_10074(), class_2246.field_10340);
        // An activator rail, powered from beside.
        helper.method_35984(POS, class_2246.field_10546);
        helper.method_35984(power, class_2246.field_10002);

        IncineratorMinecart cart = helper.method_35964(AdvancedLogisticsEntities.INCINERATOR_MINECART_TYPE, POS);
        helper.method_35986(hopper, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11033));

        // Fill the hopper once the cart is in place.
        helper.method_36003(2, () -> {
            helper.method_36014(hopper, class_2614.class)
                    .method_5447(0, new class_1799(class_1802.field_22020, 1));
            helper.method_36014(hopper, class_2614.class)
                    .method_5447(1, new class_1799(class_1802.field_20412, 3));
        });
        helper.method_36003(32, () -> {
            // At 32, cart.isEnabled() must be false and the hopper must still hold 3. Removing the
            // power block is the only change made before the final check.
            if (cart.isEnabled() || countIn(helper, hopper, class_1802.field_20412) != 3) {
                helper.method_35995(class_2561.method_43470("A cart on a powered activator rail must not accept items"));
                return;
            }

            // Unpowered, the cart accepts again; the netherite stays behind.
            helper.method_35984(power, class_2246.field_10124);
            helper.method_36018(() -> {
                if (countIn(helper, hopper, class_1802.field_20412) != 0) {
                    helper.method_35995(class_2561.method_43470("Off the activator rail, the hopper should drain into the cart"));
                }
                if (countIn(helper, hopper, class_1802.field_22020) != 1) {
                    helper.method_35995(class_2561.method_43470("Netherite must stay in the hopper"));
                }
            });
        });
    }

    // ----------------------------------------------------------- relief valve

    private static class_2680 valve(class_2350 output) {
        // Only FACING is set, as in sorter(). The valve tests rely on the default lock state until
        // power is placed beside it.
        return AdvancedLogisticsBlocks.reliefValve().method_9564()
                .method_11657(ReliefValveBlock.FACING, output);
    }

    public static void valvePushesForwardAtHopperSpeedWhileTheFrontAccepts(class_4516 helper) {
        // Chests sit both in front and below, so the valve has two outlets. While the front
        // accepts, the 16 items must arrive there at hopper pace (2 to 4 after 24 ticks), and
        // nothing may be relieved below.
        class_2338 front = POS.method_10078();
        class_2338 below = POS.method_10074();
        helper.method_35984(front, class_2246.field_10034);
        helper.method_35984(below, class_2246.field_10034);
        helper.method_35986(POS, valve(class_2350.field_11034));

        helper.method_36014(POS, ReliefValveBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 16));
        helper.method_36003(24, () -> {
            int n = countIn(helper, front, class_1802.field_20412);
            if (n < 2 || n > 4 || countIn(helper, below, class_1802.field_20412) != 0) {
                helper.method_35995(class_2561.method_43470("Expected hopper-speed delivery to the front only (2-4 after 24 ticks), found " + n));
            } else {
                helper.method_36036();
            }
        });
    }

    public static void valveRelievesBelowAtPipeSpeedWhenTheFrontIsBlocked(class_4516 helper) {
        class_2338 below = POS.method_10074();
        // A solid block in front leaves the valve nowhere to push forward.
        helper.method_35984(POS.method_10078(), class_2246.field_10340);
        helper.method_35984(below, class_2246.field_10034);
        helper.method_35986(POS, valve(class_2350.field_11034));

        // A full backlog, so the test can tell the two rates apart.
        helper.method_36014(POS, ReliefValveBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 16));
        // With the front blocked, the same 16 items must overflow below much faster. At least 10
        // after 12 ticks rules out the hopper pace seen in the previous test, which would be about
        // 1 or 2 by then.
        helper.method_36003(12, () -> {
            int n = countIn(helper, below, class_1802.field_20412);
            // Pipe speed is about one item a tick.
            if (n < 10) {
                helper.method_35995(class_2561.method_43470("Expected pipe-speed overflow below (about 12 after 12 ticks), found " + n));
            } else {
                helper.method_36036();
            }
        });
    }

    public static void valveSpitsOutBelowWhenBlockedWithNothingUnderneath(class_4516 helper) {
        // The valve is raised so that POS below it is open space. With its front blocked by
        // field_10340, the 3 items must end up on the ground around POS.
        class_2338 above = POS.method_10084();
        helper.method_35984(above.method_10078(), class_2246.field_10340);
        helper.method_35986(above, valve(class_2350.field_11034));

        helper.method_36014(above, ReliefValveBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 3));
        helper.method_36018(() -> helper.method_35970(class_1802.field_20412, POS, 2.0, 3));
    }

    public static void valveAcceptsFromTheSidesButNotTheFront(class_4516 helper) {
        class_2338 side = POS.method_10095();
        class_2338 frontHopper = POS.method_10078();
        helper.method_35986(POS, valve(class_2350.field_11034));
        // The chest below gives the valve an outlet for items coming from the side. The front
        // check counts only field_8118, so field_20412 that the valve may push forward into that
        // hopper does not change the result.
        helper.method_35984(POS.method_10074(), class_2246.field_10034);

        // One hopper on a side and one on the front, both pointing into the
        // valve: the side one must drain, the front one must not.
        helper.method_35986(side, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11035));
        helper.method_35986(frontHopper, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11039));
        helper.method_36014(side, class_2614.class)
                .method_5447(0, new class_1799(class_1802.field_20412, 2));
        helper.method_36014(frontHopper, class_2614.class)
                .method_5447(0, new class_1799(class_1802.field_8118, 2));

        helper.method_36003(40, () -> {
            if (countIn(helper, side, class_1802.field_20412) != 0
                    || countIn(helper, frontHopper, class_1802.field_8118) != 2) {
                helper.method_35995(class_2561.method_43470("The side hopper must drain into the valve and the front hopper must not"));
                return;
            }
            helper.method_36036();
        });
    }

    public static void redstoneLocksTheValve(class_4516 helper) {
        class_2338 front = POS.method_10078();
        class_2338 power = POS.method_10067();
        helper.method_35984(front, class_2246.field_10034);
        helper.method_35986(POS, valve(class_2350.field_11034));
        // The 2 items go in before the power. ENABLED must read false once the power is placed.
        // Once the power is removed the items must reach the chest, and no ENABLED assert is made
        // at that point.
        helper.method_36014(POS, ReliefValveBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 2));

        helper.method_35984(power, class_2246.field_10002);
        helper.method_35987(POS, RedstoneLock.ENABLED, false);
        helper.method_36003(30, () -> {
            if (countIn(helper, front, class_1802.field_20412) != 0) {
                helper.method_35995(class_2561.method_43470("A powered valve must not move items"));
                return;
            }
            helper.method_35984(power, class_2246.field_10124);
            helper.method_36018(() -> {
                if (countIn(helper, front, class_1802.field_20412) != 2) {
                    helper.method_35995(class_2561.method_43470("Unpowered again, the items should reach the chest"));
                }
            });
        });
    }

    // ---------------------------------------------------------------- splitter

    public static void splitterDealsToAllFourSidesInTurn(class_4516 helper) {
        // One chest per side, all at the same height as the splitter.
        for (class_2350 side : SplitterBlock.OUTPUTS) {
            helper.method_35984(POS.method_10093(side), class_2246.field_10034);
        }
        // The splitter is placed after all four chests, so every side already has an outlet. 12
        // items across 4 sides gives 3 each; the check loops over every side and reports each one
        // that is off, without stopping at the first.
        helper.method_35984(POS, AdvancedLogisticsBlocks.splitter());
        helper.method_36014(POS, SplitterBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 12));

        helper.method_36018(() -> {
            for (class_2350 side : SplitterBlock.OUTPUTS) {
                if (countIn(helper, POS.method_10093(side), class_1802.field_20412) != 3) {
                    helper.method_35995(class_2561.method_43470("Each side should get 3 of the 12; " + side + " has "
                            + countIn(helper, POS.method_10093(side), class_1802.field_20412)));
                }
            }
        });
    }

    public static void splitterSkipsSidesWithNoOutletAndHoldsWhenNoneAccept(class_4516 helper) {
        // Only two sides have outlets.
        helper.method_35984(POS.method_10095(), class_2246.field_10034);
        helper.method_35984(POS.method_10072(), class_2246.field_10034);
        helper.method_35984(POS, AdvancedLogisticsBlocks.splitter());

        SplitterBlockEntity splitter = helper.method_36014(POS, SplitterBlockEntity.class);
        // 6 items across the two chests give 3 each at 60. Both chests are then replaced with
        // field_10340, so no side has an outlet left before the 2 planks go in.
        splitter.accept(new class_1799(class_1802.field_20412, 6));
        helper.method_36003(60, () -> {
            if (countIn(helper, POS.method_10095(), class_1802.field_20412) != 3
                    || countIn(helper, POS.method_10072(), class_1802.field_20412) != 3) {
                helper.method_35995(class_2561.method_43470("With only two outlets the items must split between them"));
                return;
            }

            // Now nowhere at all may be available: everything must be held.
            helper.method_35984(POS.method_10095(), class_2246.field_10340);
            helper.method_35984(POS.method_10072(), class_2246.field_10340);
            splitter.accept(new class_1799(class_1802.field_8118, 2));
            helper.method_36003(30, () -> {
                // The held stack may sit in either of the first two slots.
                if (splitter.method_5438(0).method_7947() != 2 && splitter.method_5438(1).method_7947() != 2) {
                    helper.method_35995(class_2561.method_43470("With no outlet the splitter must hold its items"));
                    return;
                }
                helper.method_36036();
            });
        });
    }

    public static void splitterOnlyAcceptsFromTheTop(class_4516 helper) {
        class_2338 above = POS.method_10084();
        class_2338 beside = POS.method_10078();
        // A chest as well, so the negative case proves the hopper refused
        // *because* it is on a side, not because nowhere is available.
        helper.method_35984(POS.method_10067(), class_2246.field_10034);
        helper.method_35984(POS, AdvancedLogisticsBlocks.splitter());

        // The hopper above faces field_11033 and the side hopper faces field_11039. Only the
        // hopper on top may empty into the splitter, checked once at 50.
        helper.method_35986(above, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11033));
        helper.method_35986(beside, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11039));
        helper.method_36014(above, class_2614.class)
                .method_5447(0, new class_1799(class_1802.field_20412, 2));
        helper.method_36014(beside, class_2614.class)
                .method_5447(0, new class_1799(class_1802.field_8118, 2));

        helper.method_36003(50, () -> {
            if (countIn(helper, above, class_1802.field_20412) != 0
                    || countIn(helper, beside, class_1802.field_8118) != 2) {
                helper.method_35995(class_2561.method_43470("The hopper above must drain into the splitter and the side hopper must not"));
                return;
            }
            helper.method_36036();
        });
    }

    public static void redstoneLocksTheSplitter(class_4516 helper) {
        // The power block goes on method_10084(), the splitter's top face, and the chest at
        // method_10095 is the only outlet. ENABLED must read false immediately, no item may move
        // by 30, and both items must arrive once the power is removed.
        class_2338 chest = POS.method_10095();
        class_2338 power = POS.method_10084();
        helper.method_35984(chest, class_2246.field_10034);
        helper.method_35984(POS, AdvancedLogisticsBlocks.splitter());
        helper.method_36014(POS, SplitterBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 2));

        helper.method_35984(power, class_2246.field_10002);
        helper.method_35987(POS, RedstoneLock.ENABLED, false);
        helper.method_36003(30, () -> {
            if (countIn(helper, chest, class_1802.field_20412) != 0) {
                helper.method_35995(class_2561.method_43470("A powered splitter must not move items"));
                return;
            }
            helper.method_35984(power, class_2246.field_10124);
            helper.method_36018(() -> {
                if (countIn(helper, chest, class_1802.field_20412) != 2) {
                    helper.method_35995(class_2561.method_43470("Unpowered again, the items should reach the chest"));
                }
            });
        });
    }

    // ---------------------------------------------------------------- elevator

    public static void poweredElevatorLiftsIntoTheChestAboveAtHalfHopperSpeed(class_4516 helper) {
        class_2338 chest = POS.method_10084();
        helper.method_35984(chest, class_2246.field_10034);
        // The power block is beside the elevator, and POWERED is asserted right after placing it.
        // With 8 items buffered, only 2 or 3 may reach the chest in 40 ticks, which is about one
        // per 16 ticks.
        helper.method_35984(POS.method_10078(), class_2246.field_10002);
        helper.method_35984(POS, AdvancedLogisticsBlocks.itemElevator());
        helper.method_35987(POS, ItemElevatorBlock.POWERED, true);
        helper.method_36014(POS, ItemElevatorBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 8));

        // At half hopper speed only two or three items arrive in 40 ticks.
        helper.method_36003(40, () -> {
            int n = countIn(helper, chest, class_1802.field_20412);
            if (n < 2 || n > 3) {
                helper.method_35995(class_2561.method_43470("Expected half-hopper-speed lifting (2-3 items after 40 ticks), found " + n));
            } else {
                helper.method_36036();
            }
        });
    }

    public static void elevatorsChainPowerAndItemsUpTheStack(class_4516 helper) {
        // Three elevators, power beside the bottom one, a chest on top.
        class_2338 chest = POS.method_10086(3);
        helper.method_35984(POS.method_10078(), class_2246.field_10002);
        // Elevators fill offsets 0 to 2, and the chest sits at offset 3. POWERED is asserted on
        // the top elevator straight away, even though only the bottom one has power beside it.
        for (int i = 0; i < 3; i++) {
            helper.method_35984(POS.method_10086(i), AdvancedLogisticsBlocks.itemElevator());
        }
        helper.method_35984(chest, class_2246.field_10034);

        // Power at the bottom must reach the top one.
        helper.method_35987(POS.method_10086(2), ItemElevatorBlock.POWERED, true);
        helper.method_36014(POS, ItemElevatorBlockEntity.class)
                .accept(new class_1799(class_1802.field_20412, 2));
        helper.method_36018(() -> {
            if (countIn(helper, chest, class_1802.field_20412) != 2) {
                helper.method_35995(class_2561.method_43470("The items have not climbed the stack into the chest yet"));
            }
        });
    }

    public static void unpoweredElevatorHoldsButStillAccepts(class_4516 helper) {
        class_2338 chest = POS.method_10084();
        class_2338 hopper = POS.method_10078();
        helper.method_35984(chest, class_2246.field_10034);
        helper.method_35984(POS, AdvancedLogisticsBlocks.itemElevator());
        // The elevator starts unpowered, with a hopper at method_10078 pointing field_11039 into
        // it. At 40 the hopper must be empty, the elevator must buffer all 3, and the chest must
        // have none. Power is then added at method_10067, and the chest must fill.
        helper.method_35987(POS, ItemElevatorBlock.POWERED, false);
        helper.method_35986(hopper, class_2246.field_10312.method_9564()
                .method_11657(class_2377.field_11129, class_2350.field_11039));
        helper.method_36014(hopper, class_2614.class)
                .method_5447(0, new class_1799(class_1802.field_20412, 3));

        helper.method_36003(40, () -> {
            ItemElevatorBlockEntity elevator = helper.method_36014(POS, ItemElevatorBlockEntity.class);
            if (countIn(helper, hopper, class_1802.field_20412) != 0
                    || elevator.buffered().method_7947() != 3
                    || countIn(helper, chest, class_1802.field_20412) != 0) {
                helper.method_35995(class_2561.method_43470("Unpowered: the hopper should fill the elevator, which should hold everything"));
                return;
            }
            helper.method_35984(POS.method_10067(), class_2246.field_10002);
            helper.method_36018(() -> {
                if (countIn(helper, chest, class_1802.field_20412) != 3) {
                    helper.method_35995(class_2561.method_43470("Once powered the held items should reach the chest"));
                }
            });
        });
    }

    public static void chainPowerReachesEightElevatorsNotNine(class_4516 helper) {
        // Power beside the bottom one, ten elevators stacked upwards.
        helper.method_35984(POS.method_10078(), class_2246.field_10002);
        // Ten elevators at offsets 0 to 9, with power beside offset 0. Checked at 2: offset 8 must
        // be powered and offset 9 must not, which puts the last powered elevator eight blocks
        // above the one next to the power.
        for (int i = 0; i <= 9; i++) {
            helper.method_35984(POS.method_10086(i), AdvancedLogisticsBlocks.itemElevator());
        }
        // Checked a little later, once the power has propagated.
        helper.method_36003(2, () -> {
            helper.method_35987(POS.method_10086(8), ItemElevatorBlock.POWERED, true);
            helper.method_35987(POS.method_10086(9), ItemElevatorBlock.POWERED, false);
            helper.method_36036();
        });
    }

    // -------------------------------------------------------------- rod base

    public static void torchBelowPowersARodChainWithFalloff(class_4516 helper) {
        // A torch below powers the first rod at 15; each rod above gets one
        // less.
        helper.method_35984(POS.method_10074(), class_2246.field_10340);
        helper.method_35984(POS, class_2246.field_10523);
        for (int i = 1; i <= 3; i++) {
            helper.method_35984(POS.method_10086(i), AdvancedLogisticsBlocks.redstoneRod());
        }

        helper.method_36003(2, () -> {
            helper.method_35987(POS.method_10086(1), RedstoneRodBlock.POWER, 15);
            helper.method_35987(POS.method_10086(2), RedstoneRodBlock.POWER, 14);
            helper.method_35987(POS.method_10086(3), RedstoneRodBlock.POWER, 13);
            helper.method_35987(POS.method_10086(1), RedstoneRodBlock.BASE, true);
            helper.method_35987(POS.method_10086(2), RedstoneRodBlock.BASE, false);
            helper.method_36036();
        });
    }

    public static void dustBesideARodFeedsItMinusOne(class_4516 helper) {
        // Power, dust and the rod in a row on supporting blocks.
        for (int i = 0; i <= 2; i++) {
            // Supports go under offsets 0 to 2 along method_10089. The power block sits at 2, dust
            // at 1 and the rod at 0. The dust must read 15 through class_2457.field_11432, and the
            // rod next to it must read one less, 14.
            helper.method_35984(POS.method_10089(i).method_10074(), class_2246.field_10340);
        }
        helper.method_35984(POS.method_10089(2), class_2246.field_10002);
        helper.method_35984(POS.method_10089(1), class_2246.field_10091);
        helper.method_35984(POS, AdvancedLogisticsBlocks.redstoneRod());

        helper.method_36003(2, () -> {
            helper.method_35987(POS.method_10089(1), class_2457.field_11432, 15);
            helper.method_35987(POS, RedstoneRodBlock.POWER, 14);
            helper.method_36036();
        });
    }

    public static void poweredRodPowersTheBlockAboveButNotItsSides(class_4516 helper) {
        // Power below the rod: the lamp above must light, the dust beside
        // the rod must stay unpowered.
        class_2338 rod = POS.method_10084();
        class_2338 lamp = POS.method_10086(2);
        class_2338 dust = rod.method_10078();
        helper.method_35984(POS, class_2246.field_10002);
        helper.method_35984(POS.method_10078(), class_2246.field_10340);
        helper.method_35984(rod, AdvancedLogisticsBlocks.redstoneRod());
        helper.method_35984(lamp, class_2246.field_10524);
        helper.method_35984(dust, class_2246.field_10091);

        helper.method_36003(10, () -> {
            helper.method_35987(rod, RedstoneRodBlock.POWER, 15);
            helper.method_35987(lamp, class_2453.field_11413, true);
            helper.method_35987(dust, class_2457.field_11432, 0);
            helper.method_36036();
        });
    }

    public static void repeaterIntoTheSidePowersARod(class_4516 helper) {
        // A repeater beside the rod, fed from behind, pointing into its side.
        class_2338 repeater = POS.method_10067();
        class_2338 power = POS.method_10088(2);
        helper.method_35984(POS.method_10074(), class_2246.field_10340);
        helper.method_35984(repeater.method_10074(), class_2246.field_10340);
        helper.method_35984(power.method_10074(), class_2246.field_10340);
        helper.method_35984(POS, AdvancedLogisticsBlocks.redstoneRod());
        helper.method_35986(repeater, class_2246.field_10450.method_9564()
                .method_11657(class_2462.field_11177, class_2350.field_11039));
        helper.method_35984(power, class_2246.field_10002);

        helper.method_36003(10, () -> {
            helper.method_35987(POS, RedstoneRodBlock.POWER, 15);
            helper.method_36036();
        });
    }

    public static void comparatorMeasuringARodReadsItsPower(class_4516 helper) {
        // A comparator beside the upper rod reads that rod's power.
        class_2338 beside = POS.method_10086(2).method_10078();
        helper.method_35984(POS.method_10074(), class_2246.field_10340);
        helper.method_35984(POS, class_2246.field_10523);
        helper.method_35984(POS.method_10084().method_10078(), class_2246.field_10340);
        helper.method_35986(beside, class_2246.field_10377.method_9564()
                .method_11657(class_2286.field_11177, class_2350.field_11039));
        helper.method_35984(POS.method_10084(), AdvancedLogisticsBlocks.redstoneRod());
        helper.method_35984(POS.method_10086(2), AdvancedLogisticsBlocks.redstoneRod());

        helper.method_36003(10, () -> {
            int read = helper.method_36014(beside, class_2599.class).method_11071();
            if (read != 14) {
                helper.method_35995(class_2561.method_43470("Expected the comparator to read 14 from the rod, got " + read));
                return;
            }
            helper.method_36036();
        });
    }

    public static void rodPopsOffWhenItsSupportGoes(class_4516 helper) {
        // The support is placed and then removed in the same step. By 2, POS must be
        // class_2246.field_10124, and exactly one rod item, obtained from the block through
        // method_8389, must lie within 2.0.
        helper.method_35984(POS.method_10074(), class_2246.field_10340);
        helper.method_35984(POS, AdvancedLogisticsBlocks.redstoneRod());

        helper.method_35984(POS.method_10074(), class_2246.field_10124);
        helper.method_36003(2, () -> {
            helper.method_35972(class_2246.field_10124, POS);
            helper.method_35970(AdvancedLogisticsBlocks.redstoneRod().method_8389(), POS, 2.0, 1);
            helper.method_36036();
        });
    }

    // ------------------------------------------------------------ registry

    public static void weatheringChainMatchesStageOrder(class_4516 helper) {
        // For each stage, nextWeatheringStage on that stage's pipe must equal stage.next() mapped
        // to the same stage's pipe. For the stage that has no next, stage.next() gives an empty
        // Optional, so the registry must return an empty one too, since Optional.equals treats two
        // empty values as equal.
        for (CopperStage stage : CopperStage.values()) {
            Optional<class_2248> next = AdvancedLogisticsBlocks.nextWeatheringStage(
                    AdvancedLogisticsBlocks.pipe(stage));
            Optional<CopperPipeBlock> expected = stage.next().map(AdvancedLogisticsBlocks::pipe);
            if (!next.equals(expected)) {
                helper.method_35995(class_2561.method_43470("Wrong next stage for " + stage + ": " + next
                        + " (expected " + expected + ")"));
                return;
            }
        }
        helper.method_36036();
    }
}
