// Stand-in for Minecraft's BlockItemIds: keys of vanilla block items.
package net.minecraft.references;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class BlockItemIds {
    public static final ResourceKey<Item> BASALT = ItemIds.create("basalt");
    public static final ResourceKey<Item> BLACKSTONE = ItemIds.create("blackstone");
    public static final ResourceKey<Item> CALCITE = ItemIds.create("calcite");
    public static final ResourceKey<Item> CRIMSON_FUNGUS = ItemIds.create("crimson_fungus");
    public static final ResourceKey<Item> DRIPSTONE_BLOCK = ItemIds.create("dripstone_block");
    public static final ResourceKey<Item> MUD = ItemIds.create("mud");
    public static final ResourceKey<Item> NETHER_WART_BLOCK = ItemIds.create("nether_wart_block");
    public static final ResourceKey<Item> SHROOMLIGHT = ItemIds.create("shroomlight");
    public static final ResourceKey<Item> SOUL_SAND = ItemIds.create("soul_sand");
    public static final ResourceKey<Item> SOUL_SOIL = ItemIds.create("soul_soil");
    public static final ResourceKey<Item> WARPED_FUNGUS = ItemIds.create("warped_fungus");
    public static final ResourceKey<Item> WARPED_WART_BLOCK = ItemIds.create("warped_wart_block");
}
