/*
 * Tests the client side of sacks: the tooltip image, scroll selection through a real container
 * screen, and the vanilla bundle model properties reading sacks. The tooltip checks look at what
 * GuiGraphics recorded, filtered by kind, rather than at pixels. The sacks come from the
 * StorageSackItemTest helpers, so the most recently inserted stack is entry 0.
 */
package red.jackf.storagesacks.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static red.jackf.storagesacks.item.StorageSackItemTest.contents;
import static red.jackf.storagesacks.item.StorageSackItemTest.sack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.item.properties.conditional.BundleHasSelectedItem;
import net.minecraft.client.renderer.item.properties.numeric.BundleFullness;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.BundleContents;

import org.junit.jupiter.api.Test;

import red.jackf.storagesacks.component.ModComponents;
import red.jackf.storagesacks.item.ModItems;
import red.jackf.storagesacks.item.StorageSackItem;

class StorageSacksClientTest {
    private final Minecraft client = new Minecraft();

    private GuiGraphics tooltip(ItemStack stack) {
        GuiGraphics graphics = new GuiGraphics();
        // Renders the tooltip text lines and the image together at the origin, the way a hovered
        // stack shows them, and returns the graphics so its recorded draws can be inspected.
        graphics.renderTooltip(client.font, stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL), stack.getTooltipImage(), 0, 0);
        return graphics;
    }

    /**
     * Returns the text of every recorded draw of one kind, such as "item", "string" or "fill", in
     * the order it was drawn.
     */
    private static List<String> drawn(GuiGraphics graphics, String kind) {
        return graphics.drawn.stream().filter(drawn -> drawn.kind().equals(kind)).map(GuiGraphics.Drawn::text).toList();
    }

    private static boolean placesRandomlyLine(ItemStack stack) {
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).contains(ModComponents.PLACES_RANDOMLY_TOOLTIP);
    }

    @Test
    void tooltipDrawsTheGridOrTheEmptyText() {
        // Takes fourteen different items from the registry, one of each, so every stack becomes
        // its own entry instead of merging with another.
        ItemStack[] fourteen = BuiltInRegistries.ITEM.keySet().stream().skip(1).limit(14)
                .map(id -> new ItemStack(BuiltInRegistries.ITEM.getValue(id), 1)).toArray(ItemStack[]::new);
        GuiGraphics full = tooltip(sack(ModItems.LARGE_SACK, fourteen));
        // Nine entries get cells and the other five collapse into the "+5" label. That label and
        // the name line are the only strings drawn.
        assertEquals(9, drawn(full, "item").size());
        assertEquals(List.of("Large Sack", "+5"), drawn(full, "string"));

        // An empty large sack draws its empty text under the name and no grid cells.
        assertEquals(List.of("Large Sack", "Holds two stacks of anything"), drawn(tooltip(new ItemStack(ModItems.LARGE_SACK)), "string"));

        assertTrue(placesRandomlyLine(new ItemStack(ModItems.BRICK_BUILDING_SACK)));
        // The places-randomly line appears only while the building sack is empty. It disappears
        // once the sack holds stone, and a rock sack never shows it, since it lacks the component.
        assertFalse(placesRandomlyLine(sack(ModItems.BRICK_BUILDING_SACK, new ItemStack(Items.STONE, 2))));
        assertFalse(placesRandomlyLine(new ItemStack(ModItems.STONE_ROCK_SACK)));
    }

    @Test
    void scrollingOverASackMovesItsSelection() {
        AbstractContainerMenu menu = new Player().containerMenu;
        ItemStack sack = sack(ModItems.LARGE_SACK, new ItemStack(Items.STONE), new ItemStack(Items.ANDESITE), new ItemStack(Items.GRANITE));
        menu.slots.get(0).set(sack);
        AbstractContainerScreen<AbstractContainerMenu> screen = new AbstractContainerScreen<>(menu) {};
        screen.init(client, 320, 240);
        screen.hover(menu.slots.get(0));
        // A negative scroll counts as scrolling down. With nothing selected it picks entry 0; the
        // next three steps go to 1, then 2, then wrap back to 0.
        screen.mouseScrolled(0, -1);
        assertEquals(0, contents(sack).getSelectedItemIndex());
        screen.mouseScrolled(0, -1);
        screen.mouseScrolled(0, -1);
        screen.mouseScrolled(0, -1);
        assertEquals(0, contents(sack).getSelectedItemIndex());
        // Scrolling up from entry 0 wraps around to the last entry, index 2 of three.
        screen.mouseScrolled(0, 1);
        assertEquals(2, contents(sack).getSelectedItemIndex());
        // The first fill is the selection highlight, which covers one whole 24 by 24 cell.
        assertEquals("24x24", drawn(tooltip(sack), "fill").getFirst());
        // Moving the hover off the slot resets the selection to -1.
        screen.hover(null);
        assertEquals(-1, contents(sack).getSelectedItemIndex());

        ItemStack single = sack(ModItems.LARGE_SACK, new ItemStack(Items.STONE));
        menu.slots.get(1).set(single);
        screen.hover(menu.slots.get(1));
        // With only one entry, every downward step lands on 0 again. The mouse action skips the
        // call when the target already is the selection, so the entry stays selected instead of
        // being toggled off.
        screen.mouseScrolled(0, -1);
        screen.mouseScrolled(0, -1);
        assertEquals(0, contents(single).getSelectedItemIndex());
    }

    @Test
    void modelPropertiesSeeSacksAndBundles() {
        ItemStack sack = sack(ModItems.LARGE_SACK, new ItemStack(Items.COBBLESTONE, 64));
        // Sixty-four cobblestone weigh 1 against the large sack's max of 2, which gives a fullness
        // of 0.5. No entry is selected yet.
        assertEquals(0.5f, new BundleFullness().get(sack));
        assertFalse(new BundleHasSelectedItem().get(sack));
        StorageSackItem.toggleSelectedItem(sack, 0);
        assertTrue(new BundleHasSelectedItem().get(sack));

        ItemStack bundle = new ItemStack(Items.BUNDLE);
        bundle.set(DataComponents.BUNDLE_CONTENTS, new BundleContents(List.of(new ItemStackTemplate(Items.STONE.builtInRegistryHolder(), 16, DataComponentPatch.EMPTY)), 0));
        // A vanilla bundle holding 16 stone weighs 16/64 of its capacity, which is 0.25. Its
        // selected index of 0 counts as having a selection.
        assertEquals(0.25f, new BundleFullness().get(bundle));
        assertTrue(new BundleHasSelectedItem().get(bundle));
        assertFalse(new BundleHasSelectedItem().get(new ItemStack(Items.BUNDLE)));
    }
}
