// Replacement for the maker's Rosetta library: keeps the registered cards by id.
package io.github.raldalio.rosetta;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2960;

public final class Rosetta {
    private static final Map<class_2960, SimpleCard> CARDS = new LinkedHashMap<>();

    private Rosetta() {
    }

    public static void register(SimpleCard card) {
        if (CARDS.putIfAbsent(card.id(), card) != null) throw new IllegalStateException("Duplicate card " + card.id());
    }

    public static Map<class_2960, SimpleCard> cards() {
        return Collections.unmodifiableMap(CARDS);
    }
}
