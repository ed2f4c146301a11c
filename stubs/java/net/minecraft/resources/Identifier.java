// Stand-in for Minecraft's Identifier (namespace:path).
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public record Identifier(String namespace, String path) {
    public static final Codec<Identifier> CODEC = Codec.STRING.comapFlatMap(Identifier::read, Identifier::toString);

    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }

    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }

    public static Identifier parse(String id) { return read(id).getOrThrow(); }

    public static DataResult<Identifier> read(String id) {
        // An id with an empty namespace, such as :stone, is rejected here, whereas Minecraft reads
        // it as minecraft:stone.
        if (!id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) return DataResult.error(() -> "Not a valid identifier: " + id);
        int colon = id.indexOf(':');
        return DataResult.success(colon < 0 ? withDefaultNamespace(id) : new Identifier(id.substring(0, colon), id.substring(colon + 1)));
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
