// Stand-in for Minecraft's container menus: slots, a carried stack and slot clicks.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    public AbstractContainerMenu(int size) {
        for (int i = 0; i < size; i++) slots.add(new Slot(i));
    }

    public ItemStack getCarried() { return carried; }

    public void setCarried(ItemStack stack) { carried = stack; }

    /**
     * A click with button 0 (left) or 1 (right): the carried item, then the slot's item may take it over; otherwise
     * stacks are picked up, placed, merged or swapped.
     */
    public void clicked(int slotIndex, int button, Player player) {
        // Minecraft's clicked also takes a ClickType and checks what a slot may hold; this stub
        // does neither.
        ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
        Slot slot = slots.get(slotIndex);
        ItemStack slotStack = slot.getItem();
        SlotAccess carriedAccess = new SlotAccess() {
            @Override
            public ItemStack get() { return carried; }

            @Override
            public boolean set(ItemStack stack) {
                carried = stack;
                return true;
            }
        };
        if (carried.overrideStackedOnOther(slot, action, player) || slotStack.overrideOtherStackedOnMe(carried, slot, action, player, carriedAccess))
            return;
        if (carried.isEmpty()) {
            int count = slotStack.getCount();
            carried = slot.safeTake(count, action == ClickAction.PRIMARY ? count : (count + 1) / 2, player);
        } else if (!slotStack.isEmpty() && !ItemStack.isSameItemSameComponents(slotStack, carried)) {
            slot.set(carried);
            carried = slotStack;
        } else {
            slot.safeInsert(carried, action == ClickAction.PRIMARY ? carried.getCount() : 1);
        }
    }
}
