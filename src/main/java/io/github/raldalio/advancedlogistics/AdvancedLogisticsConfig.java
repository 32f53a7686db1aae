package io.github.raldalio.advancedlogistics;

import io.github.raldalio.maltcore.config.ModConfig;

import java.nio.file.Path;

/**
 * Mod-wide settings, loaded through the shared {@code maltcore} json config layer.
 */
public class AdvancedLogisticsConfig {

    /** {@code config/advancedlogistics.json}. Currently holds no settings. */
    public static class ConfigData {
    }

    /**
     * The file name is fixed here, but nothing is read or written until init supplies the config
     * directory.
     */
    private static final ModConfig<ConfigData> CONFIG =
            ModConfig.of("advancedlogistics.json", ConfigData.class, ConfigData::new, AdvancedLogisticsMod.LOGGER);

    /** Called from {@code AdvancedLogisticsMod.init}. */
    public static void init(Path configDir) {
        // Must run before data() or save() are used.
        CONFIG.init(configDir);
    }

    public static ConfigData data() {
        return CONFIG.data();
    }

    public static void save() {
        CONFIG.save();
    }
}
