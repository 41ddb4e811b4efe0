// Stand-in for DataFixerUpper (Mojang's serialization library): grouped record fields waiting for a constructor.
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function8;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.function.Function;

/**
 * Only one- and eight-field groups exist in this stub; DataFixerUpper provides groups of one to
 * sixteen fields.
 */
public final class Products {
    private Products() {
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> t1) {
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, O> function) {
            return instance.build(List.of(t1), v -> function.apply((T1) v[0]));
        }
    }

    public record P8<O, T1, T2, T3, T4, T5, T6, T7, T8>(
            RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4,
            RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7, RecordCodecBuilder<O, T8> t8) {
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance,
                Function8<T1, T2, T3, T4, T5, T6, T7, T8, O> function) {
            return instance.build(List.of(t1, t2, t3, t4, t5, t6, t7, t8),
                    v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7]));
        }
    }
}
