package io.github.raldalio.advancedlogistics.client;

import io.github.raldalio.advancedlogistics.menu.BufferMenu;

import net.minecraft.class_10799;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * The client screen for buffer menus (relief valve and splitter): the vanilla hopper panel with the
 * outer cells of its 5-slot row covered, leaving the three middle cells.
 */
public class BufferScreen extends class_465<BufferMenu> {

    /** The vanilla hopper panel; only the first 176x133 are used. */
    private static final class_2960 HOPPER_LOCATION = class_2960.method_60656("textures/gui/container/hopper.png");
    /**
     * Only this region of the 256x256 hopper texture is drawn.
     */
    private static final int WIDTH = 176;
    private static final int HEIGHT = 133;

    /** Cells of the hopper row that have no slot in this menu. */
    private static final int[] UNUSED_CELLS = {0, 4};

    // Geometry of the hopper row's cells, and where in the hopper texture the blank art used to
    // cover an unused cell is taken from.
    private static final int SLOT_FRAME = 18, ROW_X = 43, ROW_Y = 19;
    /**
     * Texture origin of the 18x18 blank patch pasted over each unused cell.
     */
    private static final int BLANK_U = 8, BLANK_V = 18;

    public BufferScreen(BufferMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        // Set before the label offset below, which is derived from it: 133 - 94 = 39.
        field_2779 = HEIGHT;
        field_25270 = field_2779 - 94;   // the player inventory label sits above the player's slots
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // The super render runs first; method_2380 follows it each frame.
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        method_2380(graphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        // The offsets are half the difference of each pair of extents, e.g. (480 - 176) / 2 = 152.
        drawPanel(graphics, (field_22789 - field_2792) / 2, (field_22790 - field_2779) / 2);
    }

    private void drawPanel(class_332 graphics, int x, int y) {
        graphics.method_25290(class_10799.field_56883, HOPPER_LOCATION, x, y, 0, 0, WIDTH, HEIGHT, 256, 256);
        // Cover the row's unused cells with blank panel art.
        for (int slot : UNUSED_CELLS) {
            graphics.method_25290(class_10799.field_56883, HOPPER_LOCATION,
                    x + ROW_X + slot * SLOT_FRAME, y + ROW_Y, BLANK_U, BLANK_V, SLOT_FRAME, SLOT_FRAME, 256, 256);
        }
    }
}
