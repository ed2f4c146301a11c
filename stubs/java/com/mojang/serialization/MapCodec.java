// Stand-in for DataFixerUpper's MapCodec: reads and writes fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {
    DataResult<JsonObject> encode(A value, JsonObject map);

    DataResult<A> decode(JsonObject map);

    /**
     * Works on Gson objects only, with no DynamicOps as in DataFixerUpper.
     */
    default Codec<A> codec() {
        return Codec.of(value -> encode(value, new JsonObject()).map(JsonElement.class::cast),
                json -> json.isJsonObject() ? decode(json.getAsJsonObject()) : DataResult.error(() -> "Not a map: " + json));
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
}
