// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.RegistryFriendlyByteBuf;

public interface ByteBufCodecs {
    StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = StreamCodec.of(RegistryFriendlyByteBuf::writeVarInt, RegistryFriendlyByteBuf::readVarInt);

    static <V> StreamCodec<RegistryFriendlyByteBuf, Optional<V>> optional(StreamCodec<RegistryFriendlyByteBuf, V> codec) {
        return StreamCodec.of((buf, value) -> {
            buf.writeBoolean(value.isPresent());
            value.ifPresent(v -> codec.encode(buf, v));
        }, buf -> buf.readBoolean() ? Optional.of(codec.decode(buf)) : Optional.empty());
    }

    /** Sends the value as the text of its JSON form. */
    static <V> StreamCodec<RegistryFriendlyByteBuf, V> fromCodec(Codec<V> codec) {
        // Minecraft's fromCodec writes the value as NBT rather than as text.
        return StreamCodec.of((buf, value) -> buf.writeUtf(codec.encodeStart(value).getOrThrow().toString()),
                buf -> codec.parse(JsonParser.parseString(buf.readUtf())).getOrThrow());
    }

    static <V> StreamCodec.CodecOperation<RegistryFriendlyByteBuf, V, List<V>> list() {
        return codec -> StreamCodec.of((buf, list) -> {
            buf.writeVarInt(list.size());
            list.forEach(value -> codec.encode(buf, value));
        }, buf -> {
            List<V> list = new ArrayList<>();
            for (int i = buf.readVarInt(); i > 0; i--) list.add(codec.decode(buf));
            return list;
        });
    }
}
