/*
 * Uses a sack through the Fabric item transfer API, found on a single slot. It checks committed
 * and aborted moves, iteration over entries, refused items, unstackable entries, and what happens
 * when the slot's stack changes. The storage reads and writes whatever stack the shared slot
 * holds, so held() always reports the sack that is currently in that slot.
 */
package red.jackf.storagesacks.component.transfer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static red.jackf.storagesacks.item.StorageSackItemTest.contents;
import static red.jackf.storagesacks.item.StorageSackItemTest.sack;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import red.jackf.storagesacks.item.ModItems;

class StorageSackContentsStorageTest {
    /**
     * One slot is shared by every storage in a test; storage() puts the sack into it before the
     * lookup.
     */
    private final Slot slot = new Slot(0);

    private Storage<ItemVariant> storage(ItemStack sack) {
        slot.set(sack);
        return ItemStorage.ITEM.find(sack, ContainerItemContext.ofSingleSlot(slot));
    }

    private static ItemVariant variant(Item item) {
        return ItemVariant.of(new ItemStack(item));
    }

    private static long move(Storage<ItemVariant> storage, boolean insert, Item item, long amount, boolean commit) {
        // Closing a transaction without committing it aborts it. An uncommitted move still reports
        // the amount it would move, but the sack is left unchanged.
        try (Transaction transaction = Transaction.openOuter()) {
            long moved = insert ? storage.insert(variant(item), amount, transaction) : storage.extract(variant(item), amount, transaction);
            if (commit) transaction.commit();
            return moved;
        }
    }

    private int held() {
        return contents(slot.getItem()).getItems().stream().mapToInt(entry -> entry.count()).sum();
    }

    @Test
    void insertIterateAndExtractInTransactions() {
        Storage<ItemVariant> storage = storage(new ItemStack(ModItems.STONE_ROCK_SACK));
        assertEquals(100, move(storage, true, Items.COBBLESTONE, 100, true));
        assertEquals(100, held());
        // The uncommitted insert reports 100 while the sack still holds only the first 100.
        assertEquals(100, move(storage, true, Items.COBBLESTONE, 100, false));
        assertEquals(100, held());

        List<StorageView<ItemVariant>> views = new ArrayList<>();
        storage.forEach(views::add);
        assertEquals(1, views.size());
        assertEquals(variant(Items.COBBLESTONE), views.getFirst().getResource());
        assertEquals(100, views.getFirst().getAmount());
        // The capacity reported is above the current amount, so the view still has room for more
        // cobblestone.
        assertTrue(views.getFirst().getCapacity() > 100);

        assertEquals(30, move(storage, false, Items.COBBLESTONE, 30, true));
        assertEquals(70, held());
    }

    @Test
    void refusedItemsUnstackableEntriesAndAChangedSlot() {
        Storage<ItemVariant> rock = storage(new ItemStack(ModItems.STONE_ROCK_SACK));
        // The rock sack's filter turns away iron ingots completely, so nothing is inserted.
        assertEquals(0, move(rock, true, Items.IRON_INGOT, 10, true));
        assertEquals(0, held());

        Storage<ItemVariant> bundles = storage(sack(ModItems.LARGE_SACK, new ItemStack(Items.BUNDLE), new ItemStack(Items.BUNDLE)));
        // Bundles do not stack, so the two are separate entries, yet one extract request for 2
        // takes both.
        assertEquals(2, move(bundles, false, Items.BUNDLE, 2, true));
        assertEquals(0, held());

        // After the slot's stack is swapped for another sack, the old storage inserts nothing, and
        // the new sack stays empty.
        slot.set(new ItemStack(ModItems.OAK_LUMBER_SACK));
        assertEquals(0, move(bundles, true, Items.COBBLESTONE, 10, true));
        assertEquals(0, held());
    }
}
