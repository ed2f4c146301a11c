// Stand-in for Fabric API's custom ingredients: an ingredient whose stacks must also carry the given components.
package net.fabricmc.fabric.api.recipe.v1.ingredient;

import com.google.gson.JsonObject;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.item.crafting.Ingredient;

public final class DefaultCustomIngredients {
    public static Ingredient components(Ingredient base, DataComponentPatch components) {
        JsonObject json = new JsonObject();
        json.addProperty("fabric:type", "fabric:components");
        json.add("base", base.json());
        json.add("components", DataComponentPatch.CODEC.encodeStart(components).getOrThrow());
        return new Ingredient(json);
    }
}
