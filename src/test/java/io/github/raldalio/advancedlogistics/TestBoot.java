package io.github.raldalio.advancedlogistics;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import launcher.Launcher;

/** Starts the mod once per test run through the launcher, in a temporary game directory. */
public final class TestBoot {
    private TestBoot() {
    }

    public static synchronized void boot() {
        if (System.getProperty(Launcher.GAME_DIR_PROPERTY) == null) {
            try {
                System.setProperty(Launcher.GAME_DIR_PROPERTY, Files.createTempDirectory("advancedlogistics-game").toString());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        Launcher.boot();
    }
}
