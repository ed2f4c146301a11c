/*
 * Plugs ModRecipeProvider into Fabric's recipe data generation. Once the registry lookup future is
 * ready, createRecipeProvider is called with the lookup and the recipe and advancement outputs,
 * and the recipes are written from that.
 */
package red.jackf.storagesacks.client.data;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.item.crafting.Recipe;

public class ModRecipeProviderRunner extends FabricRecipeProvider {
    public ModRecipeProviderRunner(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Returns a new ModRecipeProvider that holds the resolved lookup, which it needs to turn tags
     * into ingredients.
     */
    @Override
    protected RecipeProvider createRecipeProvider(HolderLookup.Provider lookup, BootstrapContext<Recipe<?>> recipes, BootstrapContext<Advancement> advancements) {
        return new ModRecipeProvider(lookup, recipes, advancements);
    }

    /**
     * Label for this provider in the data generator's output.
     */
    @Override
    public String getName() {
        return "StorageSacks Recipes";
    }
}
