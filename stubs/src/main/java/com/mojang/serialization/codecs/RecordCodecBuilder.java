// Stand-in for DataFixerUpper (Mojang's serialization library): one field of a record codec, or the whole record.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec;
    }

    private void encodeFrom(O record, JsonObject output) {
        codec.encode(getter.apply(record), output);
    }

    /**
     * Only one- and eight-field group overloads exist in this stub; DataFixerUpper's Instance
     * offers group for one to sixteen fields.
     */
    public static final class Instance<O> {
        public <T1> Products.P1<O, T1> group(RecordCodecBuilder<O, T1> f1) {
            return new Products.P1<>(f1);
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8> Products.P8<O, T1, T2, T3, T4, T5, T6, T7, T8> group(
                RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4,
                RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6, RecordCodecBuilder<O, T7> f7, RecordCodecBuilder<O, T8> f8) {
            return new Products.P8<>(f1, f2, f3, f4, f5, f6, f7, f8);
        }

        /** The record built by {@code factory} from the decoded {@code fields}, in order. */
        public RecordCodecBuilder<O, O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> factory) {
            return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>() {
                @Override
                public DataResult<O> decode(JsonObject input) {
                    try {
                        Object[] values = new Object[fields.size()];
                        for (int i = 0; i < values.length; i++) {
                            values[i] = fields.get(i).codec.decode(input).getOrThrow();
                        }
                        return DataResult.success(factory.apply(values));
                    } catch (RuntimeException e) {
                        return DataResult.error(e::getMessage);
                    }
                }

                @Override
                public void encode(O input, JsonObject output) {
                    fields.forEach(field -> field.encodeFrom(input, output));
                }
            });
        }
    }
}
