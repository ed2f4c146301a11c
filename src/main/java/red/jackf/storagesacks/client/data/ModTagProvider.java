/*
 * Fills five of the mod's item tags during data generation. Each builder mixes single item ids
 * with nested tag references, drawn from both the vanilla tags and the Fabric conventional tags.
 * forceAddTag writes the nested tag reference without the generator checking that the referenced
 * tag exists at generation time. The nested tag is resolved only when tags load. Entries in one
 * builder do not affect any other builder.
 */
package red.jackf.storagesacks.client.data;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.references.BlockItemIds;
import net.minecraft.references.ItemIds;
import net.minecraft.tags.ItemTags;

import red.jackf.storagesacks.item.ModItemTags;

public class ModTagProvider extends FabricTagsProvider.ItemTagsProvider {
    public ModTagProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registryLookupFuture) {
        super(output, registryLookupFuture);
    }

    @Override
    protected void addTags(HolderLookup.Provider registries) {
        // Seven single blocks are listed first, then nine tags of loose terrain blocks; dirt is
        // the only vanilla tag here, and the rest are conventional.
        builder(ModItemTags.ROCK_SACK_ACCEPTED)
                .add(BlockItemIds.CALCITE)
                .add(BlockItemIds.SOUL_SAND)
                .add(BlockItemIds.SOUL_SOIL)
                .add(BlockItemIds.BASALT)
                .add(BlockItemIds.BLACKSTONE)
                .add(BlockItemIds.MUD)
                .add(BlockItemIds.DRIPSTONE_BLOCK)
                .forceAddTag(ConventionalItemTags.STONES)
                .forceAddTag(ConventionalItemTags.COBBLESTONES)
                .forceAddTag(ConventionalItemTags.SANDSTONE_BLOCKS)
                .forceAddTag(ConventionalItemTags.SANDS)
                .forceAddTag(ConventionalItemTags.GRAVELS)
                .forceAddTag(ItemTags.DIRT)
                .forceAddTag(ConventionalItemTags.NETHERRACKS)
                .forceAddTag(ConventionalItemTags.END_STONES)
                .forceAddTag(ConventionalItemTags.NORMAL_OBSIDIANS);

        // Coal is the only single item; the other entries come from the gem, raw material, dust
        // and netherite scrap ore tags.
        builder(ModItemTags.MINING_SACK_ACCEPTED)
                .add(ItemIds.COAL)
                .forceAddTag(ConventionalItemTags.GEMS)
                .forceAddTag(ConventionalItemTags.RAW_MATERIALS)
                .forceAddTag(ConventionalItemTags.DUSTS)
                .forceAddTag(ConventionalItemTags.NETHERITE_SCRAP_ORES);

        // Nether fungi, wart blocks, shroomlight and sticks are added on their own, because the
        // natural logs and saplings tags do not cover them.
        builder(ModItemTags.LUMBER_SACK_ACCEPTED)
                .add(BlockItemIds.CRIMSON_FUNGUS)
                .add(BlockItemIds.WARPED_FUNGUS)
                .add(BlockItemIds.NETHER_WART_BLOCK)
                .add(BlockItemIds.WARPED_WART_BLOCK)
                .add(BlockItemIds.SHROOMLIGHT)
                .add(ItemIds.STICK)
                .forceAddTag(ConventionalItemTags.NATURAL_LOGS)
                .forceAddTag(ItemTags.SAPLINGS);

        // Suspicious stew is listed on its own, next to the conventional bottled potion and milk
        // drink tags.
        builder(ModItemTags.POTION_SACK_ACCEPTED)
                .add(ItemIds.SUSPICIOUS_STEW)
                .forceAddTag(ConventionalItemTags.BOTTLE_POTIONS)
                .forceAddTag(ConventionalItemTags.MILK_DRINKS);

        // Saplings also appear in the lumber tag, so any sapling belongs to both tags.
        builder(ModItemTags.SEED_SACK_ACCEPTED)
                .forceAddTag(ConventionalItemTags.SEEDS)
                .forceAddTag(ConventionalItemTags.CROPS)
                .forceAddTag(ItemTags.SAPLINGS);
    }
}
