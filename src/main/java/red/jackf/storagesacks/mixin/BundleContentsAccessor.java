/*
 * Mixin invoker interface that exposes two private static weight calculations of BundleContents,
 * one for a whole list of items and one for a single item, each returned as a DataResult of a
 * Fraction.
 */
package red.jackf.storagesacks.mixin;

import com.mojang.serialization.DataResult;

import java.util.List;

import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.component.BundleContents;

import org.apache.commons.lang3.math.Fraction;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(BundleContents.class)
public interface BundleContentsAccessor {

    @Invoker("computeContentWeight")
    static DataResult<Fraction> invokeComputeContentWeight(List<? extends ItemInstance> items) {
        // Mixin replaces this body when it applies the interface, so the exception is reached only
        // if the mixin was not applied.
        throw new UnsupportedOperationException();
    }

    @Invoker("getWeight")
    static DataResult<Fraction> invokeGetWeight(ItemInstance item) {
        throw new UnsupportedOperationException();
    }
}
