// Stand-in for Minecraft's Holder: a registered value.
package net.minecraft.core;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.item.Item;

public record Holder<T>(T value) {
    public DataComponentMap components() { return ((Item) value).components(); }
}
