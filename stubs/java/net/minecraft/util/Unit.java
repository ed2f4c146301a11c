// Stand-in for Minecraft's Unit, saved as an empty map.
package net.minecraft.util;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public enum Unit {
    INSTANCE;

    public static final Codec<Unit> CODEC = Codec.of(unit -> DataResult.success(new JsonObject()), json -> DataResult.success(INSTANCE));
}
