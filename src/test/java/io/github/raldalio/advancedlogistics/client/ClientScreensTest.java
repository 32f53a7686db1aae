/*
 * Opens real screens by placing a block and having a helper-made survival player use it, then
 * reads the screen from the client's currentScreen. Layout checks render a screen into a recording
 * context and turn the draw calls back into hopper-row cell indices, using the panel's own
 * position as the origin. Button checks press a button, read the block entity, then tick the
 * screen before comparing its label. The renderer check builds the sorter renderer from the
 * registered factory and inspects the item submissions it queues.
 */
package io.github.raldalio.advancedlogistics.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.raldalio.advancedlogistics.TestBoot;
import io.github.raldalio.advancedlogistics.block.ItemSorterBlockEntity;
import io.github.raldalio.advancedlogistics.menu.CopperPipeMenu;
import io.github.raldalio.advancedlogistics.menu.ItemSorterMenu;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlockEntities;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsBlocks;
import io.github.raldalio.advancedlogistics.registry.AdvancedLogisticsMenus;
import io.github.raldalio.advancedlogistics.registry.CopperStage;

import java.util.List;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.minecraft.class_10442;
import net.minecraft.class_11659;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4516;
import net.minecraft.class_4587;
import net.minecraft.class_5614;
import net.minecraft.class_827;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The screens the client entrypoint binds open from their blocks, draw and work their buttons; the sorter renderer draws its filter. */
class ClientScreensTest {
    private static final class_2338 POS = new class_2338(1, 2, 1);
    /**
     * The hopper row starts 43 px right of and 19 px below the panel's corner, and each cell is 18
     * px wide.
     */
    private static final int ROW_X = 43, ROW_Y = 19, CELL = 18;

    @BeforeAll
    static void boot() {
        TestBoot.boot();
    }

    /** Places the state, has a survival player use it, and hands the screen that opened to the check. */
    private static void use(class_2680 state, BiConsumer<class_4516, class_437> check) {
        // A limit of one tick is enough because the checks run right after the use, inside the
        // body.
        class_4516.run(helper -> {
            helper.method_35986(POS, state);
            helper.method_36034(POS, helper.method_36021(class_1934.field_9215));
            // The screen is read from the client object, so it is whatever the use opened, or null
            // if nothing did, which then fails the caller's type check.
            check.accept(helper, class_310.getInstance().currentScreen);
            helper.method_36036();
        }, 1);
    }

