// Stand-in for Minecraft's Block (block/Block): state manager, default state, placement, names and drops.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class class_2248 extends class_4970 implements class_1935 {
    private static final MapCodec<class_2248> CODEC = method_54094(class_2248::new);
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build();
        method_9590(field_10647.method_11664());
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    public class_2561 method_9518() {
        class_2960 id = class_7923.field_41175.getId(this);
        return class_2561.method_43471("block." + id.namespace() + "." + id.path());
    }

    @Override
    public class_1792 method_8389() {
        // Gives null for a block with no item, while Minecraft's Block gives the air item.
        return class_1747.BLOCK_ITEMS.get(this);
    }

    /** This block's default state carrying over every property the given state shares with it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_2680 method_34725(class_2680 state) {
        class_2680 result = method_9564();
        for (var entry : state.values().entrySet()) {
            if (result.method_28498(entry.getKey())) result = result.method_11657((class_2769) entry.getKey(), (Comparable) entry.getValue());
        }
        return result;
    }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    public static boolean method_16361(class_1922 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return state.method_26204().isSolid(state, world, pos);
    }

    /** Drops what the block's loot table on the classpath names, one of each item entry per pool. */
    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        class_2960 id = class_7923.field_41175.getId(state.method_26204());
        String path = "/data/" + id.namespace() + "/loot_table/blocks/" + id.path() + ".json";
        try (InputStream in = class_2248.class.getResourceAsStream(path)) {
            if (in == null) return;
            JsonObject table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Rolls, conditions, functions and weights are ignored and each item entry drops once,
            // while Minecraft picks weighted entries per roll; entries of other types drop nothing
            // here.
            for (JsonElement pool : table.getAsJsonArray("pools")) {
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    JsonObject e = entry.getAsJsonObject();
                    if (!"minecraft:item".equals(e.get("type").getAsString())) continue;
                    class_1792 item = class_7923.field_41178.get(class_2960.parse(e.get("name").getAsString()));
                    world.spawnEntity(new class_1542(world, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, new class_1799(item)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.getId(this) + "}";
    }
}
