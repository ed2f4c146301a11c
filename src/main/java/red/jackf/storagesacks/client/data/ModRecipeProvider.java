/*
 * Generates the shaped crafting recipes for every sack. Most families start from the same
 * ingredient: any item in the bundles tag whose bundle contents equal BundleContents.EMPTY, so a
 * bundle that still holds items does not match. Each family helper lays that bundle out in its own
 * pattern around a key item, with ingots, sticks or nuggets as filler. Building sacks start from a
 * large sack instead. buildRecipes writes the large sack recipe and then calls a helper once per
 * sack. All recipes unlock once the player has any bundle.
 */
package red.jackf.storagesacks.client.data;

import net.fabricmc.fabric.api.recipe.v1.ingredient.DefaultCustomIngredients;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponents;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

import red.jackf.storagesacks.component.DefaultContents;
import red.jackf.storagesacks.component.ModComponents;
import red.jackf.storagesacks.item.ModItems;

class ModRecipeProvider extends RecipeProvider {
    /**
     * Registry lookup passed in by the runner; getOrThrow on it resolves the item tags used as
     * ingredients and throws if a tag cannot be found.
     */
    private final HolderLookup.Provider lookup;

    public ModRecipeProvider(HolderLookup.Provider lookup, BootstrapContext<Recipe<?>> recipes, BootstrapContext<Advancement> advancements) {
        super(recipes, advancements);
        this.lookup = lookup;
    }

    /**
     * Mining pattern, top to bottom: key; ingot, bundle, ingot; then one ingot, or key, ingot, key
     * when greedy. Normal cost: 1 key, 3 ingots, 1 bundle. Greedy cost: 3 keys, 3 ingots, 1
     * bundle.
     */
    private void miningSack(Item keyItem, Item bundleType, boolean greedy) {
        // The components ingredient matches an item only if it is in the bundles tag and its
        // bundle contents equal the empty value.
        var emptyBundle = DefaultCustomIngredients.components(
                Ingredient.of(this.lookup.getOrThrow(ItemTags.BUNDLES)),
                DataComponentPatch.builder()
                        .set(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)
                        .build()
        );

        // Each 'i' slot is matched on its own against the conventional ingots tag, so different
        // ingots can be mixed in one grid.
        var anyIngot = Ingredient.of(this.lookup.getOrThrow(ConventionalItemTags.INGOTS));
        this.shaped(RecipeCategory.TOOLS, bundleType)
                .define('b', emptyBundle)
                .define('i', anyIngot)
                .define('k', keyItem)
                .pattern(" k ")
                .pattern("ibi")
                .pattern(greedy ? "kik" : " i ")
                .unlockedBy(getHasName(Items.BUNDLE), has(ItemTags.BUNDLES))
                .save(this.output);
    }

    /**
     * Two-row rock pattern: key, bundle, key above a single ingot, for 2 keys, 1 bundle and 1
     * ingot. Because the shape is only two rows tall, it can be placed in either the top two or
     * bottom two rows.
     */
    private void rockSack(Item keyItem, Item bundleType) {
        var emptyBundle = DefaultCustomIngredients.components(
                Ingredient.of(this.lookup.getOrThrow(ItemTags.BUNDLES)),
                DataComponentPatch.builder()
                        .set(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)
                        .build()
        );

        var anyIngot = Ingredient.of(this.lookup.getOrThrow(ConventionalItemTags.INGOTS));
        this.shaped(RecipeCategory.TOOLS, bundleType)
                .define('b', emptyBundle)
                .define('i', anyIngot)
                .define('k', keyItem)
                .pattern("kbk")
                .pattern(" i ")
                .unlockedBy(getHasName(Items.BUNDLE), has(ItemTags.BUNDLES))
                .save(this.output);
    }

