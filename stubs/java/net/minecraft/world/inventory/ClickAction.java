// Stand-in for Minecraft's ClickAction: left (PRIMARY) or right (SECONDARY) button.
package net.minecraft.world.inventory;

public enum ClickAction {
    PRIMARY, SECONDARY
}
