// Stand-in for Fabric API's recipe provider: writes the recipes and advancements a RecipeProvider registers.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;

public abstract class FabricRecipeProvider implements DataProvider {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;

    public FabricRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider lookup, BootstrapContext<Recipe<?>> recipes, BootstrapContext<Advancement> advancements);

    @Override
    public void run() throws IOException {
        Map<String, JsonElement> files = new LinkedHashMap<>();
        // A second recipe with the same key silently replaces the first here, where the game's
        // recipe provider throws on duplicate recipes.
        createRecipeProvider(registriesFuture.join(),
                (key, recipe) -> files.put(path(key, "recipe"), recipe.toJson()),
                (key, advancement) -> files.put(path(key, "advancement"), advancement.json())).buildRecipes();
        for (var file : files.entrySet()) output.writeJson(file.getKey(), file.getValue());
    }

    private static String path(ResourceKey<?> key, String folder) {
        return "data/" + key.location().namespace() + "/" + folder + "/" + key.location().path() + ".json";
    }
}
