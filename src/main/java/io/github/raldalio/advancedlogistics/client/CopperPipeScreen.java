package io.github.raldalio.advancedlogistics.client;

import io.github.raldalio.advancedlogistics.menu.CopperPipeMenu;

import net.minecraft.class_10799;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * The client screen for Copper Pipes and item elevators: the vanilla hopper panel with every cell of
 * its 5-slot row covered except the centre one.
 */
public class CopperPipeScreen extends class_465<CopperPipeMenu> {

    /** The vanilla hopper panel; only the first 176×133 are used. */
    private static final class_2960 HOPPER_LOCATION = class_2960.method_60656("textures/gui/container/hopper.png");
    /**
     * Only this region of the 256x256 hopper texture is drawn.
     */
    private static final int WIDTH = 176;
    private static final int HEIGHT = 133;

    /** The only cell of the hopper row that keeps its slot frame. */
    private static final int OPEN_SLOT = 2;

    // Geometry of the hopper row's cells, and where in the hopper texture the blank art used to
    // cover an unused cell is taken from.
    private static final int SLOT_FRAME = 18, ROW_X = 43, ROW_Y = 19;
    /**
     * Texture origin of the 18x18 blank patch pasted over each unused cell.
     */
    private static final int BLANK_U = 8, BLANK_V = 18;

    public CopperPipeScreen(CopperPipeMenu menu, class_1661 inventory, class_2561 title) {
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
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        // Draws with field_2792 and field_2779 rather than WIDTH and HEIGHT. Only the height is
        // set here, to 133.
        graphics.method_25290(class_10799.field_56883, HOPPER_LOCATION, x, y, 0, 0, field_2792, field_2779, 256, 256);

        // Cover every cell of the row except the open one with blank panel art.
        for (int slot = 0; slot < 5; slot++) {
            // If OPEN_SLOT is outside 0 to 4, all five cells are covered.
            if (slot == OPEN_SLOT) continue;
            graphics.method_25290(class_10799.field_56883, HOPPER_LOCATION,
                    x + ROW_X + slot * SLOT_FRAME, y + ROW_Y, BLANK_U, BLANK_V, SLOT_FRAME, SLOT_FRAME, 256, 256);
        }
    }
}
