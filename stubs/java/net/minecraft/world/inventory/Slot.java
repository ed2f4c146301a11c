// Stand-in for Minecraft's Slot: holds one stack of a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final int index;
    private ItemStack item = ItemStack.EMPTY;

    public Slot(int index) { this.index = index; }

    public ItemStack getItem() { return item; }

    public boolean hasItem() { return !item.isEmpty(); }

    public void set(ItemStack stack) { item = stack; }

    /** Takes {@code min(count, decrement)} items out of the slot. */
    public ItemStack safeTake(int count, int decrement, Player player) {
        // The player is ignored; Minecraft checks mayPickup and calls onTake.
        ItemStack taken = item.split(Math.min(count, decrement));
        if (item.isEmpty()) item = ItemStack.EMPTY;
        return taken;
    }

    public ItemStack safeInsert(ItemStack stack) { return safeInsert(stack, stack.getCount()); }

    /** Puts up to {@code increment} of the stack into the slot, as far as it fits; returns the rest. */
    public ItemStack safeInsert(ItemStack stack, int increment) {
        if (stack.isEmpty() || hasItem() && !ItemStack.isSameItemSameComponents(item, stack)) return stack;
        int amount = Math.min(Math.min(stack.getCount(), increment), stack.getMaxStackSize() - item.getCount());
        if (hasItem()) {
            item.grow(amount);
            stack.shrink(amount);
        } else {
            item = stack.split(amount);
        }
        return stack;
    }
}
