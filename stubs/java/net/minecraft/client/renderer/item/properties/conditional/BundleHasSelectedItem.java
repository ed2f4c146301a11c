// Stand-in for Minecraft's "bundle has a selected item" item model property.
package net.minecraft.client.renderer.item.properties.conditional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BundleContents;

public class BundleHasSelectedItem {
    public boolean get(ItemStack stack) {
        BundleContents contents = stack.get(DataComponents.BUNDLE_CONTENTS);
        return contents != null && contents.selectedItem() != -1;
    }
}
