/*
 * Starting empty contents for each sack kind, pairing an optional item-tag filter, a maximum
 * weight and translatable tooltip text shown when the sack is empty. The weights are in vanilla
 * bundle units, where 1 is a full vanilla bundle and a 64-stackable item weighs 1/64. For example,
 * a weight of 2 lets LARGE hold 128 such items, and a weight of 8 lets ROCK_SACK hold 512 of its
 * tagged items. VANILLA and LARGE have no filter and accept anything a bundle accepts.
 */
package red.jackf.storagesacks.component;

import java.util.Optional;

import net.minecraft.network.chat.Component;

import org.apache.commons.lang3.math.Fraction;

import red.jackf.storagesacks.item.ModItemTags;

public interface DefaultContents {
	/**
	 * Uses vanilla's own empty-bundle description key, so it matches a plain bundle's tooltip.
	 */
	StorageSackContents VANILLA = new StorageSackContents(Optional.empty(), Fraction.getFraction(1, 1),
			Optional.of(Component.translatable("item.minecraft.bundle.empty.description")));
	StorageSackContents LARGE = new StorageSackContents(Optional.empty(), Fraction.getFraction(2, 1),
			Optional.of(Component.translatable("item.storagesacks.large_sack.emptydescription")));
	StorageSackContents ROCK_SACK = new StorageSackContents(Optional.of(ModItemTags.ROCK_SACK_ACCEPTED), Fraction.getFraction(8, 1),
			Optional.of(Component.translatable("item.storagesacks.rock_sack.emptydescription")));
	StorageSackContents MINING_SACK = new StorageSackContents(Optional.of(ModItemTags.MINING_SACK_ACCEPTED), Fraction.getFraction(4, 1),
			Optional.of(Component.translatable("item.storagesacks.mining_sack.emptydescription")));
	StorageSackContents LUMBER_SACK = new StorageSackContents(Optional.of(ModItemTags.LUMBER_SACK_ACCEPTED), Fraction.getFraction(6, 1),
			Optional.of(Component.translatable("item.storagesacks.lumber_sack.emptydescription")));
	StorageSackContents POTION_SACK = new StorageSackContents(Optional.of(ModItemTags.POTION_SACK_ACCEPTED), Fraction.getFraction(4, 1),
			Optional.of(Component.translatable("item.storagesacks.potion_sack.emptydescription")));
	StorageSackContents SEED_SACK = new StorageSackContents(Optional.of(ModItemTags.SEED_SACK_ACCEPTED), Fraction.getFraction(4, 1),
			Optional.of(Component.translatable("item.storagesacks.seed_sack.emptydescription")));
}