    /** The x offsets, within the panel, of the hopper-row cells the screen covered with blank art. */
    private static List<Integer> coveredCells(class_437 screen) {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0f);
        class_332.Draw panel = context.draws().get(0);
        // The first draw must be the full 176-wide panel taken from the texture's corner, since
        // its x and y serve as the origin for the cell maths.
        assertEquals(List.of(0f, 0f, 176), List.of(panel.u(), panel.v(), panel.width()));
        return context.draws().stream()
                .filter(d -> d.y() == panel.y() + ROW_Y && d.u() == 8 && d.v() == 18 && d.width() == CELL)
                .map(d -> (d.x() - panel.x() - ROW_X) / CELL).toList();
    }

    @Test
    void pipeAndElevatorOpenTheCopperPipeScreen() {
        use(AdvancedLogisticsBlocks.pipe(CopperStage.UNAFFECTED).method_9564(), (helper, screen) -> {
            CopperPipeScreen pipeScreen = assertInstanceOf(CopperPipeScreen.class, screen);
            assertSame(AdvancedLogisticsMenus.COPPER_PIPE, pipeScreen.getScreenHandler().getType());
            // Cell 2 is the one among 0 to 4 left uncovered.
            assertEquals(List.of(0, 1, 3, 4), coveredCells(screen));
        });
        use(AdvancedLogisticsBlocks.itemElevator().method_9564(), (helper, screen) -> {
            CopperPipeScreen elevatorScreen = assertInstanceOf(CopperPipeScreen.class, screen);
            assertInstanceOf(CopperPipeMenu.class, elevatorScreen.getScreenHandler());
            assertSame(AdvancedLogisticsMenus.ITEM_ELEVATOR, elevatorScreen.getScreenHandler().getType());
        });
    }

    @Test
    void reliefValveOpensTheBufferScreen() {
        use(AdvancedLogisticsBlocks.reliefValve().method_9564(), (helper, screen) ->
                assertEquals(List.of(0, 4), coveredCells(assertInstanceOf(BufferScreen.class, screen))));
    }

    @Test
    void sorterButtonsFlipTheBlockEntityAndRelabel() {
        use(AdvancedLogisticsBlocks.itemSorter().method_9564(), (helper, screen) -> {
            ItemSorterScreen sorterScreen = assertInstanceOf(ItemSorterScreen.class, screen);
            assertInstanceOf(ItemSorterMenu.class, sorterScreen.getScreenHandler());
            ItemSorterBlockEntity sorter = helper.method_36014(POS, ItemSorterBlockEntity.class);
            // The buttons are taken by order: invert first, then match.
            class_4185 invert = (class_4185) screen.children().get(0);
            class_4185 match = (class_4185) screen.children().get(1);
            assertEquals("Drop: Matches", invert.getMessage().getString());
            assertEquals("Match: Item", match.getMessage().getString());

            // Pressing writes to the block entity at once, but the label changes only after
            // screen.tick, so labels follow the entity rather than the click.
            match.onPress();
            assertTrue(sorter.matchByName());
            screen.tick();
            assertEquals("Match: Item + Name", match.getMessage().getString());
            invert.onPress();
            assertTrue(sorter.invert());
            screen.tick();
            assertEquals("Drop: Others", invert.getMessage().getString());
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    void rendererSubmitsTheFilterRaisedAndHalved() {
        // The cast assumes the factory registered for ITEM_SORTER takes these types; it is
        // unchecked.
        class_5614<ItemSorterBlockEntity, class_11954> factory = (class_5614<ItemSorterBlockEntity, class_11954>)
                BlockEntityRendererRegistry.factories().get(AdvancedLogisticsBlockEntities.ITEM_SORTER);
        class_827<ItemSorterBlockEntity, class_11954> renderer = factory.create(new class_5614.class_5615(new class_10442()));
        class_4516.run(helper -> {
            helper.method_35984(POS, AdvancedLogisticsBlocks.itemSorter());
            ItemSorterBlockEntity sorter = helper.method_36014(POS, ItemSorterBlockEntity.class);
            // With an empty config slot the renderer queues no item.
            assertEquals(0, render(renderer, sorter).items().size());

            sorter.method_5447(ItemSorterBlockEntity.CONFIG_SLOT, new class_1799(class_1802.field_8407));
            List<class_11659.ItemSubmission> items = render(renderer, sorter).items();
            assertEquals(1, items.size());
            assertTrue(items.get(0).stack().method_31574(class_1802.field_8407));
            Vector3f at = items.get(0).pose().getTranslation(new Vector3f());
            Vector3f scale = items.get(0).pose().getScale(new Vector3f());
            assertEquals(0.5f, at.x, 1e-5);
            // Height is only bounded, from 0.6875 to 0.8125, while x and the y scale must match to
            // within 1e-5.
            assertTrue(at.y >= 0.6875f && at.y <= 0.8125f, "raised above the block: " + at.y);
            assertEquals(0.5f, scale.y, 1e-5);
            helper.method_36036();
        }, 1);
    }

    private static class_11659 render(class_827<ItemSorterBlockEntity, class_11954> renderer, ItemSorterBlockEntity sorter) {
        // Builds a state, fills it from the sorter with 0.5f and a zero vector, then draws from
        // that state alone into a fresh queue, in the same order on each call.
        class_11954 state = renderer.method_74335();
        renderer.method_74331(sorter, state, 0.5f, new class_243(0, 0, 0), null);
        class_11659 queue = new class_11659();
        class_4587 matrices = new class_4587();
        renderer.method_3569(state, matrices, queue, new class_12075());
        // An empty matrix stack afterward shows that each push the renderer made was popped.
        assertTrue(matrices.isEmpty(), "pushes and pops balance");
        return queue;
    }
}
