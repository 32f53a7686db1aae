// Replacement for the maker's Rosetta BuiltinTriggers.
package io.github.raldalio.rosetta.trigger;

public final class BuiltinTriggers {
    private static final Trigger FIRST_LOAD = new Trigger("first_load");

    private BuiltinTriggers() {
    }

    public static Trigger firstLoad() {
        return FIRST_LOAD;
    }
}
