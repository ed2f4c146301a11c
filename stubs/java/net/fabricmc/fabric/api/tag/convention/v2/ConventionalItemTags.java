// Stand-in for Fabric API's conventional item tags (namespace "c").
package net.fabricmc.fabric.api.tag.convention.v2;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ConventionalItemTags {
    public static final TagKey<Item> BOTTLE_POTIONS = tag("potions/bottle");
    public static final TagKey<Item> COBBLESTONES = tag("cobblestones");
    public static final TagKey<Item> CROPS = tag("crops");
    public static final TagKey<Item> DUSTS = tag("dusts");
    public static final TagKey<Item> END_STONES = tag("end_stones");
    public static final TagKey<Item> GEMS = tag("gems");
    public static final TagKey<Item> GRAVELS = tag("gravels");
    public static final TagKey<Item> INGOTS = tag("ingots");
    public static final TagKey<Item> MILK_DRINKS = tag("drinks/milk");
    public static final TagKey<Item> NATURAL_LOGS = tag("logs/natural");
    public static final TagKey<Item> NETHERITE_SCRAP_ORES = tag("ores/netherite_scrap");
    public static final TagKey<Item> NETHERRACKS = tag("netherracks");
    public static final TagKey<Item> NORMAL_OBSIDIANS = tag("obsidians/normal");
    public static final TagKey<Item> NUGGETS = tag("nuggets");
    public static final TagKey<Item> RAW_MATERIALS = tag("raw_materials");
    public static final TagKey<Item> SANDS = tag("sands");
    public static final TagKey<Item> SANDSTONE_BLOCKS = tag("sandstone/blocks");
    public static final TagKey<Item> SEEDS = tag("seeds");
    public static final TagKey<Item> STONES = tag("stones");

    private static TagKey<Item> tag(String path) { return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("c", path)); }
}
