// Stand-in for Minecraft's TagKey; members come from data/NAMESPACE/tags/REGISTRY/PATH.json files on the class path.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
    private static final Map<TagKey<?>, Set<Identifier>> VALUES = new HashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) { return new TagKey<>(registry, location); }

    public static <T> Codec<TagKey<T>> codec(ResourceKey<? extends Registry<T>> registry) {
        return Identifier.CODEC.comapFlatMap(id -> DataResult.success(create(registry, id)), TagKey::location);
    }

    public static <T> StreamCodec<RegistryFriendlyByteBuf, TagKey<T>> streamCodec(ResourceKey<? extends Registry<T>> registry) {
        return StreamCodec.of((buf, tag) -> buf.writeUtf(tag.location.toString()), buf -> create(registry, Identifier.parse(buf.readUtf())));
    }

    /** Ids of the members, following "#" references to other tags; a tag without files is empty. */
    public Set<Identifier> values() {
        Set<Identifier> values = VALUES.get(this);
        if (values != null) return values;
        values = new LinkedHashSet<>();
        VALUES.put(this, values);
        String path = "data/" + location.namespace() + "/tags/" + registry.location().path() + "/" + location.path() + ".json";
        try {
            for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(path)))
                try (InputStream in = url.openStream()) {
                    // Entries are read only as plain strings, and a replace flag is ignored,
                    // whereas Minecraft's tag files also allow objects with id and required
                    // fields, and replace drops entries from earlier files.
                    for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                        String id = value.getAsString();
                        if (id.startsWith("#")) values.addAll(create(registry, Identifier.parse(id.substring(1))).values());
                        else values.add(Identifier.parse(id));
                    }
                }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return values;
    }
}
