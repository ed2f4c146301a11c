/*
 * Registers the storage sack items in the built-in item registry as static fields, so every
 * registration runs when the class is first initialised. The register method stamps the registry
 * key onto the properties, lets the factory build the item and then registers it. registerSack
 * builds properties for a single-item stack that carry the sack's starting contents, then runs
 * them through an optional modifier. The empty initialize method only forces class loading, and
 * class loading runs the field initialisers from top to bottom.
 */
package red.jackf.storagesacks.item;

import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Unit;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

import red.jackf.storagesacks.component.DefaultContents;
import red.jackf.storagesacks.component.ModComponents;
import red.jackf.storagesacks.component.StorageSackContents;

public class ModItems {

    /**
     * These two operators must be declared above the item fields, because static initialisers run
     * in the order they appear in the source; if they were moved below, they would still be null
     * when registerSack uses them. This one adds the unit component that marks a sack as placing
     * randomly from its contents.
     */
    private static final UnaryOperator<Item.Properties> PLACES_FROM = p -> p.component(ModComponents.PLACES_RANDOMLY_FROM_SACK, Unit.INSTANCE);
    /**
     * Makes the item resist fire and shows it as uncommon rarity.
     */
    private static final UnaryOperator<Item.Properties> FIREPROOF = p -> p.fireResistant().rarity(Rarity.UNCOMMON);

    /**
     * The key is set on the properties before the factory runs, so the item is built with its id
     * already present; the same key is then used for the registry entry.
     */
    public static <T extends Item> T register(ResourceKey<Item> itemKey, Function<Item.Properties, T> itemFactory, Item.Properties settings) {
        T item = itemFactory.apply(settings.setId(itemKey));
        Registry.register(BuiltInRegistries.ITEM, itemKey, item);
        return item;
    }

    /**
     * Sacks that need no extra behaviour use an identity modifier, which leaves the base
     * properties unchanged.
     */
    public static StorageSackItem registerSack(ResourceKey<Item> name, StorageSackContents initial) {
        return registerSack(name, initial, p -> p);
    }

    public static StorageSackItem registerSack(ResourceKey<Item> name, StorageSackContents initial, UnaryOperator<Item.Properties> propertyModifier) {
        // The base properties are built first (stack size 1 plus the starting contents component),
        // and the modifier runs last, so a modifier sees and can override both settings.
        return register(name, StorageSackItem::new, propertyModifier.apply(new Item.Properties().stacksTo(1).component(ModComponents.STORAGE_SACK_CONTENTS, initial)));
    }

    /**
     * Calling this does nothing except trigger the static field initialisers below, which perform
     * the registrations.
     */
    public static void initialize() {}

    public static Item LARGE_SACK = registerSack(ModItemIds.LARGE_SACK, DefaultContents.LARGE);

    public static Item BRICK_BUILDING_SACK = registerSack(ModItemIds.BRICK_BUILDING_SACK, DefaultContents.LARGE, PLACES_FROM);
    /**
     * FIREPROOF runs first and PLACES_FROM runs on its result, so this sack gets fire resistance,
     * uncommon rarity and random placing all together.
     */
    public static Item NETHER_BRICK_BUILDING_SACK = registerSack(ModItemIds.NETHER_BRICK_BUILDING_SACK, DefaultContents.LARGE, p -> PLACES_FROM.apply(FIREPROOF.apply(p)));
    public static Item END_BRICK_BUILDING_SACK = registerSack(ModItemIds.END_BRICK_BUILDING_SACK, DefaultContents.LARGE, PLACES_FROM);

    public static Item STONE_ROCK_SACK = registerSack(ModItemIds.STONE_ROCK_SACK, DefaultContents.ROCK_SACK);
    public static Item ANDESITE_ROCK_SACK = registerSack(ModItemIds.ANDESITE_ROCK_SACK, DefaultContents.ROCK_SACK);
    public static Item DIORITE_ROCK_SACK = registerSack(ModItemIds.DIORITE_ROCK_SACK, DefaultContents.ROCK_SACK);
    public static Item GRANITE_ROCK_SACK = registerSack(ModItemIds.GRANITE_ROCK_SACK, DefaultContents.ROCK_SACK);
    public static Item TUFF_ROCK_SACK = registerSack(ModItemIds.TUFF_ROCK_SACK, DefaultContents.ROCK_SACK);
    public static Item DEEPSLATE_ROCK_SACK = registerSack(ModItemIds.DEEPSLATE_ROCK_SACK, DefaultContents.ROCK_SACK);

