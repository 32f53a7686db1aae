// Replacement for the maker's maltcore ModConfig: a gson-backed JSON config file in the config directory.
package io.github.raldalio.maltcore.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;
import org.slf4j.Logger;

public final class ModConfig<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final String fileName;
    private final Class<T> type;
    private final Supplier<T> defaults;
    private final Logger logger;
    private Path file;
    private T data;

    private ModConfig(String fileName, Class<T> type, Supplier<T> defaults, Logger logger) {
        this.fileName = fileName;
        this.type = type;
        this.defaults = defaults;
        this.logger = logger;
    }

    public static <T> ModConfig<T> of(String fileName, Class<T> type, Supplier<T> defaults, Logger logger) {
        return new ModConfig<>(fileName, type, defaults, logger);
    }

    /** Reads the file from configDir, or writes the defaults there when it is missing. */
    public void init(Path configDir) {
        file = configDir.resolve(fileName);
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                T read = GSON.fromJson(reader, type);
                data = read != null ? read : defaults.get();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            logger.info("Loaded config from {}", file);
        } else {
            data = defaults.get();
            save();
            logger.info("Wrote default config to {}", file);
        }
    }

    public T data() {
        if (data == null) throw new IllegalStateException(fileName + " is not loaded: init has not run");
        return data;
    }

    public void save() {
        if (file == null) throw new IllegalStateException(fileName + " has no directory: init has not run");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(data()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
