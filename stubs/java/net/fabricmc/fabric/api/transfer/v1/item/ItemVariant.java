// Stand-in for Fabric API's ItemVariant: an item with a component patch, without a count.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public record ItemVariant(Item item, DataComponentPatch patch) {
    public static ItemVariant of(ItemStack stack) { return of(stack.getItem(), stack.getComponentsPatch()); }

    public static ItemVariant of(Item item, DataComponentPatch components) { return new ItemVariant(item, components); }

    public Item getItem() { return item; }

    public DataComponentPatch getComponentsPatch() { return patch; }

    /** The item's components with the patch applied. */
    public DataComponentGetter getComponents() { return toStack(1); }

    public ItemVariant withComponents(DataComponentPatch changes) {
        ItemStack stack = toStack(1);
        stack.applyComponents(changes);
        return of(stack);
    }

    public ItemStack toStack(int count) {
        ItemStack stack = new ItemStack(item, count);
        stack.applyComponents(patch);
        return stack;
    }

    public boolean isBlank() { return item == Items.AIR; }
}
