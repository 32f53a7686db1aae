// Stand-in for Minecraft's AbstractBlock (block/AbstractBlock): the overridable block behaviour and its Settings.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    /**
     * Settings are kept with no check that a registry key was set, while Minecraft's AbstractBlock
     * fails when the block id is missing.
     */
    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return RecordCodecBuilder.mapCodec(instance -> instance.group(method_54096()).apply(instance, factory));
    }

    public static <B extends class_2248> RecordCodecBuilder<B, class_2251> method_54096() {
        return new MapCodec<class_2251>(List.of("properties")).forGetter(block -> block.settings);
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
            class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected boolean method_9498(class_2680 state) {
        return false;
    }

    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 source,
            class_9904 orientation, boolean moved) {
    }

    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 ticks, class_2338 pos,
            class_2350 side, class_2338 neighbourPos, class_2680 neighbour, class_5819 random) {
        return state;
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected boolean method_9542(class_2680 state) {
        return settings.randomTicks;
    }

    protected boolean method_9506(class_2680 state) {
        return false;
    }

    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    /** Whether the block entity stays when this block's state is replaced by newState. */
    protected boolean method_72600(class_2680 newState) {
        return newState.method_26204() == this;
    }

    /** Whether the state is a solid full block for things resting on or beside it. */
    boolean isSolid(class_2680 state, class_1922 world, class_2338 pos) {
        return settings.solidBlock == null ? settings.opaque : settings.solidBlock.test(state, world, pos);
    }

    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    public static class class_2251 {
        class_5321<class_2248> key;
        boolean opaque = true;
        boolean randomTicks;
        class_4973 solidBlock;
        ToIntFunction<class_2680> luminance = state -> 0;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }

        /**
         * This stub drops map colour, the tool requirement, strength and sounds and just returns
         * this, while Minecraft's Settings stores each of them.
         */
        public class_2251 method_31710(class_3620 color) {
            return this;
        }

        public class_2251 method_29292() {
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }

        public class_2251 method_9632(float strength) {
            return this;
        }

        public class_2251 method_9626(class_2498 sounds) {
            return this;
        }

        public class_2251 method_22488() {
            opaque = false;
            return this;
        }

        public class_2251 method_26236(class_4973 predicate) {
            solidBlock = predicate;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_9640() {
            randomTicks = true;
            return this;
        }
    }
}
