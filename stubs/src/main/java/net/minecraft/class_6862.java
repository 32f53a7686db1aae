// Stand-in for Minecraft's TagKey (registry/tag/TagKey): its entries fixed in code or read from data/<ns>/tags/<registry>/<path>.json.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public final class class_6862<T> {
    private final class_2960 registry;
    private final class_2960 id;
    private Set<class_2960> entries;

    private class_6862(class_2960 registry, class_2960 id, Set<class_2960> entries) {
        this.registry = registry;
        this.id = id;
        this.entries = entries;
    }

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry.value(), id, null);
    }

    static <T> class_6862<T> builtin(class_5321<? extends class_2378<T>> registry, class_2960 id, String... entries) {
        Set<class_2960> ids = new HashSet<>();
        for (String entry : entries) ids.add(class_2960.parse(entry));
        return new class_6862<>(registry.value(), id, ids);
    }

    /**
     * Minecraft's TagKey has no such test; here entries load once, lazily, from one classpath
     * JSON, and a missing file gives an empty tag.
     */
    public boolean contains(class_2960 entry) {
        if (entries == null) entries = load();
        return entries.contains(entry);
    }

    private Set<class_2960> load() {
        Set<class_2960> ids = new HashSet<>();
        String path = "/data/" + id.namespace() + "/tags/" + registry.path() + "/" + id.path() + ".json";
        try (InputStream in = class_6862.class.getResourceAsStream(path)) {
            if (in == null) return ids;
            for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("values")) {
                // Tag references starting with # are not expanded.
                ids.add(class_2960.parse(value.getAsString()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ids;
    }
}
