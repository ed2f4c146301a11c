// Stand-in for Minecraft's AbstractContainerScreen: hands slot hovers, scrolls and clicks to the item slot mouse actions.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.ItemSlotMouseAction;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    private final List<ItemSlotMouseAction> itemSlotMouseActions = new ArrayList<>();
    private Slot hoveredSlot;

    protected AbstractContainerScreen(T menu) { this.menu = menu; }

    protected void addItemSlotMouseAction(ItemSlotMouseAction action) { itemSlotMouseActions.add(action); }

    /** The mouse moves over a slot, or over none. */
    public void hover(Slot slot) {
        if (hoveredSlot != null && hoveredSlot != slot)
            for (ItemSlotMouseAction action : itemSlotMouseActions)
                if (action.matches(hoveredSlot)) action.onStopHovering(hoveredSlot);
        hoveredSlot = slot;
    }

    public boolean mouseScrolled(double scrollX, double scrollY) {
        if (hoveredSlot != null && hoveredSlot.hasItem())
            for (ItemSlotMouseAction action : itemSlotMouseActions)
                if (action.matches(hoveredSlot) && action.onMouseScrolled(scrollX, scrollY, hoveredSlot.index, hoveredSlot.getItem())) return true;
        return false;
    }

    public void slotClicked(Slot slot, int button, Player player) {
        for (ItemSlotMouseAction action : itemSlotMouseActions)
            if (action.matches(slot)) action.onSlotClicked(slot, ClickType.PICKUP);
        menu.clicked(slot.index, button, player);
    }
}
