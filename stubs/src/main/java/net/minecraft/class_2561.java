// Stand-in for Minecraft's Text (text/Text): literal or translatable, resolved from the lang files.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public record class_2561(String literal, String key) {
    private static final Map<String, Map<String, String>> LANG = new HashMap<>();

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key);
    }

    /** The shown string: the literal, or the key's en_us translation (the key itself when missing). */
    public String getString() {
        if (key == null) return literal;
        String[] parts = key.split("\\.");
        String namespace = parts.length > 1 ? parts[1] : "minecraft";
        // Picks the lang file by the key's second dot segment, so block.demo.pipe reads
        // /assets/demo/lang/en_us.json, while Minecraft's Language holds one merged map and splits
        // no keys.
        return LANG.computeIfAbsent(namespace, class_2561::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return Map.of();
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() { }.getType());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
