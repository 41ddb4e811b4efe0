// Stand-in for DataFixerUpper (Mojang's serialization library): converts values to and from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.function.Function;
import java.util.function.Predicate;

public interface Codec<A> {
    Codec<String> STRING = primitive(JsonPrimitive::new, JsonPrimitive::isString, JsonPrimitive::getAsString);
    Codec<Integer> INT = primitive(JsonPrimitive::new, JsonPrimitive::isNumber, JsonPrimitive::getAsInt);
    Codec<Float> FLOAT = primitive(JsonPrimitive::new, JsonPrimitive::isNumber, JsonPrimitive::getAsFloat);
    Codec<Boolean> BOOL = primitive(JsonPrimitive::new, JsonPrimitive::isBoolean, JsonPrimitive::getAsBoolean);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    default MapCodec<A> fieldOf(String name) {
        return field(name, false, null);
    }

    /**
     * This stub always writes the field on encode; DataFixerUpper leaves it out when the value
     * equals the default.
     */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return field(name, true, defaultValue);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(s -> encodeStart(JsonOps.INSTANCE, from.apply(s)).getOrThrow(),
                json -> to.apply(parse(JsonOps.INSTANCE, json).getOrThrow()));
    }

    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        MapCodec<A> typeField = fieldOf("type");
        return new MapCodec<E>() {
            @Override
            public DataResult<E> decode(JsonObject input) {
                try {
                    return DataResult.success(codec.apply(typeField.decode(input).getOrThrow()).decode(input).getOrThrow());
                } catch (RuntimeException e) {
                    return DataResult.error(e::getMessage);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void encode(E input, JsonObject output) {
                A key = type.apply(input);
                typeField.encode(key, output);
                ((MapCodec<E>) codec.apply(key)).encode(input, output);
            }
        }.codec();
    }

    private MapCodec<A> field(String name, boolean optional, A defaultValue) {
        return new MapCodec<>() {
            @Override
            public DataResult<A> decode(JsonObject input) {
                JsonElement value = input.get(name);
                if (value == null) {
                    return optional ? DataResult.success(defaultValue) : DataResult.error(() -> "No key " + name);
                }
                return parse(JsonOps.INSTANCE, value);
            }

            @Override
            public void encode(A input, JsonObject output) {
                output.add(name, encodeStart(JsonOps.INSTANCE, input).getOrThrow());
            }
        };
    }

    private static <A> Codec<A> primitive(Function<A, JsonElement> encoder, Predicate<JsonPrimitive> accepts, Function<JsonPrimitive, A> getter) {
        return of(encoder, json -> {
            if (json instanceof JsonPrimitive p && accepts.test(p)) {
                return getter.apply(p);
            }
            throw new IllegalStateException("Unexpected value: " + json);
        });
    }

    /**
     * The ops argument is ignored here: every value is read and written as a gson JsonElement,
     * whereas DataFixerUpper codecs work through any DynamicOps format.
     */
    private static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                try {
                    return DataResult.success((T) encoder.apply(input));
                } catch (RuntimeException e) {
                    return DataResult.error(e::getMessage);
                }
            }

            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                try {
                    return DataResult.success(decoder.apply((JsonElement) input));
                } catch (RuntimeException e) {
                    return DataResult.error(e::getMessage);
                }
            }
        };
    }
}
