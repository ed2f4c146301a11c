/*
 * Data-generation provider that writes item models for the sack items and no block output. Each
 * sack goes through the bundle model generator, so every sack gets the same model layout that
 * vanilla builds for bundles. No state is shared between calls, and the order of the calls does
 * not change the result.
 */
package red.jackf.storagesacks.client.data;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;

import red.jackf.storagesacks.item.ModItems;

public class ModModelProvider extends FabricModelProvider {
    public ModModelProvider(FabricPackOutput output) {
        super(output);
    }

    /**
     * Left empty, so this provider emits no block state or block model files.
     */
    @Override
    public void generateBlockStateModels(BlockModelGenerators blockModelGenerators) {
    }

    /**
     * Each call writes the models for one sack item, 37 in all. A sack item that is missing from
     * this list gets no generated model, so any new sack item needs its own line here. Listing the
     * same item twice would generate its models twice.
     */
    @Override
    public void generateItemModels(ItemModelGenerators itemModelGenerators) {
        itemModelGenerators.generateBundleModels(ModItems.LARGE_SACK);
        itemModelGenerators.generateBundleModels(ModItems.BRICK_BUILDING_SACK);
        itemModelGenerators.generateBundleModels(ModItems.NETHER_BRICK_BUILDING_SACK);
        itemModelGenerators.generateBundleModels(ModItems.END_BRICK_BUILDING_SACK);
        itemModelGenerators.generateBundleModels(ModItems.STONE_ROCK_SACK);
        itemModelGenerators.generateBundleModels(ModItems.ANDESITE_ROCK_SACK);
        itemModelGenerators.generateBundleModels(ModItems.DIORITE_ROCK_SACK);
        itemModelGenerators.generateBundleModels(ModItems.GRANITE_ROCK_SACK);
        itemModelGenerators.generateBundleModels(ModItems.TUFF_ROCK_SACK);
        itemModelGenerators.generateBundleModels(ModItems.DEEPSLATE_ROCK_SACK);
        itemModelGenerators.generateBundleModels(ModItems.COPPER_MINING_SACK);
        itemModelGenerators.generateBundleModels(ModItems.IRON_MINING_SACK);
        itemModelGenerators.generateBundleModels(ModItems.GOLD_MINING_SACK);
        itemModelGenerators.generateBundleModels(ModItems.DIAMOND_MINING_SACK);
        itemModelGenerators.generateBundleModels(ModItems.EMERALD_MINING_SACK);
        itemModelGenerators.generateBundleModels(ModItems.REDSTONE_MINING_SACK);
        itemModelGenerators.generateBundleModels(ModItems.LAPIS_MINING_SACK);
        itemModelGenerators.generateBundleModels(ModItems.OBSIDIAN_MINING_SACK);
        itemModelGenerators.generateBundleModels(ModItems.OAK_LUMBER_SACK);
        itemModelGenerators.generateBundleModels(ModItems.SPRUCE_LUMBER_SACK);
        itemModelGenerators.generateBundleModels(ModItems.BIRCH_LUMBER_SACK);
        itemModelGenerators.generateBundleModels(ModItems.JUNGLE_LUMBER_SACK);
        itemModelGenerators.generateBundleModels(ModItems.ACACIA_LUMBER_SACK);
        itemModelGenerators.generateBundleModels(ModItems.DARK_OAK_LUMBER_SACK);
        itemModelGenerators.generateBundleModels(ModItems.MANGROVE_LUMBER_SACK);
        itemModelGenerators.generateBundleModels(ModItems.CHERRY_LUMBER_SACK);
        itemModelGenerators.generateBundleModels(ModItems.PALE_OAK_LUMBER_SACK);
        itemModelGenerators.generateBundleModels(ModItems.POPLAR_LUMBER_SACK);
        itemModelGenerators.generateBundleModels(ModItems.CRIMSON_LUMBER_SACK);
        itemModelGenerators.generateBundleModels(ModItems.WARPED_LUMBER_SACK);
        itemModelGenerators.generateBundleModels(ModItems.BLAZING_POTION_SACK);
        itemModelGenerators.generateBundleModels(ModItems.NATURAL_POTION_SACK);
        itemModelGenerators.generateBundleModels(ModItems.FROSTY_POTION_SACK);
        itemModelGenerators.generateBundleModels(ModItems.WHEAT_SEED_SACK);
        itemModelGenerators.generateBundleModels(ModItems.CARROT_SEED_SACK);
        itemModelGenerators.generateBundleModels(ModItems.POTATO_SEED_SACK);
        itemModelGenerators.generateBundleModels(ModItems.BEET_SEED_SACK);
    }

    /**
     * Label that identifies this provider in the data generator's output.
     */
    @Override
    public String getName() {
        return "StorageSackModelProvider";
    }
}
