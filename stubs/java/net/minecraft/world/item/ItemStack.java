// Stand-in for Minecraft's ItemStack: an item, a count and components set over the item's defaults.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Tooltip lines hold only the item's name and what the callbacks add, unlike Minecraft, which also
 * styles the name by rarity and adds lines for components such as lore and enchantments.
 */
public final class ItemStack implements ItemInstance {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> patch = new LinkedHashMap<>();

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    @Override
    public int count() { return isEmpty() ? 0 : count; }

    public int getCount() { return count(); }

    public void grow(int amount) { count += amount; }

    public void shrink(int amount) { count -= amount; }

    public boolean isEmpty() { return this == EMPTY || item == Items.AIR || count <= 0; }

    public boolean is(Item item) { return getItem() == item; }

    public boolean is(TagKey<Item> tag) { return tag.values().contains(BuiltInRegistries.ITEM.getKey(getItem())); }

    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

    public boolean isStackable() { return getMaxStackSize() > 1; }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = new ItemStack(getItem(), count);
        copy.patch.putAll(patch);
        return copy;
    }

    /** Takes up to {@code amount} items off this stack into a new one. */
    public ItemStack split(int amount) {
        int taken = Math.min(amount, count());
        ItemStack result = copyWithCount(taken);
        shrink(taken);
        return result;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && a.patch.equals(b.patch); }

    public DataComponentPatch getComponentsPatch() { return patch.isEmpty() ? DataComponentPatch.EMPTY : new DataComponentPatch(Map.copyOf(patch)); }

    public void applyComponents(DataComponentPatch components) { patch.putAll(components.map()); }

    @Override
    public <T> T get(DataComponentType<? extends T> type) { return getComponentsPatch().get(getItem().components(), type); }

    public <T> void set(DataComponentType<T> type, T value) { patch.put(type, value); }

    public boolean has(DataComponentType<?> type) { return get(type) != null; }

    public boolean overrideStackedOnOther(Slot slot, ClickAction action, Player player) {
        return getItem().overrideStackedOnOther(this, slot, action, player);
    }

    public boolean overrideOtherStackedOnMe(ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess carriedItem) {
        return getItem().overrideOtherStackedOnMe(this, other, slot, action, player, carriedItem);
    }

    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }

    public Optional<TooltipComponent> getTooltipImage() { return getItem().getTooltipImage(this); }

    /** The item's name, then what the tooltip callbacks add. */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(Component.translatable(getItem().getDescriptionId())));
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, flag, lines);
        return lines;
    }

    @Override
    public String toString() { return count() + " " + getItem() + (patch.isEmpty() ? "" : " " + patch); }

}
