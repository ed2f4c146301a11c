/*
 * Holds the registry keys for the sack items, each an item-registry key whose identifier is the
 * mod's namespace with the given path. The keys only name entries and carry no item. Constants are
 * grouped by sack family, and because the path strings become the item identifiers, renaming one
 * changes which identifier the key points at.
 */
package red.jackf.storagesacks.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

import red.jackf.storagesacks.StorageSacks;

public class ModItemIds {
    /**
     * Builds an item-registry key from a path, with the namespace supplied by the mod's id helper,
     * so "large_sack" becomes that namespace plus "large_sack".
     */
    private static ResourceKey<Item> create(String path) {
        return ResourceKey.create(Registries.ITEM, StorageSacks.id(path));
    }

    /**
     * The single large sack, kept apart from the themed families.
     */
    public static final ResourceKey<Item> LARGE_SACK = create("large_sack");

    /**
     * Building sacks, one per brick kind.
     */
    public static final ResourceKey<Item> BRICK_BUILDING_SACK = create("brick_building_sack");
    public static final ResourceKey<Item> NETHER_BRICK_BUILDING_SACK = create("nether_brick_building_sack");
    public static final ResourceKey<Item> END_BRICK_BUILDING_SACK = create("end_brick_building_sack");

    /**
     * Rock sacks, one per stone kind.
     */
    public static final ResourceKey<Item> STONE_ROCK_SACK = create("stone_rock_sack");
    public static final ResourceKey<Item> ANDESITE_ROCK_SACK = create("andesite_rock_sack");
    public static final ResourceKey<Item> DIORITE_ROCK_SACK = create("diorite_rock_sack");
    public static final ResourceKey<Item> GRANITE_ROCK_SACK = create("granite_rock_sack");
    public static final ResourceKey<Item> TUFF_ROCK_SACK = create("tuff_rock_sack");
    public static final ResourceKey<Item> DEEPSLATE_ROCK_SACK = create("deepslate_rock_sack");

    /**
     * Mining sacks; their field order differs from the tab's order, which has no effect since each
     * key depends only on its path.
     */
    public static final ResourceKey<Item> IRON_MINING_SACK = create("iron_mining_sack");
    public static final ResourceKey<Item> GOLD_MINING_SACK = create("gold_mining_sack");
    public static final ResourceKey<Item> REDSTONE_MINING_SACK = create("redstone_mining_sack");
    public static final ResourceKey<Item> LAPIS_MINING_SACK = create("lapis_mining_sack");
    public static final ResourceKey<Item> COPPER_MINING_SACK = create("copper_mining_sack");
    public static final ResourceKey<Item> EMERALD_MINING_SACK = create("emerald_mining_sack");
    public static final ResourceKey<Item> DIAMOND_MINING_SACK = create("diamond_mining_sack");
    public static final ResourceKey<Item> OBSIDIAN_MINING_SACK = create("obsidian_mining_sack");

    /**
     * Lumber sacks, one per wood kind.
     */
    public static final ResourceKey<Item> OAK_LUMBER_SACK = create("oak_lumber_sack");
    public static final ResourceKey<Item> SPRUCE_LUMBER_SACK = create("spruce_lumber_sack");
    public static final ResourceKey<Item> BIRCH_LUMBER_SACK = create("birch_lumber_sack");
    public static final ResourceKey<Item> JUNGLE_LUMBER_SACK = create("jungle_lumber_sack");
    public static final ResourceKey<Item> ACACIA_LUMBER_SACK = create("acacia_lumber_sack");
    public static final ResourceKey<Item> DARK_OAK_LUMBER_SACK = create("dark_oak_lumber_sack");
    public static final ResourceKey<Item> MANGROVE_LUMBER_SACK = create("mangrove_lumber_sack");
    public static final ResourceKey<Item> PALE_OAK_LUMBER_SACK = create("pale_oak_lumber_sack");
    public static final ResourceKey<Item> CHERRY_LUMBER_SACK = create("cherry_lumber_sack");
    public static final ResourceKey<Item> POPLAR_LUMBER_SACK = create("poplar_lumber_sack");
    public static final ResourceKey<Item> CRIMSON_LUMBER_SACK = create("crimson_lumber_sack");
    public static final ResourceKey<Item> WARPED_LUMBER_SACK = create("warped_lumber_sack");

    /**
     * Potion sacks.
     */
    public static final ResourceKey<Item> BLAZING_POTION_SACK = create("blazing_potion_sack");
    public static final ResourceKey<Item> NATURAL_POTION_SACK = create("natural_potion_sack");
    public static final ResourceKey<Item> FROSTY_POTION_SACK = create("frosty_potion_sack");

    /**
     * Seed sacks, one per crop.
     */
    public static final ResourceKey<Item> WHEAT_SEED_SACK = create("wheat_seed_sack");
    public static final ResourceKey<Item> CARROT_SEED_SACK = create("carrot_seed_sack");
    public static final ResourceKey<Item> POTATO_SEED_SACK = create("potato_seed_sack");
    public static final ResourceKey<Item> BEET_SEED_SACK = create("beet_seed_sack");
}
