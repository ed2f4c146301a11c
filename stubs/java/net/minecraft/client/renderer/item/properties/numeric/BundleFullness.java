// Stand-in for Minecraft's bundle fullness item model property: from 0 (empty) to 1 (full).
package net.minecraft.client.renderer.item.properties.numeric;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BundleContents;

public class BundleFullness {
    public float get(ItemStack stack) {
        BundleContents contents = stack.get(DataComponents.BUNDLE_CONTENTS);
        return contents == null ? 0 : Math.min(1, contents.weight().floatValue());
    }
}
