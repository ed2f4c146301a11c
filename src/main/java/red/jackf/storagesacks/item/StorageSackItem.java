package red.jackf.storagesacks.item;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.apache.commons.lang3.math.Fraction;
import org.jspecify.annotations.Nullable;

import red.jackf.storagesacks.component.ModComponents;
import red.jackf.storagesacks.component.StorageSackContents;
import red.jackf.storagesacks.mixin.UseOnContextAccessor;
import red.jackf.storagesacks.utils.FudgedRandom;
import red.jackf.storagesacks.utils.LargeItemStackTemplate;

/**
 * A sack item; its contents live in the {@link ModComponents#STORAGE_SACK_CONTENTS} component, and every change goes
 * through {@link StorageSackContents.Mutable} and is written back to it.
 */
public class StorageSackItem extends Item {
    public StorageSackItem(Properties properties) {
        super(properties);
    }

    /**
     * Weight over max weight, for the bundle fullness model property; 0 without contents or when the weight fails.
     */
    public static float getFullnessFactor(ItemStack stack) {
        StorageSackContents contents = stack.get(ModComponents.STORAGE_SACK_CONTENTS);
        if (contents == null) return 0;
        DataResult<Fraction> weight = contents.weight();
        // 64 cobblestone weighs 1, which in a sack with max weight 2 gives 0.5.
        return weight.isError() ? 0 : weight.getOrThrow().divideBy(contents.getMaxWeight()).floatValue();
    }

    @Nullable
    public static LargeItemStackTemplate getSelectedItem(ItemStack stack) {
        StorageSackContents contents = stack.get(ModComponents.STORAGE_SACK_CONTENTS);
        return contents == null ? null : contents.getSelectedItem();
    }

    public static void toggleSelectedItem(ItemStack stack, int selectedItem) {
        StorageSackContents contents = stack.get(ModComponents.STORAGE_SACK_CONTENTS);
        // Stacks without the component are left unchanged.
        if (contents == null) return;
        StorageSackContents.Mutable mutable = contents.toMutable();
        mutable.toggleSelectedItem(selectedItem);
        // The component is replaced with a new value; changes to the mutable copy have no effect
        // until written back.
        stack.set(ModComponents.STORAGE_SACK_CONTENTS, mutable.toImmutable());
    }

    /**
     * The sack is carried and clicked on a slot: a left click takes what the sack accepts from the slot, a right click
     * on an empty slot puts one stack from the sack in it.
     */
    @Override
    public boolean overrideStackedOnOther(ItemStack sack, Slot slot, ClickAction action, Player player) {
        StorageSackContents contents = sack.get(ModComponents.STORAGE_SACK_CONTENTS);
        if (contents == null) return false;
        StorageSackContents.Mutable mutable = contents.toMutable();
        // Every other click and slot combination returns false before anything is written, leaving
        // the click to the default handling.
        if (action == ClickAction.PRIMARY && slot.hasItem()) {
            mutable.tryTakeFromSlot(slot, player);
        } else if (action == ClickAction.SECONDARY && !slot.hasItem()) {
            ItemStack removed = mutable.removeOne();
            // safeInsert returns what the slot did not take, and it goes back into the sack so
            // nothing is lost.
            if (removed != null) mutable.tryInsert(slot.safeInsert(removed));
        } else {
            return false;
        }
        sack.set(ModComponents.STORAGE_SACK_CONTENTS, mutable.toImmutable());
        return true;
    }

    /**
     * The sack lies in the clicked slot: a left click with items puts what fits in, a right click with nothing carried
     * takes one stack out onto the cursor.
     */
    @Override
    public boolean overrideOtherStackedOnMe(ItemStack sack, ItemStack carried, Slot slot, ClickAction action, Player player, SlotAccess carriedItem) {
        StorageSackContents contents = sack.get(ModComponents.STORAGE_SACK_CONTENTS);
        if (contents == null) return false;
        StorageSackContents.Mutable mutable = contents.toMutable();
        if (action == ClickAction.PRIMARY && !carried.isEmpty()) {
            // The carried stack is shrunk by what went in; 70 stone into a sack with room for 64
            // leaves 6 carried.
            mutable.tryInsert(carried);
        } else if (action == ClickAction.SECONDARY && carried.isEmpty()) {
            ItemStack removed = mutable.removeOne();
            // removeOne gives null when nothing comes out, and then the cursor is left as it was.
            if (removed != null) carriedItem.set(removed);
        } else {
            return false;
        }
        sack.set(ModComponents.STORAGE_SACK_CONTENTS, mutable.toImmutable());
        return true;
    }

    @Override
    public Optional<TooltipComponent> getTooltipImage(ItemStack stack) {
        return Optional.ofNullable(stack.get(ModComponents.STORAGE_SACK_CONTENTS)).map(StorageSackTooltip::new);
    }

    /**
     * The destroyed sack keeps its filter and capacity, and its items drop where it was.
     */
    @Override
    public void onDestroyed(ItemEntity itemEntity) {
        ItemStack sack = itemEntity.getItem();
        StorageSackContents contents = sack.get(ModComponents.STORAGE_SACK_CONTENTS);
        if (contents == null) return;
        // The drops come from the contents read above, so the stack is emptied first; asEmpty
        // keeps the filter and capacity.
        sack.set(ModComponents.STORAGE_SACK_CONTENTS, contents.asEmpty());
        Level level = itemEntity.level();
        // Every drop spawns at the destroyed entity's position, in list order.
        contents.itemCopyStream().forEach(stack -> level.addFreshEntity(new ItemEntity(level, itemEntity.getX(), itemEntity.getY(), itemEntity.getZ(), stack)));
    }

    /**
     * A sack that places randomly uses one of its block items, picked by {@link FudgedRandom} from the clicked position
     * so client and server agree, and gives up that item if it was placed.
     */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        ItemStack sack = context.getItemInHand();
        StorageSackContents contents = sack.get(ModComponents.STORAGE_SACK_CONTENTS);
        // Sacks without contents or without the random placement component act like a plain item.
        if (contents == null || !sack.has(ModComponents.PLACES_RANDOMLY_FROM_SACK)) return super.useOn(context);

        List<Pair<LargeItemStackTemplate, Long>> candidates = new ArrayList<>();
        for (int i = 0; i < contents.size(); i++) {
            LargeItemStackTemplate entry = contents.getItems().get(i);
            // Each block entry is paired with its index in the full list.
            if (entry.item().value() instanceof BlockItem) candidates.add(Pair.of(entry, (long) i));
        }
        // Holding no block items gives the default result, which the tests expect to be PASS.
        if (candidates.isEmpty()) return super.useOn(context);

        Level level = context.getLevel();
        // The same clicked position picks the same entry, even in a different level.
        LargeItemStackTemplate picked = FudgedRandom.get(context.getClickedPos().asLong(), level.registryAccess(), candidates).getFirst();
        // A one-item copy is placed in place of the sack, so placement can only ever use up that
        // copy.
        ItemStack single = picked.create().createNormalStack(1);
        InteractionResult result = single.useOn(new UseOnContext(level, context.getPlayer(), context.getHand(), single,
                ((UseOnContextAccessor) context).invokeGetHitResult()));
        // The item comes out of the sack only when the copy was used up; a failed placement leaves
        // the contents as they were.
        if (single.isEmpty()) {
            StorageSackContents.Mutable mutable = contents.toMutable();
            // A selected entry that is not the placed one stays selected.
            mutable.tryRemove(picked.create().createNormalStack(1));
            sack.set(ModComponents.STORAGE_SACK_CONTENTS, mutable.toImmutable());
        }
        return result;
    }
}
