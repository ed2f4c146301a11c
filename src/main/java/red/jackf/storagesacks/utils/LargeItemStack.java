/*
 * An item, a count that may exceed the normal stack limit, and a component patch, with conversions
 * to and from vanilla ItemStacks. Component reads lay the patch over the item's defaults, and the
 * max stack size read that way decides how large the vanilla stacks built from it can be.
 */
package red.jackf.storagesacks.utils;

import java.util.Objects;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jspecify.annotations.Nullable;

public record LargeItemStack(Item item, int count, DataComponentPatch components) implements DataComponentGetter {
    /**
     * The shared empty value has a null item, so isEmpty checks identity with it first.
     */
    public static final LargeItemStack EMPTY = new LargeItemStack(null, 0, DataComponentPatch.EMPTY);

    public static LargeItemStack from(ItemStack stack) {
        return new LargeItemStack(stack.getItem(), stack.count(), stack.getComponentsPatch());
    }

    /**
     * Checks whether the given stack is of the same item with the same components as this one.
     */
    public boolean matches(ItemStack other) {
        if (!other.is(item))
            return false;

        // Because && binds tighter than ||, this is true when both stacks are empty, or else when
        // the two component patches are equal; only the patches are compared, not the merged
        // components.
        return other.isEmpty() && isEmpty() || Objects.equals(this.components, other.getComponentsPatch());
    }

    public LargeItemStack withCount(int count) {
        // A count below 1, or an already empty stack, collapses to the shared EMPTY rather than a
        // zero-count copy.
        if (isEmpty() || count < 1) {
            return EMPTY;
        } else {
            return new LargeItemStack(this.item, count, this.components);
        }
    }

    public boolean matches(ItemVariant variant) {
        return variant.getItem() == item && Objects.equals(variant.getComponentsPatch(), components);
    }

    public boolean isEmpty() {
        // A stack counts as empty if it is the EMPTY constant, holds air, or has a count of zero
        // or less.
        return this == EMPTY || item == Items.AIR || count <= 0;
    }

    @Override
    public <T> @Nullable T get(DataComponentType<? extends T> type) {
        return this.components.get(this.item.components(), type);
    }

    // one stack of the item's maximum stack size
    public ItemStack createFullNormalStack() {
        // If the max stack size component is missing, the default is 1, so a single item is
        // produced.
        return createNormalStack(this.getOrDefault(DataComponents.MAX_STACK_SIZE, 1));
    }


    // entire stack if small enough, else max sized.
    public ItemStack createLargestStack() {
        // Example: with count 100 and max 64 this gives 64; with count 10 it gives 10.
        return createNormalStack(Math.min(count, this.getOrDefault(DataComponents.MAX_STACK_SIZE, 1)));
    }

    public ItemStack createNormalStack(int stackSize) {
        // The stack is built with the given size and then has this stack's patch applied on top of
        // the item's default components.
        var stack = new ItemStack(this.item, stackSize);
        stack.applyComponents(this.components);
        return stack;
    }
}
