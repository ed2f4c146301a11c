package red.jackf.storagesacks.item;

import net.minecraft.world.inventory.tooltip.TooltipComponent;

import red.jackf.storagesacks.component.StorageSackContents;

/**
 * Similar to {@link net.minecraft.world.inventory.tooltip.BundleTooltip}, but carries a full copy of the sack's contents.
 */
public record StorageSackTooltip(StorageSackContents contents) implements TooltipComponent {
}
