/*
 * Registers the sack contents storage as the item transfer storage for the listed sack items, so
 * transfer code finds their contents through Fabric's item storage lookup.
 */
package red.jackf.storagesacks.component.transfer;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;

import red.jackf.storagesacks.item.ModItems;

public class StorageSackTransferAPI {
    public static void setup() {
        // Each lookup wraps the given container context in a new storage; sacks not passed here
        // get no storage from this call.
        ItemStorage.ITEM.registerForItems((itemStack, context) -> new StorageSackContentsStorage(context),
                ModItems.LARGE_SACK,
                ModItems.STONE_ROCK_SACK,
                ModItems.ANDESITE_ROCK_SACK,
                ModItems.GRANITE_ROCK_SACK,
                ModItems.DIORITE_ROCK_SACK,
                ModItems.TUFF_ROCK_SACK,
                ModItems.DEEPSLATE_ROCK_SACK,
                ModItems.COPPER_MINING_SACK,
                ModItems.IRON_MINING_SACK,
                ModItems.GOLD_MINING_SACK,
                ModItems.DIAMOND_MINING_SACK,
                ModItems.EMERALD_MINING_SACK,
                ModItems.REDSTONE_MINING_SACK,
                ModItems.LAPIS_MINING_SACK,
                ModItems.OBSIDIAN_MINING_SACK
        );
    }
}
