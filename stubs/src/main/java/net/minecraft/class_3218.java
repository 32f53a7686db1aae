// Stand-in for Minecraft's ServerWorld (server/world/ServerWorld): the world that ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class class_3218 extends class_1937 {
    private static final int RANDOM_TICKS_PER_SECTION = 3;

    /**
     * This stub does nothing here; Minecraft's ServerWorld sends the particles to nearby players.
     */
    public void method_65096(class_2394 particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
    }

    /** One game tick: block entity tickers, entities, then random ticks at the vanilla rate. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        time++;
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            if (blockEntity.isRemoved()) continue;
            class_2338 pos = blockEntity.getPos();
            class_2680 state = method_8320(pos);
            if (state.method_26204() instanceof class_2237 provider) {
                class_5558 ticker = provider.method_31645(this, state, (class_2591) blockEntity.getType());
                if (ticker != null) ticker.tick(this, pos, state, blockEntity);
            }
        }
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
        randomTick();
    }

    private void randomTick() {
        Set<class_2338> sections = new HashSet<>();
        // Only 16-block sections that hold a stored state are picked; Minecraft draws random ticks
        // from the sections of every ticking chunk.
        states.keySet().forEach(p -> sections.add(new class_2338(p.x() >> 4, p.y() >> 4, p.z() >> 4)));
        for (class_2338 section : sections) {
            for (int i = 0; i < RANDOM_TICKS_PER_SECTION; i++) {
                class_2338 pos = new class_2338((section.x() << 4) + random.nextInt(16),
                        (section.y() << 4) + random.nextInt(16), (section.z() << 4) + random.nextInt(16));
                randomTick(pos);
            }
        }
    }

    public void randomTick(class_2338 pos) {
        class_2680 state = method_8320(pos);
        if (state.method_26204().method_9542(state)) state.method_26204().method_9514(state, this, pos, random);
    }
}
