// Replacement for the maker's Rosetta library: keeps the registered cards by id and, once the client has started, shows each first-load card not yet shown in this game directory.
package io.github.raldalio.rosetta;

import io.github.raldalio.rosetta.trigger.BuiltinTriggers;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

public final class Rosetta {
    /** The ids of the cards already shown, one a line, in the game directory. */
    private static final String SHOWN_FILE = "rosetta-shown.txt";
    private static final Map<class_2960, SimpleCard> CARDS = new LinkedHashMap<>();

    private Rosetta() {
    }

    public static void register(SimpleCard card) {
        if (CARDS.putIfAbsent(card.id(), card) != null) throw new IllegalStateException("Duplicate card " + card.id());
    }

    public static Map<class_2960, SimpleCard> cards() {
        return Collections.unmodifiableMap(CARDS);
    }

    /** Called by the host once the client has started: fires the first-load trigger. */
    public static void onClientStarted() {
        Path shownFile = FabricLoader.getInstance().getGameDir().resolve(SHOWN_FILE);
        try {
            List<String> shown = Files.exists(shownFile) ? Files.readAllLines(shownFile) : List.of();
            for (SimpleCard card : CARDS.values()) {
                if (card.trigger().equals(BuiltinTriggers.firstLoad()) && !shown.contains(card.id().toString())) {
                    card.show(System.out);
                    Files.createDirectories(shownFile.getParent());
                    Files.writeString(shownFile, card.id() + System.lineSeparator(),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
