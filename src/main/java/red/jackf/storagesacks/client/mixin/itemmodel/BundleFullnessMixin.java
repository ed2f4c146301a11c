/*
 * Makes vanilla's bundle fullness item-model property work for sacks by raising its result to the
 * sack's fullness factor whenever that is larger.
 */
package red.jackf.storagesacks.client.mixin.itemmodel;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.client.renderer.item.properties.numeric.BundleFullness;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

import red.jackf.storagesacks.item.StorageSackItem;

@Mixin(BundleFullness.class)
public class BundleFullnessMixin {

    @ModifyReturnValue(method = "get", at = @At("RETURN"))
    private float modifyFullness(float original, ItemStack itemStack) {
        // Taking the maximum leaves vanilla bundles unchanged, since a non-sack stack is expected
        // to report no higher fullness, while a sack's own factor wins.
        return Math.max(original, StorageSackItem.getFullnessFactor(itemStack));
    }
}
