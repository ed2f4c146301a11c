/*
 * Mixin invoker that lets code call UseOnContext's non-public getHitResult to read the block hit
 * behind a use-on action.
 */
package red.jackf.storagesacks.mixin;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(UseOnContext.class)
public interface UseOnContextAccessor {
    @Invoker
    BlockHitResult invokeGetHitResult();
}
