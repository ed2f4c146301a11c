/*
 * Declares item tag keys under the mod's namespace, one per sack family, whose members come from
 * tag data rather than from this code.
 */
package red.jackf.storagesacks.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

import red.jackf.storagesacks.StorageSacks;

public class ModItemTags {
    /**
     * Only keys are made here; an empty or absent tag simply matches no items.
     */
    public static final TagKey<Item> ROCK_SACK_ACCEPTED = TagKey.create(Registries.ITEM, StorageSacks.id("rock_sack_accepted"));
    public static final TagKey<Item> MINING_SACK_ACCEPTED = TagKey.create(Registries.ITEM, StorageSacks.id("mining_sack_accepted"));
    public static final TagKey<Item> LUMBER_SACK_ACCEPTED = TagKey.create(Registries.ITEM, StorageSacks.id("lumber_sack_accepted"));
    public static final TagKey<Item> POTION_SACK_ACCEPTED = TagKey.create(Registries.ITEM, StorageSacks.id("potion_sack_accepted"));
    public static final TagKey<Item> SEED_SACK_ACCEPTED = TagKey.create(Registries.ITEM, StorageSacks.id("seed_sack_accepted"));
}