    /**
     * Lumber pattern uses plain sticks instead of ingots: 1 key on top, a stick on each side of
     * the bundle, and 1 stick below, for 3 sticks in total.
     */
    private void lumberSack(Item keyItem, Item bundleType) {
        var emptyBundle = DefaultCustomIngredients.components(
                Ingredient.of(this.lookup.getOrThrow(ItemTags.BUNDLES)),
                DataComponentPatch.builder()
                        .set(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)
                        .build()
        );

        this.shaped(RecipeCategory.TOOLS, bundleType)
                .define('b', emptyBundle)
                .define('s', Ingredient.of(Items.STICK))
                .define('k', keyItem)
                .pattern(" k ")
                .pattern("sbs")
                .pattern(" s ")
                .unlockedBy(getHasName(Items.BUNDLE), has(ItemTags.BUNDLES))
                .save(this.output);
    }

    /**
     * Two-row potion pattern: ingot, bundle, ingot over key, ingot, key, for 3 ingots, 2 keys and
     * 1 bundle.
     */
    private void potionSack(Item keyItem, Item bundleType) {
        var emptyBundle = DefaultCustomIngredients.components(
                Ingredient.of(this.lookup.getOrThrow(ItemTags.BUNDLES)),
                DataComponentPatch.builder()
                        .set(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)
                        .build()
        );

        var anyIngot = Ingredient.of(this.lookup.getOrThrow(ConventionalItemTags.INGOTS));
        this.shaped(RecipeCategory.TOOLS, bundleType)
                .define('b', emptyBundle)
                .define('i', anyIngot)
                .define('k', keyItem)
                .pattern("ibi")
                .pattern("kik")
                .unlockedBy(getHasName(Items.BUNDLE), has(ItemTags.BUNDLES))
                .save(this.output);
    }

    /**
     * Two-row seed pattern: key, bundle, key over a single item from the conventional nuggets tag.
     */
    private void seedSack(Item keyItem, Item bundleType) {
        var emptyBundle = DefaultCustomIngredients.components(
                Ingredient.of(this.lookup.getOrThrow(ItemTags.BUNDLES)),
                DataComponentPatch.builder()
                        .set(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)
                        .build()
        );

        var anyNugget = Ingredient.of(this.lookup.getOrThrow(ConventionalItemTags.NUGGETS));
        this.shaped(RecipeCategory.TOOLS, bundleType)
                .define('b', emptyBundle)
                .define('n', anyNugget)
                .define('k', keyItem)
                .pattern("kbk")
                .pattern(" n ")
                .unlockedBy(getHasName(Items.BUNDLE), has(ItemTags.BUNDLES))
                .save(this.output);
    }

    /**
     * One-row pattern: key, large sack, key. The middle item must be a large sack whose sack
     * contents component equals DefaultContents.LARGE.
     */
    private void buildingSack(Item keyItem, Item bundleType) {
        var emptySack = DefaultCustomIngredients.components(
                Ingredient.of(ModItems.LARGE_SACK),
                DataComponentPatch.builder()
                        .set(ModComponents.STORAGE_SACK_CONTENTS, DefaultContents.LARGE)
                        .build()
        );
        this.shaped(RecipeCategory.TOOLS, bundleType)
                .define('s', emptySack)
                .define('k', keyItem)
                .pattern("ksk")
                .unlockedBy(getHasName(Items.BUNDLE), has(ItemTags.BUNDLES))
                .unlockedBy(getHasName(ModItems.LARGE_SACK), has(ModItems.LARGE_SACK))
                .save(this.output);
    }

