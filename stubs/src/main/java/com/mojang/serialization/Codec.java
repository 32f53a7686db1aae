// Stand-in for DataFixerUpper's Codec: just enough to name a field of a record codec.
package com.mojang.serialization;

public interface Codec<A> {
    static <E extends Enum<E>> Codec<E> ofEnum(Class<E> type) {
        return new Codec<>() { };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(java.util.List.of(name));
    }
}
