/*
 * Exposes a sack item's stored contents to Fabric's item transfer API as a Storage of item
 * variants, reading and writing the contents component of whatever item the container context
 * holds right now. Each operation first checks that the context still holds the item it was built
 * with. Insertion rebuilds the whole contents through a mutable copy, while extraction and
 * iteration go through per-partition views that re-read the component on every call. Changes are
 * written back by exchanging the sack for a patched copy inside the caller's transaction, so an
 * aborted transaction undoes them.
 */
package red.jackf.storagesacks.component.transfer;

import com.mojang.serialization.DataResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StoragePreconditions;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.item.Item;

import org.apache.commons.lang3.math.Fraction;

import red.jackf.storagesacks.component.DefaultContents;
import red.jackf.storagesacks.component.ModComponents;
import red.jackf.storagesacks.component.StorageSackContents;
import red.jackf.storagesacks.mixin.BundleContentsAccessor;
import red.jackf.storagesacks.utils.LargeItemStack;
import red.jackf.storagesacks.utils.LargeItemStackTemplate;

/**
 * Storage wrapper around a sack's stored contents.
 * Extraction goes through the sack's partitions from right to left, so that removing a drained partition never
 * shifts one still to be visited.
 */
public class StorageSackContentsStorage implements Storage<ItemVariant> {
    private final ContainerItemContext ctx;
    /**
     * Cached partition views, empty until the first extract or iteration and rebuilt only when the
     * partition count changes; each view reads the live contents by index, so the cache holds no
     * item data.
     */
    private List<StorageView<ItemVariant>> slots = List.of();
    /**
     * Item held when this storage was created, used to detect that the context's stack has since
     * become a different item.
     */
    private final Item originalItem;

    public StorageSackContentsStorage(ContainerItemContext ctx) {
        this.ctx = ctx;
        this.originalItem = ctx.getItemVariant().getItem();
    }

    private boolean isStillValid() {
        return this.ctx.getItemVariant().getItem() == this.originalItem;
    }

    /**
     * Swaps the single sack item in the context for one carrying the patched components; false
     * means the swap was refused, and callers then report nothing moved.
     */
    private boolean updateStack(DataComponentPatch patch, TransactionContext transaction) {
        var updated = this.ctx.getItemVariant().withComponents(patch);

        return this.ctx.exchange(updated, 1, transaction) > 0;
    }

    StorageSackContents sackContents() {
        return this.ctx.getItemVariant().getComponents().getOrDefault(ModComponents.STORAGE_SACK_CONTENTS, DefaultContents.VANILLA);
    }

    @Override
    public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        StoragePreconditions.notBlankNotNegative(resource, maxAmount);
        if (!this.isStillValid()) return 0;

        // Clamped because the stack built below takes an int count.
        if (maxAmount > Integer.MAX_VALUE) maxAmount = Integer.MAX_VALUE;

        var stack = resource.toStack((int) maxAmount);

        var sackContents = sackContents();

        if (!sackContents.canItemBeInThis(stack)) {
            return 0;
        }

        var mutable = sackContents.toMutable();

        // Reports how many items fit, which can be fewer than offered once the sack's weight limit
        // is reached.
        var successfullyInserted = mutable.tryInsert(stack);

        if (successfullyInserted == 0) return 0;

        var patch = DataComponentPatch.builder()
                .set(ModComponents.STORAGE_SACK_CONTENTS, mutable.toImmutable())
                .build();

        if (!this.updateStack(patch, transaction)) {
            return 0;
        }

