// Stand-in for Minecraft's ComponentSerialization: a translatable text as {"translate": key}.
package net.minecraft.network.chat;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Optional;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public class ComponentSerialization {
    /**
     * Only the key is saved and the colour is dropped, whereas Minecraft's codec keeps styles.
     */
    public static final Codec<Component> CODEC = Codec.STRING.fieldOf("translate").codec()
            .comapFlatMap(key -> DataResult.success(Component.translatable(key)), Component::key);
    public static final StreamCodec<RegistryFriendlyByteBuf, Optional<Component>> OPTIONAL_STREAM_CODEC = ByteBufCodecs.optional(ByteBufCodecs.fromCodec(CODEC));
}
