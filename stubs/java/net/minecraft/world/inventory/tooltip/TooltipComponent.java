// Stand-in for Minecraft's TooltipComponent: data for a tooltip image.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {}
