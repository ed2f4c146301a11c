// Stand-in for Minecraft's Player: an inventory menu of 36 slots.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player {
    public final AbstractContainerMenu containerMenu = new AbstractContainerMenu(36);
}
