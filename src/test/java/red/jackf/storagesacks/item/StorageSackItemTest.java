/*
 * Tests the sack item in a player's container menu, when its item entity is destroyed, and when it
 * is used on a block. Clicks go through menu.clicked, where button 0 is a left click and 1 is a
 * right click, so the item's stacked-on overrides run the way an inventory click would run them.
 * Placement tests use a fixed clicked position and compare results across fresh levels. The public
 * contents and sack helpers also build and read sacks for the other client and transfer tests.
 */
package red.jackf.storagesacks.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

import red.jackf.storagesacks.component.ModComponents;
import red.jackf.storagesacks.component.StorageSackContents;

public class StorageSackItemTest {
    private final Player player = new Player();
    private final AbstractContainerMenu menu = player.containerMenu;

    /**
     * Returns null for a stack that has no contents component.
     */
    public static StorageSackContents contents(ItemStack sack) {
        return sack.get(ModComponents.STORAGE_SACK_CONTENTS);
    }

    /** A sack holding the given stacks; the last inserted is listed first. */
    public static ItemStack sack(Item sackItem, ItemStack... stacks) {
        ItemStack sack = new ItemStack(sackItem);
        StorageSackContents.Mutable mutable = contents(sack).toMutable();
        // Any part that tryInsert does not take stays in the passed stack and is dropped, so the
        // sack's filter and weight cap limit what the helper can put in.
        for (ItemStack stack : stacks) mutable.tryInsert(stack);
        sack.set(ModComponents.STORAGE_SACK_CONTENTS, mutable.toImmutable());
        return sack;
    }

    private static void assertStack(Item item, int count, ItemStack stack) {
        assertEquals(item, stack.getItem());
        assertEquals(count, stack.getCount());
    }

    private ItemStack slot(int index) {
        return menu.slots.get(index).getItem();
    }

    @Test
    void carriedSackTakesWhatItAcceptsAndGivesAStackBack() {
        menu.slots.get(0).set(new ItemStack(Items.COBBLESTONE, 64));
        menu.slots.get(1).set(new ItemStack(Items.IRON_INGOT, 10));
        menu.setCarried(new ItemStack(ModItems.STONE_ROCK_SACK));
        // A left click on slot 0 with the rock sack carried takes all 64 cobblestone. The iron
        // ingots in slot 1 are refused and stay where they are.
        menu.clicked(0, 0, player);
        menu.clicked(1, 0, player);
        assertTrue(slot(0).isEmpty());
        assertStack(Items.IRON_INGOT, 10, slot(1));
        assertEquals(64, contents(menu.getCarried()).getItems().getFirst().count());

        // A right click on the empty slot 2 puts the only entry back as one stack, which empties
        // the sack.
        menu.clicked(2, 1, player);
        assertStack(Items.COBBLESTONE, 64, slot(2));
        assertTrue(contents(menu.getCarried()).isEmpty());
    }

    @Test
    void weightCapAndWhatComesOutFirst() {
        for (int i = 0; i < 3; i++) menu.slots.get(i).set(new ItemStack(Items.COBBLESTONE, 64));
        menu.setCarried(new ItemStack(ModItems.LARGE_SACK));
        // The large sack's max weight of 2 takes two full stacks. The third click finds no room,
        // so slot 2 keeps its 64.
        for (int i = 0; i < 3; i++) menu.clicked(i, 0, player);
        assertEquals(128, contents(menu.getCarried()).getItems().getFirst().count());
        assertStack(Items.COBBLESTONE, 64, slot(2));

        menu.setCarried(sack(ModItems.STONE_ROCK_SACK, new ItemStack(Items.COBBLESTONE, 150)));
        // One right click puts out at most one normal stack: 64 of the 150, leaving 86 in the
        // sack.
        menu.clicked(3, 1, player);
        assertStack(Items.COBBLESTONE, 64, slot(3));
        assertEquals(86, contents(menu.getCarried()).getItems().getFirst().count());

        // Stone goes in last, so it sits at index 0 and cobblestone at index 1. With index 1
        // selected, the right click removes the selected cobblestone instead of the first entry.
        ItemStack selected = sack(ModItems.STONE_ROCK_SACK, new ItemStack(Items.COBBLESTONE, 20), new ItemStack(Items.STONE, 10));
        StorageSackItem.toggleSelectedItem(selected, 1);
        menu.setCarried(selected);
        menu.clicked(4, 1, player);
        assertStack(Items.COBBLESTONE, 20, slot(4));
        assertEquals(List.of(Items.STONE), contents(selected).getItems().stream().map(entry -> entry.item().value()).toList());
    }

    @Test
    void clicksOnASackInASlot() {
        menu.slots.get(0).set(new ItemStack(ModItems.LARGE_SACK));
        menu.setCarried(new ItemStack(Items.COBBLESTONE, 64));
        // A left click on the sack with a carried stack inserts it. The 64 cobblestone weigh 1,
        // which leaves room for 64 of the 70 stone, so 6 stay on the cursor.
        menu.clicked(0, 0, player);
        menu.setCarried(new ItemStack(Items.STONE, 70));
        menu.clicked(0, 0, player);
        assertStack(Items.STONE, 6, menu.getCarried());
        assertEquals(ModItems.LARGE_SACK, slot(0).getItem());

        menu.setCarried(ItemStack.EMPTY);
        // A right click with an empty cursor takes out the first entry, which is the stone added
        // last, and leaves the cobblestone inside.
        menu.clicked(0, 1, player);
        assertStack(Items.STONE, 64, menu.getCarried());
        assertStack(Items.COBBLESTONE, 64, contents(slot(0)).getItems().getFirst().create().createLargestStack());
    }

