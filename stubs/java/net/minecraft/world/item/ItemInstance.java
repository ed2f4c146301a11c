// Stand-in for Minecraft's ItemInstance: an item count with components.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentGetter;

public interface ItemInstance extends DataComponentGetter {
    int count();
}
