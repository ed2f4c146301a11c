// Stand-in for Minecraft's RecipeProvider: shaped recipes and their unlock advancements, as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public abstract class RecipeProvider {
    protected final BootstrapContext<Recipe<?>> output;
    private final BootstrapContext<Advancement> advancements;

    protected RecipeProvider(BootstrapContext<Recipe<?>> recipes, BootstrapContext<Advancement> advancements) {
        this.output = recipes;
        this.advancements = advancements;
    }

    public abstract void buildRecipes();

    protected static String getHasName(Item item) { return "has_" + BuiltInRegistries.ITEM.getKey(item).path(); }

    protected JsonObject has(TagKey<Item> tag) { return inventoryChanged("#" + tag.location()); }

    protected JsonObject has(Item item) { return inventoryChanged(BuiltInRegistries.ITEM.getKey(item).toString()); }

    private static JsonObject inventoryChanged(String items) {
        return JsonParser.parseString("{\"trigger\":\"minecraft:inventory_changed\",\"conditions\":{\"items\":[{\"items\":\"" + items + "\"}]}}").getAsJsonObject();
    }

    protected ShapedRecipeBuilder shaped(RecipeCategory category, Item result) { return new ShapedRecipeBuilder(category, result); }

    public class ShapedRecipeBuilder {
        private final JsonObject recipe = new JsonObject();
        private final JsonArray pattern = new JsonArray();
        private final JsonObject key = new JsonObject();
        private final JsonObject criteria = new JsonObject();
        private final Identifier id;

        ShapedRecipeBuilder(RecipeCategory category, Item result) {
            this.id = BuiltInRegistries.ITEM.getKey(result);
            recipe.addProperty("type", "minecraft:crafting_shaped");
            recipe.addProperty("category", category.name().toLowerCase());
            recipe.add("pattern", pattern);
            recipe.add("key", key);
            recipe.add("result", JsonParser.parseString("{\"id\":\"" + id + "\"}"));
        }

        public ShapedRecipeBuilder define(char symbol, Ingredient ingredient) {
            key.add(String.valueOf(symbol), ingredient.json());
            return this;
        }

        public ShapedRecipeBuilder define(char symbol, Item item) { return define(symbol, Ingredient.of(item)); }

        public ShapedRecipeBuilder pattern(String row) {
            pattern.add(row);
            return this;
        }

        public ShapedRecipeBuilder unlockedBy(String name, JsonObject criterion) {
            criteria.add(name, criterion);
            return this;
        }

        /** Registers the recipe under the result's id, and an advancement that unlocks it on any of the criteria. */
        public void save(BootstrapContext<Recipe<?>> recipes) {
            // Nothing is checked before registering, whereas Minecraft throws when no criterion
            // was given or when the pattern and key symbols do not match.
            recipes.register(ResourceKey.create(Registries.RECIPE, id), () -> recipe);
            // The advancement gets only the given criteria and no parent, whereas Minecraft adds a
            // has_the_recipe criterion and parents it to the recipes root advancement.
            JsonObject advancement = JsonParser.parseString("{\"requirements\":[" + new JsonArray(0) + "],\"rewards\":{\"recipes\":[\"" + id + "\"]}}").getAsJsonObject();
            criteria.keySet().forEach(advancement.getAsJsonArray("requirements").get(0).getAsJsonArray()::add);
            advancement.add("criteria", criteria);
            String path = "recipes/" + recipe.get("category").getAsString() + "/" + id.path();
            advancements.register(ResourceKey.create(Registries.ADVANCEMENT, Identifier.fromNamespaceAndPath(id.namespace(), path)), new Advancement(advancement));
        }
    }
}