    @Test
    void destroyedSackDropsItsContents() {
        Level level = new Level();
        ItemStack sack = sack(ModItems.STONE_ROCK_SACK, new ItemStack(Items.COBBLESTONE, 20), new ItemStack(Items.STONE, 10));
        ItemEntity entity = new ItemEntity(level, 1, 2, 3, sack);
        level.addFreshEntity(entity);
        // Killing the entity runs onDestroyed. That drops one entity per entry in list order, with
        // the most recent insert first, while the sack's own entity is removed.
        entity.kill();

        assertEquals(2, level.entities.size());
        assertStack(Items.STONE, 10, level.entities.get(0).getItem());
        assertStack(Items.COBBLESTONE, 20, level.entities.get(1).getItem());
        // The drops spawn at the sack entity's position; it was created with z = 3.
        assertEquals(3, level.entities.get(1).getZ());
        assertTrue(contents(sack).isEmpty());
        // Emptying the sack clears its items but keeps its predicate, so it still accepts the same
        // items.
        assertEquals(ModItemTags.ROCK_SACK_ACCEPTED, contents(sack).getPredicate().orElseThrow());
    }

    /**
     * This fixed position seeds the random pick, so two levels clicked here make the same choice.
     */
    private static final BlockPos CLICKED = new BlockPos(4, 64, -2);

    private static InteractionResult use(ItemStack sack, Level level, BlockPos pos) {
        return sack.useOn(new UseOnContext(level, new Player(), InteractionHand.MAIN_HAND, sack, new BlockHitResult(pos, Direction.UP)));
    }

    private static int count(ItemStack sack) {
        return contents(sack).getItems().stream().mapToInt(entry -> entry.count()).sum();
    }

    @Test
    void buildingSackPlacesARandomBlockItHolds() {
        Level level = new Level();
        ItemStack sack = sack(ModItems.BRICK_BUILDING_SACK, new ItemStack(Items.STONE, 5), new ItemStack(Items.ANDESITE, 5));
        // Either block may be chosen. It is placed on the UP face of the clicked block, and
        // exactly one of its item leaves the sack, taking 10 down to 9.
        assertEquals(InteractionResult.SUCCESS, use(sack, level, CLICKED));
        Block placed = level.getBlock(CLICKED.relative(Direction.UP));
        assertTrue(List.of("stone", "andesite").contains(placed.name()));
        assertEquals(9, count(sack));
        assertEquals(4, contents(sack).getItems().stream().filter(entry -> entry.item().value().toString().endsWith(placed.name())).findFirst().orElseThrow().count());

        Level other = new Level();
        // A new level and a new sack with the same contents, clicked at the same position, place
        // the same block.
        use(sack(ModItems.BRICK_BUILDING_SACK, new ItemStack(Items.STONE, 5), new ItemStack(Items.ANDESITE, 5)), other, CLICKED);
        assertEquals(placed, other.getBlock(CLICKED.relative(Direction.UP)));

        // Iron ingots are not block items, so the single stone is the only candidate. Placing it
        // removes the stone entry, and the selection still names the iron entry afterwards.
        ItemStack selected = sack(ModItems.BRICK_BUILDING_SACK, new ItemStack(Items.IRON_INGOT, 5), new ItemStack(Items.STONE, 1));
        StorageSackItem.toggleSelectedItem(selected, 1);
        use(selected, new Level(), CLICKED);
        assertEquals(Items.IRON_INGOT, StorageSackItem.getSelectedItem(selected).item().value());
    }

    @Test
    void placingNeedsTheComponentABlockAndRoom() {
        Level level = new Level();
        ItemStack ingots = sack(ModItems.BRICK_BUILDING_SACK, new ItemStack(Items.IRON_INGOT, 5));
        // A sack with no block items falls back to plain item use and passes without placing
        // anything.
        assertEquals(InteractionResult.PASS, use(ingots, level, CLICKED));
        ItemStack rocks = sack(ModItems.STONE_ROCK_SACK, new ItemStack(Items.STONE, 5));
        // A rock sack lacks the places-randomly component, so it also just passes and keeps all
        // five stone.
        assertEquals(InteractionResult.PASS, use(rocks, level, CLICKED));
        assertTrue(level.blocks.isEmpty());
        assertEquals(5, count(ingots));
        assertEquals(5, count(rocks));

        level.setBlock(CLICKED.relative(Direction.UP), new Block("dirt"));
        ItemStack carrots = sack(ModItems.WHEAT_SEED_SACK, new ItemStack(Items.CARROT, 5));
        // Carrots count as block items here, so placement is attempted. The occupied space makes
        // it fail, the dirt stays, and no carrot leaves the sack.
        assertEquals(InteractionResult.FAIL, use(carrots, level, CLICKED));
        assertEquals(new Block("dirt"), level.getBlock(CLICKED.relative(Direction.UP)));
        assertEquals(5, count(carrots));
    }
}
