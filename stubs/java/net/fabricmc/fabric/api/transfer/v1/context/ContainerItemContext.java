// Stand-in for Fabric API's ContainerItemContext: where an item stack lives and how it may be replaced.
package net.fabricmc.fabric.api.transfer.v1.context;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public interface ContainerItemContext {
    ItemVariant getItemVariant();

    /** Replaces up to maxAmount of the current item with the new variant; returns how many were replaced. */
    long exchange(ItemVariant newVariant, long maxAmount, TransactionContext transaction);

    /** A context whose changes never take. */
    static ContainerItemContext withConstant(ItemStack stack) {
        ItemVariant variant = ItemVariant.of(stack);
        return new ContainerItemContext() {
            @Override
            public ItemVariant getItemVariant() { return variant; }

            @Override
            public long exchange(ItemVariant newVariant, long maxAmount, TransactionContext transaction) { return 0; }
        };
    }

    /** The stack in a slot; an exchange replaces the whole stack and is undone if the transaction aborts. */
    static ContainerItemContext ofSingleSlot(Slot slot) {
        return new ContainerItemContext() {
            @Override
            public ItemVariant getItemVariant() { return ItemVariant.of(slot.getItem()); }

            @Override
            public long exchange(ItemVariant newVariant, long maxAmount, TransactionContext transaction) {
                ItemStack before = slot.getItem();
                if (before.isEmpty() || maxAmount < before.getCount()) return 0;
                slot.set(newVariant.toStack(before.getCount()));
                transaction.onAbort(() -> slot.set(before));
                return before.getCount();
            }
        };
    }
}
