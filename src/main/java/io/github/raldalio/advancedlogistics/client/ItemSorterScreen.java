package io.github.raldalio.advancedlogistics.client;

import io.github.raldalio.advancedlogistics.menu.ItemSorterMenu;

import net.minecraft.class_10799;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

/**
 * The sorter's screen: the vanilla hopper panel stretched 22px taller to make room for the
 * match-mode and invert buttons, with the outer cells of the hopper row covered and an extra slot
 * frame drawn left of the row for the filter item.
 */
public class ItemSorterScreen extends class_465<ItemSorterMenu> {

    private static final class_2960 HOPPER_LOCATION = class_2960.method_60656("textures/gui/container/hopper.png");

    /** The panel width, and the height of the unstretched hopper panel. */
    private static final int WIDTH = 176, HOPPER_HEIGHT = 133;
    /** The full height of the stretched panel. */
    private static final int HEIGHT = 155;

    // Geometry of the hopper row's cells. A slot frame is copied from the hopper row at (43, 19);
    // the blank art used to cover an unused cell is taken from (8, 18).
    private static final int SLOT_FRAME = 18, ROW_X = 43, ROW_Y = 19;
    /**
     * The filter frame is copied from the hopper row's first cell.
     */
    private static final int FRAME_U = ROW_X, FRAME_V = ROW_Y;
    private static final int BLANK_U = 8, BLANK_V = 18;
    /**
     * 25 + 18 = 43 = ROW_X, so the filter frame sits flush against the left of the covered cell 0.
     */
    private static final int CONFIG_FRAME_X = 25;
    private static final int[] UNUSED_CELLS = {0, 4};

    /** The panel is split at v = 38; the extra height is filled by repeating the texture from there
     *  in strips of at most BLANK_ROWS rows. */
    private static final int SPLIT_V = 38, BLANK_ROWS = 12;

    /** The mode buttons: two side by side under the filter row, the invert button on the left. */
    private static final int BUTTON_Y = 40, BUTTON_HEIGHT = 18, MARGIN = 8, GAP = 4, BUTTON_WIDTH = 78;
    /**
     * The shared prefix of the translation keys for the button labels.
     */
    private static final String KEY = "gui.advancedlogistics.item_sorter.";
    private static final String MATCH_ID = KEY + "match_id";
    private static final String MATCH_NAME = KEY + "match_name";
    private static final String DROP_MATCHES = KEY + "drop_matches";
    private static final String DROP_OTHERS = KEY + "drop_others";

    private class_4185 matchButton;
    private class_4185 invertButton;
    /**
     * Last values shown on the buttons, so labels are rebuilt only when the menu changes.
     */
    private boolean shownMatchByName;
    private boolean shownInvert;

    public ItemSorterScreen(ItemSorterMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        // Set before the label offset below, which is derived from it: 155 - 94 = 61.
        field_2779 = HEIGHT;
        // The player inventory label sits above the player's slots
        field_25270 = field_2779 - 94;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Read before the buttons are built, because their labels come from these fields.
        shownMatchByName = field_2797.matchByName();
        shownInvert = field_2797.invert();
        // The left button sends id 1 and the right one sends id 0. Its x spans 8 to 86, and the
        // match button spans 90 to 168, leaving an 8px margin on both sides.
        invertButton = method_37063(class_4185.method_46430(invertLabel(), button -> press(ItemSorterMenu.TOGGLE_INVERT_BUTTON))
                .method_46434(field_2776 + MARGIN, field_2800 + BUTTON_Y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());
        matchButton = method_37063(class_4185.method_46430(matchLabel(), button -> press(ItemSorterMenu.TOGGLE_MATCH_BUTTON))
                .method_46434(field_2776 + MARGIN + BUTTON_WIDTH + GAP, field_2800 + BUTTON_Y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());
    }

    private void press(int buttonId) {
        // Only the id is sent. The labels change later, in the tick below, once the menu's values
        // differ from the shown ones.
        field_22787.field_1761.method_2900(field_2797.field_7763, buttonId);
    }

    @Override
    protected void method_37432() {
        super.method_37432();
        // The comparison keeps the labels from being rebuilt on every tick.
        if (field_2797.matchByName() != shownMatchByName) {
            shownMatchByName = field_2797.matchByName();
            matchButton.method_25355(matchLabel());
        }
        if (field_2797.invert() != shownInvert) {
            shownInvert = field_2797.invert();
            invertButton.method_25355(invertLabel());
        }
    }

    private class_2561 matchLabel() {
        return class_2561.method_43471(shownMatchByName ? MATCH_NAME : MATCH_ID);
    }

    private class_2561 invertLabel() {
        return class_2561.method_43471(shownInvert ? DROP_OTHERS : DROP_MATCHES);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        method_2380(graphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        // The offsets are half the difference of each pair of extents, e.g. (480 - 176) / 2 = 152.
        drawPanel(graphics, (field_22789 - field_2792) / 2, (field_22790 - field_2779) / 2);
    }

    private void drawPanel(class_332 graphics, int x, int y) {
        // Top of the hopper panel, down to the split
        graphics.method_25290(class_10799.field_56883, HOPPER_LOCATION, x, y, 0, 0, WIDTH, SPLIT_V, 256, 256);
        // The 22 extra rows of the button row, filled with strips repeated from the split
        for (int row = 0; row < ItemSorterMenu.BUTTON_ROW_HEIGHT; row += BLANK_ROWS) {
            // The last strip is shortened: 12 rows and then min(12, 10) = 10 rows.
            int height = Math.min(BLANK_ROWS, ItemSorterMenu.BUTTON_ROW_HEIGHT - row);
            graphics.method_25290(class_10799.field_56883, HOPPER_LOCATION,
                    x, y + SPLIT_V + row, 0, SPLIT_V, WIDTH, height, 256, 256);
        }
        // The rest of the hopper panel, shifted down by the extra rows
        int bottom = field_2779 - SPLIT_V;
        // With a height of 155, this copies 155 - 38 - 22 = 95 rows, which is v 38 to 133, the end
        // of the hopper panel. Changing the height without changing BUTTON_ROW_HEIGHT would read
        // past it.
        graphics.method_25290(class_10799.field_56883, HOPPER_LOCATION, x, y + SPLIT_V + ItemSorterMenu.BUTTON_ROW_HEIGHT,
                0, SPLIT_V, WIDTH, bottom - ItemSorterMenu.BUTTON_ROW_HEIGHT, 256, 256);

        // Cover the filter row's unused cells with blank panel art
        for (int slot : UNUSED_CELLS) {
            // Covers cells 0 and 4 at x + 43 and x + 115.
            graphics.method_25290(class_10799.field_56883, HOPPER_LOCATION,
                    x + ROW_X + slot * SLOT_FRAME, y + ROW_Y, BLANK_U, BLANK_V, SLOT_FRAME, SLOT_FRAME, 256, 256);
        }

        // Slot frame for the filter item, copied from the hopper row
        graphics.method_25290(class_10799.field_56883, HOPPER_LOCATION,
                x + CONFIG_FRAME_X, y + ROW_Y, FRAME_U, FRAME_V, SLOT_FRAME, SLOT_FRAME, 256, 256);

    }

}
