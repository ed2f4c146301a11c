/*
 * Holds a sack's item list, tag filter, capacity and selected entry as an immutable data
 * component, with the nested Mutable builder doing every insertion and removal. Entries are large
 * templates whose counts may exceed a normal stack, and weight is derived by expanding them into
 * normal stacks and summing vanilla bundle weights, cached on first use. Callers take toMutable(),
 * change the builder, then call toImmutable() to get a new value, so the outer object is never
 * modified. Neither codec stores the selection, so decoded contents always have selection -1.
 */
package red.jackf.storagesacks.component;

import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.component.BundleContents;

import org.apache.commons.lang3.math.Fraction;
import org.jspecify.annotations.Nullable;

import red.jackf.storagesacks.mixin.BundleContentsAccessor;
import red.jackf.storagesacks.utils.LargeItemStack;
import red.jackf.storagesacks.utils.LargeItemStackTemplate;
import red.jackf.storagesacks.utils.ModCodecs;

/**
 * Analogous to the {@link net.minecraft.world.item.component.BundleContents} class, but with added functionality.
 * Also use the {@link Mutable} class as a builder.
 */
public class StorageSackContents implements TooltipComponent {
	/**
	 * The items field is required, while predicate and emptyText may be absent and decode as empty
	 * Optionals.
	 */
	public static final Codec<StorageSackContents> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
			TagKey.codec(Registries.ITEM)
					.optionalFieldOf("predicate").forGetter(c -> c.predicate),
			ModCodecs.POSITIVE_FRACTION.fieldOf("max_weight").forGetter(c -> c.maxWeight),
			ComponentSerialization.CODEC.optionalFieldOf("emptyText").forGetter(c -> c.emptyText),
			LargeItemStackTemplate.CODEC.listOf().fieldOf("items").forGetter(c -> c.items)
	).apply(instance, StorageSackContents::new));

	public static final StreamCodec<RegistryFriendlyByteBuf, StorageSackContents> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.optional(TagKey.streamCodec(Registries.ITEM)), c -> c.predicate,
			ByteBufCodecs.fromCodec(ModCodecs.POSITIVE_FRACTION), c -> c.maxWeight,
			ComponentSerialization.OPTIONAL_STREAM_CODEC, c -> c.emptyText,
			LargeItemStackTemplate.STREAM_CODEC.apply(ByteBufCodecs.list()), c -> c.items,
			StorageSackContents::new
	);

	private final Optional<TagKey<Item>> predicate;
	private final Fraction maxWeight;
	private final Optional<Component> emptyText;
	private final List<LargeItemStackTemplate> items;
	/**
	 * Index into items of the selected entry, or -1 for no selection.
	 */
	private final int selectedItem;
	/**
	 * Memoized total weight; an error result means it could not be computed, in which case Mutable
	 * starts from an empty list.
	 */
	private final Supplier<DataResult<Fraction>> weight;

	public StorageSackContents(Optional<TagKey<Item>> predicate, Fraction maxWeight, Optional<Component> emptyText, List<LargeItemStackTemplate> items, int selectedItem) {
		this.predicate = predicate;
		this.maxWeight = maxWeight;
		this.emptyText = emptyText;
		this.items = items;
		this.selectedItem = selectedItem;
		// Computed lazily and only once: each large template is expanded into normal-sized stacks
		// so the vanilla list-based weight computation can be reused unchanged.
		this.weight = Suppliers.memoize(() -> BundleContentsAccessor.invokeComputeContentWeight(
				// no vanilla method for computing the weight of a stream here :(
				this.items
						.stream()
						.flatMap(LargeItemStackTemplate::createNormalSizedStackList)
						.toList()
		));
	}

	public StorageSackContents(Optional<TagKey<Item>> predicate, Fraction maxWeight, Optional<Component> emptyText, List<LargeItemStackTemplate> items) {
		this(predicate, maxWeight, emptyText, items, -1);
	}

	public StorageSackContents(Optional<TagKey<Item>> predicate, Fraction maxWeight, Optional<Component> emptyText) {
		this(predicate, maxWeight, emptyText, List.of());
	}

	/**
	 * @param stack The stack to check against, typically comes from a slot
	 * @return if the stack matches the rules for going in this sack
	 */
	public boolean canItemBeInThis(ItemStack stack) {
		// All three checks must pass: the stack exposes no Fabric item Storage, vanilla allows it
		// in a bundle, and, if a tag filter is set, the item is in that tag; with no filter only
		// the first two apply.
		return ItemStorage.ITEM.find(stack, ContainerItemContext.withConstant(stack)) == null &&
				BundleContents.canItemBeInBundle(stack) &&
				(predicate.isEmpty() || stack.is(predicate.orElseThrow()));
	}

	/**
	 * Chooses how many stacks fit a grid of rows of four. Above 12 stacks one of the 12 cells is
	 * held back, then the count is trimmed so the last row is full. For 14 stacks: 11 available,
	 * 14 % 4 = 2 leaves 2 empty, so min(14, 9) = 9. For 5 stacks: min(5, 12 - 3) = 5.
	 */
	public int getNumberOfItemsToShow() {
		int numberOfItemStacks = this.size();
		int availableItemsToShow = numberOfItemStacks > 12 ? 11 : 12;
		int itemsOnNonFullRow = numberOfItemStacks % 4;
		int emptySpaceOnNonFullRow = itemsOnNonFullRow == 0 ? 0 : 4 - itemsOnNonFullRow;
		return Math.min(numberOfItemStacks, availableItemsToShow - emptySpaceOnNonFullRow);
	}

	/**
	 * @return A stream of copies of all ItemStacks this contains
	 */
	public Stream<ItemStack> itemCopyStream() {
		// Each call builds fresh ItemStacks from the templates, so callers may change them without
		// affecting this component.
		return this.items.stream()
				.flatMap(LargeItemStackTemplate::createNormalSizedStackList)
				.map(ItemStackTemplate::create);
	}

	public List<LargeItemStackTemplate> getItems() { return this.items; }

	public int size() {
		return this.items.size();
	}

	public DataResult<Fraction> weight() {
		return this.weight.get();
	}

	public Fraction getMaxWeight() {
		return this.maxWeight;
	}

	public Optional<Component> getEmptyText() {
		return this.emptyText;
	}

	public Optional<TagKey<Item>> getPredicate() {
		return this.predicate;
	}

	public boolean isEmpty() {
		return this.items.isEmpty();
	}

	public int getSelectedItemIndex() {
		return this.selectedItem;
	}

	@Nullable
	public LargeItemStackTemplate getSelectedItem() {
		// -1 yields null; any other value is used directly as a list index.
		return this.selectedItem == -1 ? null : this.items.get(this.selectedItem);
	}

	/**
	 * @return a {@link Mutable} copy of this object, for use as a builder.
	 */
	public Mutable toMutable() {
		return new Mutable(this);
	}

	@Override
	public boolean equals(Object o) {
		// Only predicate, capacity and items are compared, here and in hashCode; emptyText and the
		// selected index are ignored.
		if (o == null || this.getClass() != o.getClass())
			return false;

		StorageSackContents that = (StorageSackContents)o;
		return Objects.equals(this.predicate, that.predicate)
				&& Objects.equals(this.maxWeight, that.maxWeight)
				&& Objects.equals(this.items, that.items);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.predicate, this.maxWeight, this.items);
	}

	@Override
	public String toString() {
		return "AdvancedBundleContents{" +
				"items=" + this.items +
				", maxWeight=" + this.maxWeight +
				", predicate=" + this.predicate +
				'}';
	}

	/**
	 * Keeps the filter, capacity and empty text but drops the items, the weight and the selection.
	 */
	public StorageSackContents asEmpty() {
		Mutable mutable = this.toMutable();
		mutable.clearItems();
		return mutable.toImmutable();
	}

	/**
	 * <p>A mutable builder for {@link StorageSackContents}.</p>
	 */
	public class Mutable {
		private final Optional<TagKey<Item>> predicate;
		private final Fraction maxWeight;
		private final Optional<Component> emptyText;
		private final List<LargeItemStack> items;
		private int selectedItem;
		private Fraction weight;

		/**
		 * Copies each template into a mutable LargeItemStack. If the stored weight fails to
		 * compute, the items are discarded and the builder starts empty with weight zero and no
		 * selection.
		 */
		private Mutable(final StorageSackContents contents) {
			DataResult<Fraction> currentWeight = contents.weight.get();
			if (currentWeight.isError()) {
				this.items = new ArrayList<>();
				this.weight = Fraction.ZERO;
				this.selectedItem = -1;
			} else {
				this.items = new ArrayList<>(contents.items.size());
				contents.items.forEach(i -> this.items.add(i.create()));
				this.weight = currentWeight.getOrThrow();
				this.selectedItem = contents.selectedItem;
			}

			this.predicate = contents.predicate;
			this.maxWeight = contents.maxWeight;
			this.emptyText = contents.emptyText;
		}

		/**
		 * Remove all items from this builder
		 */
		public Mutable clearItems() {
			// Weight and selection are reset together so the running total stays consistent with
			// the now-empty list.
			this.items.clear();
			this.weight = Fraction.ZERO;
			this.selectedItem = -1;
			return this;
		}

		/**
		 * Linear search returning the first entry that matches the given stack, or -1 when none
		 * does.
		 */
		private int findStackIndex(ItemStack itemsToAdd) {
			for (int i = 0; i < this.items.size(); ++i) {
				if (this.items.get(i).matches(itemsToAdd)) return i;
			}

			return -1;
		}

		/**
		 * Number of items of this weight that still fit: with capacity 1, current weight 3/4 and
		 * item weight 1/64, (1/4)/(1/64) = 16. intValue truncates, and the max with 0 keeps the
		 * result from going negative when the sack is over capacity.
		 */
		private int getMaxAmountToAdd(Fraction itemWeight) {
			Fraction remainingWeight = this.maxWeight.subtract(this.weight);
			return Math.max(remainingWeight.divideBy(itemWeight).intValue(), 0);
		}

		/**
		 * Attempt to insert as many items into this sack as possible, and shrinks them from {@code itemsToAdd}.
		 * @return number of items inserted
		 */
		public int tryInsert(ItemStack itemsToAdd) {
			// Returns before any state change when the filter rejects the stack.
			if (!canItemBeInThis(itemsToAdd)) return 0;

			DataResult<Fraction> maybeItemWeight = BundleContentsAccessor.invokeGetWeight(itemsToAdd);
			if (maybeItemWeight.isError()) return 0;

			Fraction itemWeight = maybeItemWeight.getOrThrow();
			// Capped by both what the stack holds and the remaining capacity; zero leaves
			// everything unchanged.
			int amountToAdd = Math.min(itemsToAdd.getCount(), this.getMaxAmountToAdd(itemWeight));
			if (amountToAdd == 0) return 0;

			// The weight grows by itemWeight × amountToAdd, so 16 items at 1/64 add 1/4.
			this.weight = this.weight.add(itemWeight.multiplyBy(Fraction.getFraction(amountToAdd, 1)));

			// Non-stackable items never merge, so each one gets its own entry.
			int stackIndex = itemsToAdd.isStackable() ? this.findStackIndex(itemsToAdd) : -1;
			if (stackIndex != -1) {
				// A matching entry is taken out and re-added at the front with the summed count,
				// so after any successful insert the touched entry sits at index 0.
				LargeItemStack removedStack = this.items.remove(stackIndex);
				LargeItemStack mergedStack = removedStack.withCount(removedStack.count() + amountToAdd);
				itemsToAdd.shrink(amountToAdd);
				this.items.addFirst(mergedStack);
			} else {
				// split shrinks itemsToAdd by amountToAdd and returns the taken part, which
				// becomes a new front entry.
				ItemStack baseSplit = itemsToAdd.split(amountToAdd);
				this.items.addFirst(LargeItemStack.from(baseSplit));
			}

			return amountToAdd;
		}

		/**
		 * Attempt to remove up to the provided stack's count of matching items from this sack. The provided stack
		 * will not be modified.
		 * @return number of items removed
		 */
		public int tryRemove(ItemStack toRemove) {
			// The removed amount is capped by the stored count, and the weight is reduced using
			// the given stack's own per-item weight.
			int stackIndex = this.findStackIndex(toRemove);
			if (stackIndex == -1) return 0;

			LargeItemStack sackStack = this.items.get(stackIndex);
			int removeCount = Math.min(sackStack.count(), toRemove.count());
			if (removeCount <= 0) return 0;
			DataResult<Fraction> maybeItemWeight = BundleContentsAccessor.invokeGetWeight(toRemove);
			if (maybeItemWeight.isError()) return 0;

			LargeItemStack updatedSackStack = sackStack.withCount(sackStack.count() - removeCount);
			if (updatedSackStack.isEmpty()) {
				this.items.remove(stackIndex);
				// Later entries shift one left; a drained selected entry clears the selection.
				this.selectedItem = this.selectedItem == stackIndex ? -1 : this.selectedItem > stackIndex ? this.selectedItem - 1 : this.selectedItem;
			} else {
				this.items.set(stackIndex, updatedSackStack);
			}

			// Mirrors tryInsert: the weight drops by per-item weight × removeCount.
			this.weight = this.weight.subtract(maybeItemWeight.getOrThrow().multiplyBy(Fraction.getFraction(removeCount, 1)));
			return removeCount;
		}

		/**
		 * Try and insert items from a clicked slot, taking at most as many as fit in this sack. If the stack can't
		 * be inserted in to this, the slot isn't changed.
		 * @return number of items inserted
		 */
		public int tryTakeFromSlot(Slot slot, Player player) {
			// Weight is checked on the slot's stack before anything is taken. maxAmount limits
			// safeTake, and the taken stack then goes through tryInsert, which checks capacity
			// again.
			ItemStack other = slot.getItem();
			DataResult<Fraction> itemWeight = BundleContentsAccessor.invokeGetWeight(other);
			if (itemWeight.isError())
				return 0;
			int maxAmount = this.getMaxAmountToAdd(itemWeight.getOrThrow());
			return StorageSackContents.this.canItemBeInThis(other) ? this.tryInsert(slot.safeTake(other.getCount(), maxAmount, player)) : 0;
		}

		/**
		 * Passing the current index, or any index outside the list, sets -1, so
		 * toggleSelectedItem(-1) always clears. With 3 items, 2 selects entry 2, and calling 2
		 * again or 5 clears it.
		 */
		public void toggleSelectedItem(int selectedItem) {
			// if already selected, then deselect. If not selected, then select as long as its valid.
			this.selectedItem = this.selectedItem == selectedItem ? -1
					: this.indexIsOutsideAllowedBounds(selectedItem) ? -1
					: selectedItem;
		}

		private boolean indexIsOutsideAllowedBounds(int selectedItem) {
			return selectedItem < 0 || selectedItem >= this.items.size();
		}

		@Nullable
		public ItemStack removeOne() {
			if (this.items.isEmpty()) {
				return null;
			} else {
				int removeIndex = this.indexIsOutsideAllowedBounds(this.selectedItem) ? 0 : this.selectedItem;
				LargeItemStack storedStack = this.items.remove(removeIndex);
				ItemStack resultStack;
				// If an entry holds more than the item's max stack size (1 when that component is
				// absent), it hands out one full normal stack and keeps count minus that stack's
				// count. Otherwise the whole entry is returned and nothing is kept.
				if (storedStack.count() > storedStack.getOrDefault(DataComponents.MAX_STACK_SIZE, 1)) {
					resultStack = storedStack.createFullNormalStack();
					storedStack = storedStack.withCount(storedStack.count() - resultStack.getCount());
				} else {
					resultStack = storedStack.createNormalStack(storedStack.count());
					storedStack = LargeItemStack.EMPTY;
				}

				// getOrThrow throws if the returned stack's weight can't be computed.
				this.weight = this.weight.subtract(BundleContentsAccessor.invokeGetWeight(resultStack).getOrThrow().multiplyBy(Fraction.getFraction(resultStack.getCount(), 1)));
				// A drained entry clears the selection through toggleSelectedItem(-1); a remainder
				// goes back at the front.
				if (storedStack.isEmpty()) {
					this.toggleSelectedItem(-1);
				} else {
					this.items.addFirst(storedStack);
				}

				return resultStack;
			}
		}

		public Fraction weight() {
			return this.weight;
		}

		/**
		 * Converts this mutable class into a new immutable {@link StorageSackContents} object.
		 */
		public StorageSackContents toImmutable() {
			// fromNonEmptyStack receives only non-empty entries, since tryRemove and removeOne
			// drop an entry as soon as its count reaches zero.
			ImmutableList.Builder<LargeItemStackTemplate> builder = ImmutableList.builder();
			for (LargeItemStack item : this.items) {
				builder.add(LargeItemStackTemplate.fromNonEmptyStack(item));
			}

			return new StorageSackContents(this.predicate, this.maxWeight, this.emptyText, builder.build(), this.selectedItem);
		}
	}
}