    public static Item IRON_MINING_SACK = registerSack(ModItemIds.IRON_MINING_SACK, DefaultContents.MINING_SACK);
    public static Item GOLD_MINING_SACK = registerSack(ModItemIds.GOLD_MINING_SACK, DefaultContents.MINING_SACK);
    public static Item REDSTONE_MINING_SACK = registerSack(ModItemIds.REDSTONE_MINING_SACK, DefaultContents.MINING_SACK);
    public static Item LAPIS_MINING_SACK = registerSack(ModItemIds.LAPIS_MINING_SACK, DefaultContents.MINING_SACK);
    public static Item COPPER_MINING_SACK = registerSack(ModItemIds.COPPER_MINING_SACK, DefaultContents.MINING_SACK);
    public static Item EMERALD_MINING_SACK = registerSack(ModItemIds.EMERALD_MINING_SACK, DefaultContents.MINING_SACK);
    public static Item DIAMOND_MINING_SACK = registerSack(ModItemIds.DIAMOND_MINING_SACK, DefaultContents.MINING_SACK);
    /**
     * This is the only mining sack given fire resistance.
     */
    public static Item OBSIDIAN_MINING_SACK = registerSack(ModItemIds.OBSIDIAN_MINING_SACK, DefaultContents.MINING_SACK, FIREPROOF);

    public static Item OAK_LUMBER_SACK = registerSack(ModItemIds.OAK_LUMBER_SACK, DefaultContents.LUMBER_SACK);
    public static Item SPRUCE_LUMBER_SACK = registerSack(ModItemIds.SPRUCE_LUMBER_SACK, DefaultContents.LUMBER_SACK);
    public static Item BIRCH_LUMBER_SACK = registerSack(ModItemIds.BIRCH_LUMBER_SACK, DefaultContents.LUMBER_SACK);
    public static Item JUNGLE_LUMBER_SACK = registerSack(ModItemIds.JUNGLE_LUMBER_SACK, DefaultContents.LUMBER_SACK);
    public static Item ACACIA_LUMBER_SACK = registerSack(ModItemIds.ACACIA_LUMBER_SACK, DefaultContents.LUMBER_SACK);
    public static Item DARK_OAK_LUMBER_SACK = registerSack(ModItemIds.DARK_OAK_LUMBER_SACK, DefaultContents.LUMBER_SACK);
    public static Item MANGROVE_LUMBER_SACK = registerSack(ModItemIds.MANGROVE_LUMBER_SACK, DefaultContents.LUMBER_SACK);
    public static Item PALE_OAK_LUMBER_SACK = registerSack(ModItemIds.PALE_OAK_LUMBER_SACK, DefaultContents.LUMBER_SACK);
    public static Item CHERRY_LUMBER_SACK = registerSack(ModItemIds.CHERRY_LUMBER_SACK, DefaultContents.LUMBER_SACK);
    public static Item POPLAR_LUMBER_SACK = registerSack(ModItemIds.POPLAR_LUMBER_SACK, DefaultContents.LUMBER_SACK);
    /**
     * The crimson and warped sacks are fireproof; the other lumber sacks use the plain properties.
     */
    public static Item CRIMSON_LUMBER_SACK = registerSack(ModItemIds.CRIMSON_LUMBER_SACK, DefaultContents.LUMBER_SACK, FIREPROOF);
    public static Item WARPED_LUMBER_SACK = registerSack(ModItemIds.WARPED_LUMBER_SACK, DefaultContents.LUMBER_SACK, FIREPROOF);

    public static Item BLAZING_POTION_SACK = registerSack(ModItemIds.BLAZING_POTION_SACK, DefaultContents.POTION_SACK);
    public static Item NATURAL_POTION_SACK = registerSack(ModItemIds.NATURAL_POTION_SACK, DefaultContents.POTION_SACK);
    public static Item FROSTY_POTION_SACK = registerSack(ModItemIds.FROSTY_POTION_SACK, DefaultContents.POTION_SACK);

    /**
     * The seed sacks all share the seed contents and place randomly from the sack, just like the
     * building sacks.
     */
    public static Item WHEAT_SEED_SACK = registerSack(ModItemIds.WHEAT_SEED_SACK, DefaultContents.SEED_SACK, PLACES_FROM);
    public static Item CARROT_SEED_SACK = registerSack(ModItemIds.CARROT_SEED_SACK, DefaultContents.SEED_SACK, PLACES_FROM);
    public static Item POTATO_SEED_SACK = registerSack(ModItemIds.POTATO_SEED_SACK, DefaultContents.SEED_SACK, PLACES_FROM);
    public static Item BEET_SEED_SACK = registerSack(ModItemIds.BEET_SEED_SACK, DefaultContents.SEED_SACK, PLACES_FROM);

}
