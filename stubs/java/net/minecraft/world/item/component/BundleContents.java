// Stand-in for Minecraft's BundleContents: a bundle's items, weighed at one over each item's max stack size.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;

import org.apache.commons.lang3.math.Fraction;

/**
 * Weight counts only one over each max stack size and canItemBeInBundle admits any non-empty
 * stack, unlike Minecraft, which weighs nested bundles and bees differently and rejects items
 * unfit for containers.
 */
public record BundleContents(List<ItemStackTemplate> items, int selectedItem) {
    public static final BundleContents EMPTY = new BundleContents(List.of(), -1);
    public static final Codec<BundleContents> CODEC = ItemStackTemplate.CODEC.listOf()
            .comapFlatMap(items -> DataResult.success(new BundleContents(items, -1)), BundleContents::items);

    public static boolean canItemBeInBundle(ItemStack stack) { return !stack.isEmpty(); }

    public Fraction weight() { return computeContentWeight(items).getOrThrow(); }

    private static DataResult<Fraction> computeContentWeight(List<? extends ItemInstance> items) {
        Fraction weight = Fraction.ZERO;
        for (ItemInstance item : items) weight = weight.add(getWeight(item).getOrThrow().multiplyBy(Fraction.getFraction(item.count(), 1)));
        return DataResult.success(weight);
    }

    private static DataResult<Fraction> getWeight(ItemInstance item) {
        return DataResult.success(Fraction.getFraction(1, item.getOrDefault(DataComponents.MAX_STACK_SIZE, 1)));
    }
}
