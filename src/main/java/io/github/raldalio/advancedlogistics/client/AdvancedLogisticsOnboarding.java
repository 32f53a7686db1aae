/*
 * Builds a single tutorial card with a first-load trigger and hands it to Rosetta during client
 * startup.
 */
package io.github.raldalio.advancedlogistics.client;

import io.github.raldalio.rosetta.CardCategory;
import io.github.raldalio.rosetta.Rosetta;
import io.github.raldalio.rosetta.SimpleCard;
import io.github.raldalio.rosetta.trigger.BuiltinTriggers;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

/** Registers the mod's onboarding card with Rosetta. */
public final class AdvancedLogisticsOnboarding {

    /**
     * Namespaced id that identifies this card to Rosetta.
     */
    private static final class_2960 CARD_ID = class_2960.method_60655("advancedlogistics", "welcome");

    /**
     * Only static members, so instances are never created.
     */
    private AdvancedLogisticsOnboarding() {}

    public static void register() {
        // The card is 320 wide, uses the copper pipe end texture as its icon and shows translated
        // welcome text.
        Rosetta.register(new SimpleCard(
                CARD_ID,
                class_2561.method_43471("screen.advancedlogistics.onboarding.title"),
                CardCategory.TUTORIAL,
                BuiltinTriggers.firstLoad())
                .width(320)
                .addIcon(class_2960.method_60655("advancedlogistics", "textures/block/copper_pipe_end.png"))
                .addText(class_2561.method_43471("screen.advancedlogistics.onboarding.welcome")));
    }
}