    /**
     * Base large sack recipe: the empty bundle on top, with string, iron block, string below, for
     * 1 bundle, 2 string and 1 iron block.
     */
    @Override
    public void buildRecipes() {
        var emptyBundle = DefaultCustomIngredients.components(
                Ingredient.of(this.lookup.getOrThrow(ItemTags.BUNDLES)),
                DataComponentPatch.builder()
                        .set(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)
                        .build()
        );
        this.shaped(RecipeCategory.TOOLS, ModItems.LARGE_SACK)
                .define('b', emptyBundle)
                .define('s', Items.STRING)
                .define('I', Items.IRON_BLOCK)
                .pattern(" b ")
                .pattern("sIs")
                .unlockedBy(getHasName(Items.BUNDLE), has(ItemTags.BUNDLES))
                .save(this.output);

        // Each building sack's recipe consumes a large sack, so all of them depend on the recipe
        // above. The end variant is keyed on end stone.
        buildingSack(Items.BRICK, ModItems.BRICK_BUILDING_SACK);
        buildingSack(Items.NETHER_BRICK, ModItems.NETHER_BRICK_BUILDING_SACK);
        buildingSack(Items.END_STONE, ModItems.END_BRICK_BUILDING_SACK);

        miningSack(Items.COPPER_INGOT, ModItems.COPPER_MINING_SACK, false);
        miningSack(Items.IRON_INGOT, ModItems.IRON_MINING_SACK, false);
        miningSack(Items.GOLD_INGOT, ModItems.GOLD_MINING_SACK, false);
        miningSack(Items.DIAMOND, ModItems.DIAMOND_MINING_SACK, false);
        miningSack(Items.EMERALD, ModItems.EMERALD_MINING_SACK, false);
        miningSack(Items.REDSTONE, ModItems.REDSTONE_MINING_SACK, false);
        miningSack(Items.LAPIS_LAZULI, ModItems.LAPIS_MINING_SACK, false);
        // Obsidian is the only mining sack using the greedy pattern, so it costs three obsidian
        // where the others need one key item.
        miningSack(Items.OBSIDIAN, ModItems.OBSIDIAN_MINING_SACK, true);

        rockSack(Items.STONE, ModItems.STONE_ROCK_SACK);
        rockSack(Items.ANDESITE, ModItems.ANDESITE_ROCK_SACK);
        rockSack(Items.GRANITE, ModItems.GRANITE_ROCK_SACK);
        rockSack(Items.DIORITE, ModItems.DIORITE_ROCK_SACK);
        rockSack(Items.TUFF, ModItems.TUFF_ROCK_SACK);
        rockSack(Items.DEEPSLATE, ModItems.DEEPSLATE_ROCK_SACK);

        // Crimson and warped sacks are keyed on stems, because those trees have no log item.
        lumberSack(Items.OAK_LOG, ModItems.OAK_LUMBER_SACK);
        lumberSack(Items.SPRUCE_LOG, ModItems.SPRUCE_LUMBER_SACK);
        lumberSack(Items.BIRCH_LOG, ModItems.BIRCH_LUMBER_SACK);
        lumberSack(Items.JUNGLE_LOG, ModItems.JUNGLE_LUMBER_SACK);
        lumberSack(Items.ACACIA_LOG, ModItems.ACACIA_LUMBER_SACK);
        lumberSack(Items.DARK_OAK_LOG, ModItems.DARK_OAK_LUMBER_SACK);
        lumberSack(Items.MANGROVE_LOG, ModItems.MANGROVE_LUMBER_SACK);
        lumberSack(Items.PALE_OAK_LOG, ModItems.PALE_OAK_LUMBER_SACK);
        lumberSack(Items.CHERRY_LOG, ModItems.CHERRY_LUMBER_SACK);
        lumberSack(Items.POPLAR_LOG, ModItems.POPLAR_LUMBER_SACK);
        lumberSack(Items.CRIMSON_STEM, ModItems.CRIMSON_LUMBER_SACK);
        lumberSack(Items.WARPED_STEM, ModItems.WARPED_LUMBER_SACK);

        potionSack(Items.BLAZE_POWDER, ModItems.BLAZING_POTION_SACK);
        potionSack(Items.SHORT_GRASS, ModItems.NATURAL_POTION_SACK);
        potionSack(Items.SNOWBALL, ModItems.FROSTY_POTION_SACK);

        seedSack(Items.WHEAT, ModItems.WHEAT_SEED_SACK);
        seedSack(Items.CARROT, ModItems.CARROT_SEED_SACK);
        seedSack(Items.POTATO, ModItems.POTATO_SEED_SACK);
        seedSack(Items.BEETROOT, ModItems.BEET_SEED_SACK);
    }
}
