// Stand-in for Minecraft's ItemSlotMouseAction: mouse handling for some slots of a container screen.
package net.minecraft.client.gui;

import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public interface ItemSlotMouseAction {
    boolean matches(Slot slot);

    boolean onMouseScrolled(double scrollX, double scrollY, int slotIndex, ItemStack stack);

    void onStopHovering(Slot slot);

    void onSlotClicked(Slot slot, ClickType clickType);
}