        return successfullyInserted;
    }

    @Override
    public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        StoragePreconditions.notNegative(maxAmount);
        if (!this.isStillValid()) return 0;

        // Refreshed first so partitions added or removed since the last call are visited.
        updateSackSlots();
        long extracted = 0;
        // Drains partitions right to left; each partition is asked only for what is still missing,
        // e.g. 10 wanted with 6 in the last leaves 4 for the one before.
        for (StorageView<ItemVariant> slot : slots.reversed()) {
            extracted += slot.extract(resource, maxAmount - extracted, transaction);
            if (extracted == maxAmount) break;
        }
        return extracted;
    }

    @Override
    public Iterator<StorageView<ItemVariant>> iterator() {
        updateSackSlots();
        return slots.iterator();
    }

    /**
     * Only counts are compared, so a change that keeps the count leaves the same views, which
     * still work because each reads by index.
     */
    private void updateSackSlots() {
        var sackSize = sackContents().size();

        if (slots.size() != sackSize) { //slight optimisation
            List<Slot> list = new ArrayList<>();
            for (int i = 0; i < sackContents().getItems().size(); i++) {
                list.add(new Slot(i));
            }
            slots = Collections.unmodifiableList(list);
        }
    }

    private class Slot implements StorageView<ItemVariant> {
        private final int sackSlot;

        private Slot(int sackSlot) {
            this.sackSlot = sackSlot;
        }

        /**
         * Views past the current end read as empty, which covers a view kept after extraction
         * removed a partition.
         */
        private LargeItemStack getLargeStack() {
            if (sackContents().size() <= this.sackSlot) return LargeItemStack.EMPTY;

            return sackContents().getItems().get(this.sackSlot).create();
        }

        @Override
        public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
            StoragePreconditions.notNegative(maxAmount);
            if (!isStillValid()) return 0;
            if (sackContents().size() <= this.sackSlot) return 0;

            var largeStack = this.getLargeStack();

            if (!largeStack.matches(resource)) {
                return 0;
            }

            // Works on a copy so the current component value is untouched until the exchange
            // succeeds.
            var stackListCopy = new ArrayList<>(sackContents().getItems());

            var toShrink = stackListCopy.get(this.sackSlot);

            // Takes the smaller of stored count and request, e.g. 40 stored with 64 asked gives 40
            // and drops the partition, while 64 stored with 40 asked leaves 24.
            var extracted = (int) Math.min(toShrink.count(), maxAmount);

            if (toShrink.count() - extracted <= 0) {
                stackListCopy.remove(sackSlot);
            } else {
                stackListCopy.set(sackSlot, new LargeItemStackTemplate(toShrink.item(), toShrink.count() - extracted, toShrink.components()));
            }

            // Only the item list changes; predicate, weight limit and empty text are carried over.
            var patch = DataComponentPatch.builder()
                    .set(ModComponents.STORAGE_SACK_CONTENTS, new StorageSackContents(
                            sackContents().getPredicate(),
                            sackContents().getMaxWeight(),
                            sackContents().getEmptyText(),
                            stackListCopy))
                    .build();

            if (!updateStack(patch, transaction)) {
                return 0;
            }
            return extracted;
        }

        @Override
        public boolean isResourceBlank() {
            return getLargeStack().isEmpty();
        }

        @Override
        public ItemVariant getResource() {
            return ItemVariant.of(getLargeStack().item(), getLargeStack().components());
        }

        @Override
        public long getAmount() {
            return getLargeStack().count();
        }

        /**
         * A weight that fails to compute is treated as the sack's maximum weight, which pushes the
         * free space to nothing.
         */
        private Fraction getWeight(DataResult<Fraction> weight) {
            return switch (weight) {
                case DataResult.Success<Fraction> success -> success.value();
                case DataResult.Error<Fraction> ignored -> sackContents().getMaxWeight();
            };
        }

        @Override
        public long getCapacity() {
            // Stored amount plus how many more fit in the unused weight, e.g. 1/2 free divided by
            // a reported weight of 1/64 gives 32 more; the quotient is floored and never below
            // zero.
            Fraction currentWeight = getWeight(sackContents().weight());
            Fraction remainingWeight = sackContents().getMaxWeight().subtract(currentWeight);
            int spaceForThisAvailable = Math.max(remainingWeight.divideBy(getWeight(BundleContentsAccessor.invokeGetWeight(getLargeStack().createLargestStack()))).intValue(), 0);

            return getAmount() + spaceForThisAvailable;
        }

        public int index() {
            return this.sackSlot;
        }
    }
}
