/*
 * Extends vanilla's "bundle has selected item" model condition so it also reports true when a
 * storage sack has a selected entry.
 */
package red.jackf.storagesacks.client.mixin.itemmodel;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.client.renderer.item.properties.conditional.BundleHasSelectedItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

import red.jackf.storagesacks.item.StorageSackItem;

@Mixin(BundleHasSelectedItem.class)
public class BundleHasSelectedItemMixin {
    @ModifyReturnValue(method = "get", at = @At("RETURN"))
    private boolean lookForSack(boolean original, ItemStack itemStack) {
        // Short-circuits on the vanilla result, so the sack lookup only runs when vanilla found no
        // selection; a null selection from the sack keeps it false.
        return original || StorageSackItem.getSelectedItem(itemStack) != null;
    }
}
