/*
 * A serialisable description of a LargeItemStack that holds the item as a registry holder. It
 * offers a data codec that accepts a full map or a bare item id, and a network codec. create turns
 * it into a live LargeItemStack, while createNormalSizedStackList splits its count into vanilla
 * templates no larger than the max stack size.
 */
package red.jackf.storagesacks.utils;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;

import org.jspecify.annotations.Nullable;

public record LargeItemStackTemplate(Holder<Item> item, int count, DataComponentPatch components) implements DataComponentGetter {
    /**
     * In the map form the count must be a positive int and defaults to 1, and components default
     * to the empty patch.
     */
    public static final MapCodec<LargeItemStackTemplate> MAP_CODEC = RecordCodecBuilder.mapCodec(
            i -> i.group(
                    Item.CODEC.fieldOf("id").forGetter(LargeItemStackTemplate::item),
                    ExtraCodecs.POSITIVE_INT.optionalFieldOf("count", 1).forGetter(LargeItemStackTemplate::count),
                    DataComponentPatch.CODEC.optionalFieldOf("components", DataComponentPatch.EMPTY).forGetter(LargeItemStackTemplate::components)
            ).apply(i, LargeItemStackTemplate::new)
    );

    /**
     * When decoding, the full map form is tried first and a bare item id is the fallback, which
     * becomes count 1 with no components; when encoding, the map form is written.
     */
    public static final Codec<LargeItemStackTemplate> CODEC = Codec.withAlternative(
            MAP_CODEC.codec(),
            Item.CODEC,
            item -> new LargeItemStackTemplate(item.value())
    );

    /**
     * On the network the item, the count as a var-int and the component patch are written in that
     * order and read back in that order into the canonical constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, LargeItemStackTemplate> STREAM_CODEC = StreamCodec.composite(
            Item.STREAM_CODEC,
            LargeItemStackTemplate::item,
            ByteBufCodecs.VAR_INT,
            LargeItemStackTemplate::count,
            DataComponentPatch.STREAM_CODEC,
            LargeItemStackTemplate::components,
            LargeItemStackTemplate::new
    );

    /**
     * Shorthand used by the bare-id codec path: count 1 and no components.
     */
    public LargeItemStackTemplate(Item item) {
        this(item.builtInRegistryHolder(), 1, DataComponentPatch.EMPTY);
    }

    /**
     * Empty stacks are refused because EMPTY has a null item and no holder to take.
     */
    public static LargeItemStackTemplate fromNonEmptyStack(LargeItemStack stack) {
        if (stack.isEmpty())
            throw new IllegalStateException("Stack must be non-empty");

        return new LargeItemStackTemplate(stack.item().builtInRegistryHolder(), stack.count(), stack.components());
    }

    public Stream<ItemStackTemplate> createNormalSizedStackList() {
        int remaining = this.count;
        int stackSize = this.getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
        // The ceiling division only sizes the list. Example: count 130 with max 64 gives 3 slots,
        // and the loop adds 64, 64 and 2 while remaining goes 130, 66, 2, -62. A count of 0 gives
        // an empty stream.
        var stacks = Mth.positiveCeilDiv(remaining, stackSize);
        var list = new ArrayList<ItemStackTemplate>(stacks);

        while (remaining > 0) {
            list.add(new ItemStackTemplate(this.item, Math.min(stackSize, remaining), this.components));
            remaining -= stackSize;
        }
        return list.stream();
    }

    public LargeItemStack create() {
        // The holder is resolved here, so this must run only once the item is bound in its
        // registry.
        return new LargeItemStack(this.item.value(), this.count, this.components);
    }

    @Override
    public <T> @Nullable T get(DataComponentType<? extends T> type) {
        return this.components.get(this.item.components(), type);
    }
}
