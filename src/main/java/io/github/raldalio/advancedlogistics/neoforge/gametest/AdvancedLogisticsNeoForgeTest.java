package io.github.raldalio.advancedlogistics.neoforge.gametest;

import io.github.raldalio.advancedlogistics.gametest.AdvancedLogisticsGameTests;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.gametest.framework.BuiltinTestFunctions;
import net.minecraft.gametest.framework.FunctionGameTestInstance;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.TestData;
import net.minecraft.gametest.framework.TestEnvironmentDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Rotation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;

/**
 * Entry point for game tests. NeoForge finds this class and calls the
 * registration listener so we can add our tests.
 */
@EventBusSubscriber(modid = "advancedlogistics")
public class AdvancedLogisticsNeoForgeTest {

  /**
   * Registers all of this mod's game tests, sharing one empty "default"
   * environment.
   */
  @SubscribeEvent
  public static void onRegisterGameTests(RegisterGameTestsEvent event) {
    // An AllOf over an empty list sets up no conditions.
    Holder<TestEnvironmentDefinition<?>> env =
        event.registerEnvironment(
            Identifier.fromNamespaceAndPath("advancedlogistics", "default"),
            new TestEnvironmentDefinition.AllOf(List.of()));

    for (AdvancedLogisticsGameTests.Test test : AdvancedLogisticsGameTests.all()) {
      // Every test uses the same environment, the empty structure, its own tick limit, zero setup
      // ticks, is marked required and is never rotated.
      TestData<Holder<TestEnvironmentDefinition<?>>> info =
          new TestData<>(
              env,
              Identifier.withDefaultNamespace("empty"),
              test.maxTicks(),
              0,
              true,
              Rotation.NONE);
      // Test ids are placed in the mod's namespace.
      event.registerTest(
          Identifier.fromNamespaceAndPath("advancedlogistics", test.id()),
          new LambdaTest(info, test.body()));
    }
  }

  /**
   * A test instance that runs an inline lambda body instead of a registered
   * test function. The inherited function is
   * {@link BuiltinTestFunctions#ALWAYS_PASS}, only as a placeholder.
   */
  private static class LambdaTest extends FunctionGameTestInstance {
    private final Consumer<GameTestHelper> body;

    LambdaTest(TestData<Holder<TestEnvironmentDefinition<?>>> info, Consumer<GameTestHelper> body) {
      // The parent needs a function; since run() is overridden, the placeholder is never executed
      // by this class.
      super(BuiltinTestFunctions.ALWAYS_PASS, info);
      this.body = body;
    }

    @Override
    public void run(GameTestHelper helper) {
      // Runs the test's own body in place of the inherited function.
      body.accept(helper);
    }
  }
}
