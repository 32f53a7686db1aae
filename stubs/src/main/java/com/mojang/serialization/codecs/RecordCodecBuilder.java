// Stand-in for DataFixerUpper's RecordCodecBuilder: groups fields and a constructor into a MapCodec.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final List<String> fields;

    public RecordCodecBuilder(List<String> fields) {
        this.fields = fields;
    }

    /**
     * Only field names are gathered, and getters and constructors are ignored, unlike
     * DataFixerUpper, whose mapCodec yields a MapCodec that encodes and decodes with them.
     */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return new MapCodec<>(builder.apply(new Instance<>()).fields);
    }

    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> first) {
            return new P1<>(first.fields);
        }

        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> first, RecordCodecBuilder<O, T2> second) {
            List<String> fields = new ArrayList<>(first.fields);
            fields.addAll(second.fields);
            return new P2<>(fields);
        }
    }

    public record P1<O, T1>(List<String> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> constructor) {
            return new RecordCodecBuilder<>(fields);
        }
    }

    public record P2<O, T1, T2>(List<String> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> constructor) {
            return new RecordCodecBuilder<>(fields);
        }
    }
}
