// Stand-in for Minecraft's Item: properties, default components and the hooks the game calls.
package net.minecraft.world.item;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Properties start with only a max stack size of 64, unlike Minecraft, which also gives every item
 * other default components such as common rarity, empty lore and no enchantments.
 */
public class Item {
    public static final Codec<Holder<Item>> CODEC = Identifier.CODEC.comapFlatMap(id -> {
        Item item = BuiltInRegistries.ITEM.getValue(id);
        return item == null ? DataResult.error(() -> "Unknown item: " + id) : DataResult.success(item.builtInRegistryHolder());
    }, holder -> BuiltInRegistries.ITEM.getKey(holder.value()));
    public static final StreamCodec<RegistryFriendlyByteBuf, Holder<Item>> STREAM_CODEC = StreamCodec.of(
            (buf, holder) -> buf.writeVarInt(BuiltInRegistries.ITEM.getId(holder.value())),
            buf -> BuiltInRegistries.ITEM.byId(buf.readVarInt()).builtInRegistryHolder());

    private final Holder<Item> holder = new Holder<>(this);
    private final DataComponentMap components;
    private final String descriptionId;

    public Item(Properties properties) {
        this.components = new DataComponentMap(Map.copyOf(properties.components));
        this.descriptionId = "item." + properties.id.location().namespace() + "." + properties.id.location().path();
    }

    public Holder<Item> builtInRegistryHolder() { return holder; }

    public DataComponentMap components() { return components; }

    public String getDescriptionId() { return descriptionId; }

    /** Called when this item, carried on the cursor, is clicked on a slot; true when it handled the click. */
    public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction action, Player player) { return false; }

    /** Called when a slot holding this item is clicked; true when it handled the click. */
    public boolean overrideOtherStackedOnMe(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess carriedItem) {
        return false;
    }

    public Optional<TooltipComponent> getTooltipImage(ItemStack stack) { return Optional.empty(); }

    public void onDestroyed(ItemEntity itemEntity) {}

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));
        private ResourceKey<Item> id;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties stacksTo(int maxStackSize) { return component(DataComponents.MAX_STACK_SIZE, maxStackSize); }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties fireResistant() { return component(DataComponents.DAMAGE_RESISTANT, Unit.INSTANCE); }

        public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }
    }
}
