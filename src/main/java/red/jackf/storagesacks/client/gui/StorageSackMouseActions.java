package red.jackf.storagesacks.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ItemSlotMouseAction;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import red.jackf.storagesacks.component.ModComponents;
import red.jackf.storagesacks.component.StorageSackContents;
import red.jackf.storagesacks.item.StorageSackItem;

/**
 * Scrolling over a sack in a container screen moves its selection through the entries its tooltip shows; leaving or
 * clicking the slot clears it.
 */
public class StorageSackMouseActions implements ItemSlotMouseAction {
    /**
     * The client is not used by any of these actions.
     */
    public StorageSackMouseActions(Minecraft client) {
    }

    @Override
    public boolean matches(Slot slot) {
        // Any stack carrying the contents component counts, whichever item it is.
        return slot.getItem().has(ModComponents.STORAGE_SACK_CONTENTS);
    }

    /**
     * Scrolling down moves to the next entry and up to the previous one, wrapping around; with nothing selected down
     * gives the first entry and up the last. A step onto the selected entry keeps it.
     */
    @Override
    public boolean onMouseScrolled(double scrollX, double scrollY, int slotIndex, ItemStack stack) {
        StorageSackContents contents = stack.get(ModComponents.STORAGE_SACK_CONTENTS);
        int shown = contents.getNumberOfItemsToShow();
        // Returning false leaves the scroll unconsumed when there is nothing to select or no
        // vertical movement.
        if (shown == 0 || scrollY == 0) return false;
        int selected = contents.getSelectedItemIndex();
        // With 3 shown entries, down from -1 gives 0 and up from -1 gives -2, raised to -1, which
        // floorMod turns into 2; down from 2 wraps to 0.
        int next = Math.floorMod(Math.max(selected + (scrollY < 0 ? 1 : -1), -1), shown);
        // Skipping the call when the step lands on the selected entry keeps it selected, so a
        // single entry stays selected under repeated scrolling.
        if (next != selected) StorageSackItem.toggleSelectedItem(stack, next);
        return true;
    }

    @Override
    public void onStopHovering(Slot slot) {
        // -1 clears the selection.
        StorageSackItem.toggleSelectedItem(slot.getItem(), -1);
    }

    @Override
    public void onSlotClicked(Slot slot, ClickType clickType) {
        StorageSackItem.toggleSelectedItem(slot.getItem(), -1);
    }
}
