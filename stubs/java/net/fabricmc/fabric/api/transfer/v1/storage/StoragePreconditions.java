// Stand-in for Fabric API's StoragePreconditions.
package net.fabricmc.fabric.api.transfer.v1.storage;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;

public final class StoragePreconditions {
    public static void notNegative(long amount) {
        if (amount < 0) throw new IllegalArgumentException("Amount may not be negative, but it is: " + amount);
    }

    public static void notBlankNotNegative(ItemVariant resource, long amount) {
        if (resource.isBlank()) throw new IllegalArgumentException("Resource may not be blank");
        notNegative(amount);
    }
}
