/*
 * Client-only setup that hooks three independent Fabric events and keeps no state of its own. Sack
 * tooltip data is turned into a client renderer. An extra tooltip line can be appended for sacks
 * that place randomly. Every container screen is given slot mouse actions for sacks.
 */
package red.jackf.storagesacks.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.component.TooltipDisplay;

import red.jackf.storagesacks.client.gui.StorageSackMouseActions;
import red.jackf.storagesacks.client.mixin.AbstractContainerScreenAccessor;
import red.jackf.storagesacks.client.tooltip.ClientStorageSackTooltip;
import red.jackf.storagesacks.component.DefaultContents;
import red.jackf.storagesacks.component.ModComponents;
import red.jackf.storagesacks.component.StorageSackContents;
import red.jackf.storagesacks.item.StorageSackTooltip;

public class StorageSacksClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Only StorageSackTooltip data is claimed, and its contents are unpacked by the record
        // pattern; returning null means this callback supplies no component for any other tooltip
        // data.
        ClientTooltipComponentCallback.EVENT.register(data -> {
            if (data instanceof StorageSackTooltip(StorageSackContents contents))
                return new ClientStorageSackTooltip(contents);
            return null;
        });

        // The line is added only when three things hold: the stack has the random-placement
        // component, its sack contents are empty (an absent contents component counts as
        // DefaultContents.VANILLA), and the stack's tooltip display does not hide that component.
        ItemTooltipCallback.EVENT.register((stack, context, flag, lines) -> {
            TooltipDisplay display = stack.getOrDefault(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT);
            if (stack.has(ModComponents.PLACES_RANDOMLY_FROM_SACK)
                    && stack.getOrDefault(ModComponents.STORAGE_SACK_CONTENTS, DefaultContents.VANILLA).isEmpty()
                    && display.shows(ModComponents.PLACES_RANDOMLY_FROM_SACK)) {
                lines.add(ModComponents.PLACES_RANDOMLY_TOOLTIP);
            }
        });

        // AFTER_INIT fires each time a screen is initialised, so a reopened or resized container
        // screen gets a new StorageSackMouseActions bound to this client; screens that are not
        // container screens are left alone.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof AbstractContainerScreen<?> containerScreen)
                ((AbstractContainerScreenAccessor)containerScreen).invokeAddItemSlotMouseAction(new StorageSackMouseActions(client));
        });
    }
}
