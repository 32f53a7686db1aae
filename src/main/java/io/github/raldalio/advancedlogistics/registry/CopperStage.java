package io.github.raldalio.advancedlogistics.registry;

import java.util.Optional;

/**
 * Copper weathering stages.
 *
 * <p>The stage of a copper block determines its registry name prefix and its texture name.
 */
public enum CopperStage {
    /**
     * Declaration order is the weathering order, because next() uses ordinal(). Reordering changes
     * weatheringPairs().
     */
    UNAFFECTED(""),
    EXPOSED("exposed_"),
    WEATHERED("weathered_"),
    OXIDIZED("oxidized_");

    private final String prefix;

    CopperStage(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Block/item registry path for this stage, optionally with the waxed prefix.
     */
    public String blockName(String base, boolean waxed) {
        // For example, EXPOSED.blockName("copper_pipe", true) gives "waxed_exposed_copper_pipe",
        // while UNAFFECTED with waxed false gives "copper_pipe".
        return (waxed ? "waxed_" : "") + prefix + base;
    }

    /**
     * Texture name for this stage, without the waxed prefix.
     */
    public String textureName(String base) {
        return prefix + base;
    }

    /**
     * Next weathering stage; empty for OXIDIZED.
     */
    public Optional<CopperStage> next() {
        int i = ordinal() + 1;
        // For OXIDIZED, i is 4, which equals values().length, so the result is empty.
        return i < values().length ? Optional.of(values()[i]) : Optional.empty();
    }
}
