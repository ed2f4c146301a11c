// Stand-in for Fabric API's ItemStorage.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.fabricmc.fabric.api.lookup.v1.item.ItemApiLookup;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;

public final class ItemStorage {
    public static final ItemApiLookup<Storage<ItemVariant>, ContainerItemContext> ITEM = new ItemApiLookup<>();
}
