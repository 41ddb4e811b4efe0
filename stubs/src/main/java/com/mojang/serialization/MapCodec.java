// Stand-in for DataFixerUpper (Mojang's serialization library): converts values to and from fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract DataResult<A> decode(JsonObject input);

    /** Adds the fields of {@code input} to {@code output}; throws on failure. */
    public abstract void encode(A input, JsonObject output);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public Codec<A> codec() {
        return new Codec<>() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                try {
                    JsonObject output = new JsonObject();
                    encode(input, output);
                    return DataResult.success((T) output);
                } catch (RuntimeException e) {
                    return DataResult.error(e::getMessage);
                }
            }

            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return input instanceof JsonObject object ? decode(object) : DataResult.error(() -> "Not a JSON object: " + input);
            }
        };
    }
}
