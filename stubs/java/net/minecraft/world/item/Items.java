// Stand-in for Minecraft's Items: the vanilla items the mod and its tags use.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.level.block.Block;

/**
 * BUNDLE is a plain Item here, so clicks with it take the default path, unlike Minecraft's
 * BundleItem, which moves items in and out through the click hooks; CARROT and POTATO here also
 * lack Minecraft's food component.
 */
public class Items {
    public static final Item AIR = register("air");
    public static final Item STONE = registerBlock("stone");
    public static final Item GRANITE = registerBlock("granite");
    public static final Item DIORITE = registerBlock("diorite");
    public static final Item ANDESITE = registerBlock("andesite");
    public static final Item DEEPSLATE = registerBlock("deepslate");
    public static final Item TUFF = registerBlock("tuff");
    public static final Item COBBLESTONE = registerBlock("cobblestone");
    public static final Item END_STONE = registerBlock("end_stone");
    public static final Item OBSIDIAN = registerBlock("obsidian");
    public static final Item IRON_BLOCK = registerBlock("iron_block");
    public static final Item OAK_LOG = registerBlock("oak_log");
    public static final Item SPRUCE_LOG = registerBlock("spruce_log");
    public static final Item BIRCH_LOG = registerBlock("birch_log");
    public static final Item JUNGLE_LOG = registerBlock("jungle_log");
    public static final Item ACACIA_LOG = registerBlock("acacia_log");
    public static final Item CHERRY_LOG = registerBlock("cherry_log");
    public static final Item DARK_OAK_LOG = registerBlock("dark_oak_log");
    public static final Item PALE_OAK_LOG = registerBlock("pale_oak_log");
    public static final Item MANGROVE_LOG = registerBlock("mangrove_log");
    public static final Item POPLAR_LOG = registerBlock("poplar_log");
    public static final Item CRIMSON_STEM = registerBlock("crimson_stem");
    public static final Item WARPED_STEM = registerBlock("warped_stem");
    public static final Item SHORT_GRASS = registerBlock("short_grass");
    public static final Item CARROT = register("carrot", properties -> new BlockItem(new Block("carrots"), properties), new Item.Properties());
    public static final Item POTATO = register("potato", properties -> new BlockItem(new Block("potatoes"), properties), new Item.Properties());
    public static final Item BEETROOT = register("beetroot");
    public static final Item WHEAT = register("wheat");
    public static final Item RAW_IRON = register("raw_iron");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item COPPER_INGOT = register("copper_ingot");
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item DIAMOND = register("diamond");
    public static final Item EMERALD = register("emerald");
    public static final Item LAPIS_LAZULI = register("lapis_lazuli");
    public static final Item REDSTONE = register("redstone");
    public static final Item BRICK = register("brick");
    public static final Item NETHER_BRICK = register("nether_brick");
    public static final Item BLAZE_POWDER = register("blaze_powder");
    public static final Item SNOWBALL = register("snowball", Item::new, new Item.Properties().stacksTo(16));
    public static final Item STICK = register("stick");
    public static final Item STRING = register("string");
    public static final Item BUNDLE = register("bundle", Item::new, new Item.Properties().stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY));

    private static Item register(String name) { return register(name, Item::new, new Item.Properties()); }

    private static Item registerBlock(String name) {
        return register(name, properties -> new BlockItem(new Block(name), properties), new Item.Properties());
    }

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }
}
