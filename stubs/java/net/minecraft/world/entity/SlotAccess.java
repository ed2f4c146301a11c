// Stand-in for Minecraft's SlotAccess: reads and replaces one stack, such as the cursor's.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public interface SlotAccess {
    ItemStack get();

    boolean set(ItemStack stack);
}
