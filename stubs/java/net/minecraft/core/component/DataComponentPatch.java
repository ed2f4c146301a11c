// Stand-in for Minecraft's DataComponentPatch: components set over an item's defaults.
package net.minecraft.core.component;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

@SuppressWarnings("unchecked")
public record DataComponentPatch(Map<DataComponentType<?>, Object> map) {
    public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());

    /** Keyed by component type id; types that are not persistent are left out. */
    public static final Codec<DataComponentPatch> CODEC = Codec.of(patch -> {
        DataResult<JsonObject> result = DataResult.success(new JsonObject());
        for (var entry : patch.map.entrySet()) {
            Codec<Object> codec = (Codec<Object>) entry.getKey().codec();
            if (codec != null) result = result.flatMap(json -> codec.encodeStart(entry.getValue())
                    .map(value -> { json.add(entry.getKey().toString(), value); return json; }));
        }
        return result.map(JsonElement.class::cast);
    }, json -> {
        if (!json.isJsonObject()) return DataResult.error(() -> "Not a map: " + json);
        DataResult<Builder> result = DataResult.success(builder());
        for (var entry : json.getAsJsonObject().entrySet()) {
            DataComponentType<Object> type = (DataComponentType<Object>) BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(entry.getKey()));
            if (type == null || type.codec() == null) return DataResult.error(() -> "Unknown component " + entry.getKey());
            result = result.flatMap(builder -> type.codec().parse(entry.getValue()).map(value -> builder.set(type, value)));
        }
        return result.map(Builder::build);
    });

    /** Keyed by component type number; types that are not network synchronised are left out. */
    public static final StreamCodec<RegistryFriendlyByteBuf, DataComponentPatch> STREAM_CODEC = StreamCodec.of((buf, patch) -> {
        // Entries whose type has no stream codec are dropped here, whereas in Minecraft every
        // built component type has one, made from its saved codec when none is given.
        var synced = patch.map.entrySet().stream().filter(entry -> entry.getKey().streamCodec() != null).toList();
        buf.writeVarInt(synced.size());
        for (var entry : synced) {
            buf.writeVarInt(BuiltInRegistries.DATA_COMPONENT_TYPE.getId(entry.getKey()));
            ((StreamCodec<RegistryFriendlyByteBuf, Object>) entry.getKey().streamCodec()).encode(buf, entry.getValue());
        }
    }, buf -> {
        Builder builder = builder();
        // Only one count is read here, whereas Minecraft's patch sends a count of set components
        // and then a count of removed ones.
        for (int i = buf.readVarInt(); i > 0; i--) {
            DataComponentType<Object> type = (DataComponentType<Object>) BuiltInRegistries.DATA_COMPONENT_TYPE.byId(buf.readVarInt());
            builder.set(type, type.streamCodec().decode(buf));
        }
        return builder.build();
    });

    public static Builder builder() { return new Builder(); }

    public <T> T get(DataComponentGetter prototype, DataComponentType<? extends T> type) {
        return map.containsKey(type) ? (T) map.get(type) : prototype.get(type);
    }

    public static class Builder {
        private final Map<DataComponentType<?>, Object> map = new LinkedHashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) {
            map.put(type, value);
            return this;
        }

        public DataComponentPatch build() { return map.isEmpty() ? EMPTY : new DataComponentPatch(Map.copyOf(map)); }
    }
}
