package io.github.raldalio.advancedlogistics.gametest;

import io.github.raldalio.advancedlogistics.TestBoot;

import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.class_4516;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

/** Every game test the mod lists, each run through the stand-in's game test runner. */
class AdvancedLogisticsGameTestsTest {
    /** These rely on redstone dust, repeater, comparator and lamp logic, which the stand-in world does not model. */
    private static final Set<String> NEEDS_VANILLA_REDSTONE = Set.of(
            "dust_beside_a_rod_feeds_it_minus_one",
            "powered_rod_powers_the_block_above_but_not_its_sides",
            "repeater_into_the_side_powers_a_rod",
            "comparator_measuring_a_rod_reads_its_power");

    @TestFactory
    Stream<DynamicTest> allGameTests() {
        TestBoot.boot();
        return AdvancedLogisticsGameTests.all().stream().map(test -> DynamicTest.dynamicTest(test.id(), () -> {
            Assumptions.assumeFalse(NEEDS_VANILLA_REDSTONE.contains(test.id()),
                    "needs vanilla redstone dust, repeater, comparator or lamp logic, which the stand-in does not model");
            class_4516.run(test.body(), test.maxTicks());
        }));
    }
}
