// Stand-in for Minecraft's Recipe, as the JSON it is saved as.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;

public interface Recipe<T> {
    JsonElement toJson();
}
