// Stand-in for Minecraft's TooltipFlag.
package net.minecraft.world.item;

public enum TooltipFlag {
    NORMAL
}
