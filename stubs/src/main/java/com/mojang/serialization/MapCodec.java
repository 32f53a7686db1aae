// Stand-in for DataFixerUpper's MapCodec: the field names a record codec reads and writes.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.function.Function;

public class MapCodec<A> {
    private final List<String> fields;

    public MapCodec(List<String> fields) {
        this.fields = List.copyOf(fields);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(fields);
    }
}
