package io.github.raldalio.advancedlogistics.gametest;

import io.github.raldalio.advancedlogistics.TestBoot;

import java.util.stream.Stream;

import net.minecraft.class_4516;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

/** Every game test the mod lists, each run through the stand-in's game test runner. */
class AdvancedLogisticsGameTestsTest {
    @TestFactory
    Stream<DynamicTest> allGameTests() {
        TestBoot.boot();
        return AdvancedLogisticsGameTests.all().stream().map(test -> DynamicTest.dynamicTest(test.id(),
                () -> class_4516.run(test.body(), test.maxTicks())));
    }
}
