// Stand-in for Minecraft's World (world/World): block states, block entities and entities by position, with vanilla update flags.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_4538, class_10225 {
    private static final int MAX_UPDATE_DEPTH = 512;
    protected final Map<class_2338, class_2680> states = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    protected final class_5819 random = new class_5819(0L);
    protected long time;

    @Override
    public boolean method_8608() {
        return false;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = states.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public long method_8510() {
        return time;
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return setBlockState(pos, state, flags, MAX_UPDATE_DEPTH);
    }

    public boolean setBlockState(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /**
     * Flag 1 sends neighbour updates and updates comparators; without flag 16 the six neighbours
     * get a shape update and take the state it returns.
     */
    private boolean setBlockState(class_2338 pos, class_2680 state, int flags, int depth) {
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.isAir()) states.remove(pos); else states.put(pos, state);
        class_2586 blockEntity = blockEntities.get(pos);
        if (blockEntity != null && (old.method_26204() == state.method_26204() || old.method_26204().method_72600(state))) {
            blockEntity.setCachedState(state);
        } else {
            if (blockEntity != null) {
                blockEntity.method_66473(pos, old);
                blockEntity.markRemoved();
                blockEntities.remove(pos);
            }
            if (state.method_26204() instanceof class_2237 provider) {
                class_2586 created = provider.method_10123(pos, state);
                if (created != null) {
                    created.setWorld(this);
                    blockEntities.put(pos, created);
                }
            }
        }
        state.method_26204().method_9615(state, this, pos, old, false);
        if ((flags & 1) != 0) {
            method_8408(pos, state.method_26204());
            method_8455(pos, state.method_26204());
        }
        if ((flags & 16) == 0 && depth > 0) {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighbourPos = pos.method_10093(direction);
                class_2680 neighbour = method_8320(neighbourPos);
                class_2680 updated = neighbour.method_26204().method_9559(neighbour, this, this, neighbourPos,
                        direction.method_10153(), pos, method_8320(pos), random);
                if (updated != neighbour) setBlockState(neighbourPos, updated, flags & ~33, depth - 1);
            }
        }
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        // Here move is ignored and the spot always becomes air, while Minecraft's World leaves any
        // fluid there and adds flag 64 for a move.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public void method_8408(class_2338 pos, class_2248 source) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbourPos = pos.method_10093(direction);
            class_2680 neighbour = method_8320(neighbourPos);
            neighbour.method_26204().method_9612(neighbour, this, neighbourPos, source, null, false);
        }
    }

    /** Comparators beside pos re-read it. */
    public void method_8455(class_2338 pos, class_2248 source) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbourPos = pos.method_10093(direction);
            class_2680 neighbour = method_8320(neighbourPos);
            // Minecraft also reaches a comparator one block further out behind a solid block; this
            // checks only direct neighbours.
            if (direction.method_10166().method_10179() && neighbour.method_26204() instanceof class_2286) {
                neighbour.method_26204().method_9612(neighbour, this, neighbourPos, source, null, false);
            }
        }
    }

    /**
     * Listener updates, sounds, particles and world events do nothing here, unlike in Minecraft's
     * World.
     */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public void method_8396(class_1657 player, class_2338 pos, class_2960 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    public void method_20290(int event, class_2338 pos, int data) {
    }

    public void spawnEntity(class_1297 entity) {
        entities.add(entity);
    }

    public List<class_1297> entities() {
        return entities;
    }
}
