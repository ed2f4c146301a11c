// Stand-in for Minecraft's Ingredient, as the JSON it is saved as.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public record Ingredient(JsonElement json) {
    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(new JsonPrimitive("#" + tag.location())); }

    public static Ingredient of(Item item) { return new Ingredient(new JsonPrimitive(BuiltInRegistries.ITEM.getKey(item).toString())); }
}
