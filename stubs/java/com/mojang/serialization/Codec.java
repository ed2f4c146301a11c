// Stand-in for DataFixerUpper's Codec, encoding to and decoding from Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Unlike DataFixerUpper, where encodeStart and parse take a DynamicOps and work with any data
 * format, these codecs only read and write Gson's JsonElement.
 */
public interface Codec<A> {
    DataResult<JsonElement> encodeStart(A value);

    DataResult<A> parse(JsonElement json);

    static <A> Codec<A> of(Function<A, DataResult<JsonElement>> encoder, Function<JsonElement, DataResult<A>> decoder) {
        return new Codec<>() {
            @Override
            public DataResult<JsonElement> encodeStart(A value) { return encoder.apply(value); }

            @Override
            public DataResult<A> parse(JsonElement json) { return decoder.apply(json); }
        };
    }

    Codec<Integer> INT = of(value -> DataResult.success(new JsonPrimitive(value)), json ->
            json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber() ? DataResult.success(json.getAsInt()) : DataResult.error(() -> "Not a number: " + json));

    Codec<String> STRING = of(value -> DataResult.success(new JsonPrimitive(value)), json ->
            json.isJsonPrimitive() && json.getAsJsonPrimitive().isString() ? DataResult.success(json.getAsString()) : DataResult.error(() -> "Not a string: " + json));

    /** Decodes with the primary codec, then with the alternative; encodes with the primary. */
    static <E, A> Codec<E> withAlternative(Codec<E> primary, Codec<A> alternative, Function<A, E> converter) {
        return of(primary::encodeStart, json -> {
            DataResult<E> result = primary.parse(json);
            return result.isError() ? alternative.parse(json).map(converter) : result;
        });
    }

    default Codec<List<A>> listOf() { return listOf(0, Integer.MAX_VALUE); }

    default Codec<List<A>> listOf(int min, int max) {
        return of(list -> {
            DataResult<JsonArray> result = DataResult.success(new JsonArray());
            for (A value : list)
                result = result.flatMap(array -> encodeStart(value).map(json -> { array.add(json); return array; }));
            return result.map(array -> array);
        }, json -> {
            if (!json.isJsonArray()) return DataResult.error(() -> "Not a list: " + json);
            JsonArray array = json.getAsJsonArray();
            if (array.size() < min || array.size() > max)
                return DataResult.error(() -> "List must have between " + min + " and " + max + " elements: " + json);
            DataResult<List<A>> result = DataResult.success(new ArrayList<>());
            for (JsonElement element : array)
                result = result.flatMap(values -> parse(element).map(value -> { values.add(value); return values; }));
            return result.map(List::copyOf);
        });
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return of(value -> encodeStart(from.apply(value)), json -> parse(json).flatMap(to));
    }

    default MapCodec<A> fieldOf(String name) { return field(name, () -> DataResult.error(() -> "No key " + name), value -> false); }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return field(name, () -> DataResult.success(defaultValue), defaultValue::equals);
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<Optional<A>> optional = comapFlatMap(value -> DataResult.success(Optional.of(value)), Optional::get);
        return optional.field(name, () -> DataResult.success(Optional.empty()), Optional::isEmpty);
    }

    /** A field of a map; left out when {@code omitted} holds, and {@code absent} when missing. */
    private MapCodec<A> field(String name, Supplier<DataResult<A>> absent, Predicate<A> omitted) {
        return new MapCodec<>() {
            @Override
            public DataResult<JsonObject> encode(A value, JsonObject map) {
                if (omitted.test(value)) return DataResult.success(map);
                return encodeStart(value).map(json -> { map.add(name, json); return map; });
            }

            @Override
            public DataResult<A> decode(JsonObject map) { return map.has(name) ? parse(map.get(name)) : absent.get(); }
        };
    }
}
