// Stand-in launcher: does the host's part of starting the mods on the classpath, as Fabric does, and prints what they registered.
package launcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.github.raldalio.rosetta.Rosetta;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2315;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3929;
import net.minecraft.class_5321;
import net.minecraft.class_5953;
import net.minecraft.class_5955;
import net.minecraft.class_7923;

public final class Launcher {
    /** System property naming the game directory; the working directory when unset. */
    public static final String GAME_DIR_PROPERTY = "launcher.gameDir";
    private static final List<String> MOD_IDS = new ArrayList<>();

    private Launcher() {
    }

    public static void main(String[] args) {
        boot();
        print(System.out);
    }

    /** Starts every mod on the classpath once: all main entrypoints, then the client and all client entrypoints, then tells Rosetta the client has started. */
    public static synchronized void boot() {
        if (!MOD_IDS.isEmpty()) return;
        // The game directory comes from GAME_DIR_PROPERTY here, while Fabric Loader takes it from
        // the launch arguments.
        FabricLoader.getInstance().setGameDir(Path.of(System.getProperty(GAME_DIR_PROPERTY, "")));
        List<JsonObject> mods = readMods();
        mods.forEach(mod -> MOD_IDS.add(mod.get("id").getAsString()));
        for (JsonObject mod : mods) {
            for (String name : entrypoints(mod, "main")) instantiate(name, ModInitializer.class).onInitialize();
        }
        class_310.boot();
        for (JsonObject mod : mods) {
            for (String name : entrypoints(mod, "client")) instantiate(name, ClientModInitializer.class).onInitializeClient();
        }
        Rosetta.onClientStarted();
    }

    /** The entries of a creative tab, built by the listeners the mods registered. */
    public static List<class_1792> tabEntries(class_5321<class_1761> tab) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(tab).listeners().forEach(listener -> listener.modifyEntries(entries));
        return entries.items();
    }

    private static List<JsonObject> readMods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            // Mods come only from fabric.mod.json resources on the classpath, with no dependency
            // checks; Fabric Loader also scans the mods folder and stops when a dependency is
            // unmet.
            for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    private static List<String> entrypoints(JsonObject mod, String kind) {
        List<String> names = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(kind)) {
            // Each entry is read as a plain class name; Fabric also allows an object with adapter
            // and value keys, which getAsString here rejects.
            for (JsonElement entry : entrypoints.getAsJsonArray(kind)) names.add(entry.getAsString());
        }
        return names;
    }

    private static <T> T instantiate(String name, Class<T> type) {
        try {
            // Only a no-argument constructor is used; Fabric's default adapter also accepts
            // Class::member references to a static field or method.
            return type.cast(Class.forName(name).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }

    private static boolean ours(class_2960 id) {
        return id != null && MOD_IDS.contains(id.namespace());
    }

    private static <T> List<class_2960> ids(class_2378<T> registry, Collection<? extends T> values) {
        return values.stream().map(registry::getId).filter(Launcher::ours).toList();
    }

    private static void line(PrintStream out, String title, Collection<?> values) {
        out.println(title + " (" + values.size() + "):");
        values.forEach(value -> out.println("  " + value));
    }

    private static List<String> pairs(Map<class_2248, class_2248> map, boolean reversed) {
        Function<class_2248, class_2960> id = class_7923.field_41175::getId;
        return map.entrySet().stream().filter(e -> ours(id.apply(e.getKey())))
                .map(e -> reversed ? id.apply(e.getValue()) + " -> " + id.apply(e.getKey())
                        : id.apply(e.getKey()) + " -> " + id.apply(e.getValue()))
                .toList();
    }

    public static void print(PrintStream out) {
        out.println("Mods: " + MOD_IDS);
        line(out, "Blocks", ids(class_7923.field_41175, class_7923.field_41175.entries().values()));
        line(out, "Items", ids(class_7923.field_41178, class_7923.field_41178.entries().values()));
        for (class_5321<class_1761> tab : ItemGroupEvents.keys()) {
            line(out, "Creative tab " + tab, ids(class_7923.field_41178, tabEntries(tab)));
        }
        line(out, "Dispenser behaviours", ids(class_7923.field_41178, class_2315.behaviors().keySet()));
        line(out, "Entity types", ids(class_7923.field_41177, class_7923.field_41177.entries().values()));
        line(out, "Block entity types", class_7923.field_41181.entries().entrySet().stream().filter(e -> ours(e.getKey()))
                .map(e -> e.getKey() + " (valid for " + e.getValue().blocks().size() + " blocks)").toList());
        line(out, "Menu types", ids(class_7923.field_41187, class_7923.field_41187.entries().values()));
        line(out, "Weathering pairs", pairs(class_5955.OXIDATION_DECREASES, true));
        line(out, "Waxing pairs", pairs(class_5953.UNWAXED_TO_WAXED, false));
        line(out, "Screens for menu types", ids(class_7923.field_41187, class_3929.providers().keySet()));
        line(out, "Block entity renderers", ids(class_7923.field_41181, BlockEntityRendererRegistry.factories().keySet()));
        line(out, "Entity renderers", ids(class_7923.field_41177, EntityRendererRegistry.factories().keySet()));
        line(out, "Render layers", BlockRenderLayerMap.layers().entrySet().stream()
                .map(e -> class_7923.field_41175.getId(e.getKey()) + " -> " + e.getValue()).toList());
        line(out, "Onboarding cards", Rosetta.cards().values());
        Path configDir = FabricLoader.getInstance().getConfigDir();
        try (Stream<Path> files = Files.exists(configDir) ? Files.list(configDir) : Stream.empty()) {
            line(out, "Config files", files.sorted().toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
