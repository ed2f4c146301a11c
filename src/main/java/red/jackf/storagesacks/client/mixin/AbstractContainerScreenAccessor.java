/*
 * Mixin invoker that lets other code call AbstractContainerScreen's addItemSlotMouseAction and
 * register a slot mouse action on an open screen.
 */
package red.jackf.storagesacks.client.mixin;

import net.minecraft.client.gui.ItemSlotMouseAction;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
    @Invoker
    void invokeAddItemSlotMouseAction(ItemSlotMouseAction slotMouseAction);
}
