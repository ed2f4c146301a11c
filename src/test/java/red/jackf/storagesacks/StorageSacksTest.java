/*
 * Loads the mod once and checks everything it registers. It checks the sack items, each sack's
 * components, the creative tab order, and which sacks expose item storage to the transfer API. The
 * registered paths in the mod's namespace must equal the lower-cased names of the public Item
 * fields of ModItems, in the same order. Kinds of sack are told apart only by text in their paths,
 * such as "building" or "seed". The test ends by pinning the stone weight that the max weight
 * fractions are measured against.
 */
package red.jackf.storagesacks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

import org.apache.commons.lang3.math.Fraction;
import org.junit.jupiter.api.Test;

import red.jackf.storagesacks.component.ModComponents;
import red.jackf.storagesacks.component.StorageSackContents;
import red.jackf.storagesacks.item.ModCreativeTab;
import red.jackf.storagesacks.item.ModItemTags;
import red.jackf.storagesacks.item.ModItems;
import red.jackf.storagesacks.mixin.BundleContentsAccessor;

class StorageSacksTest {
    private static Item item(String path) {
        return BuiltInRegistries.ITEM.getValue(StorageSacks.id(path));
    }

    @Test
    void loadingRegistersTheSacksTheirPropertiesTabAndStorage() {
        // Reflects over the public Item fields and lower-cases their names to match registry
        // paths, so a LARGE_SACK field stands for large_sack.
        List<String> declared = Arrays.stream(ModItems.class.getFields()).filter(field -> field.getType() == Item.class)
                .map(field -> field.getName().toLowerCase()).toList();
        List<String> registered = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.namespace().equals(StorageSacks.MODID)).map(Identifier::path).toList();
        // There are thirty-seven sacks in total, and the creative tab below must list the same
        // number.
        assertEquals(37, registered.size());
        assertEquals(declared, registered);

        for (String path : registered) {
            ItemStack stack = new ItemStack(item(path));
            assertEquals(1, stack.getMaxStackSize(), path);
            assertNotNull(stack.get(ModComponents.STORAGE_SACK_CONTENTS), path);
            // Only these four sacks resist fire. The same four, and no others, carry uncommon
            // rarity; every other sack has no rarity component at all.
            boolean fireproof = List.of("obsidian_mining_sack", "nether_brick_building_sack", "crimson_lumber_sack", "warped_lumber_sack").contains(path);
            assertEquals(fireproof, stack.has(DataComponents.DAMAGE_RESISTANT), path);
            assertEquals(fireproof ? Rarity.UNCOMMON : null, stack.get(DataComponents.RARITY), path);
            // Whether a sack places randomly is tied to its path: building and seed sacks carry
            // the component, and every other kind lacks it.
            assertEquals(path.contains("building") || path.contains("seed"), stack.has(ModComponents.PLACES_RANDOMLY_FROM_SACK), path);
        }
        StorageSackContents rock = new ItemStack(item("stone_rock_sack")).get(ModComponents.STORAGE_SACK_CONTENTS);
        assertEquals(ModItemTags.ROCK_SACK_ACCEPTED, rock.getPredicate().orElseThrow());
        // Max weight is counted in full stacks. A rock sack's 8/1 means eight stacks' worth, which
        // is 512 of an item that weighs 1/64 each, while the large sack's 2/1 allows two stacks.
        assertEquals(Fraction.getFraction(8, 1), rock.getMaxWeight());
        StorageSackContents large = new ItemStack(item("large_sack")).get(ModComponents.STORAGE_SACK_CONTENTS);
        assertEquals(Fraction.getFraction(2, 1), large.getMaxWeight());
        assertTrue(large.getPredicate().isEmpty());

        List<Item> tab = ModCreativeTab.TAB.getDisplayItems().stream().map(ItemStack::getItem).toList();
        assertEquals(37, tab.size());
        // The tab starts with the large sack, then the building sacks. The mining and rock sacks
        // begin at position 11, and a seed sack is last, at index 36.
        assertEquals(List.of(ModItems.LARGE_SACK, ModItems.BRICK_BUILDING_SACK), tab.subList(0, 2));
        assertEquals(List.of(ModItems.OBSIDIAN_MINING_SACK, ModItems.STONE_ROCK_SACK, ModItems.ANDESITE_ROCK_SACK), tab.subList(11, 14));
        assertEquals(ModItems.BEET_SEED_SACK, tab.get(36));
        assertEquals(ModCreativeTab.TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getValue(StorageSacks.id("creative_tab")));

        for (String path : List.of("large_sack", "deepslate_rock_sack", "obsidian_mining_sack")) {
            ItemStack stack = new ItemStack(item(path));
            assertNotNull(ItemStorage.ITEM.find(stack, ContainerItemContext.withConstant(stack)), path);
        }
        ItemStack lumber = new ItemStack(ModItems.OAK_LUMBER_SACK);
        // Lumber sacks expose no item storage, unlike the general, rock and mining sacks checked
        // just above.
        assertNull(ItemStorage.ITEM.find(lumber, ContainerItemContext.withConstant(lumber)));

        // Through the bundle weight rule, each stone weighs 1/64, so one full stack weighs exactly
        // 1. The max weights above are built on this.
        assertEquals(Fraction.getFraction(1, 64), BundleContentsAccessor.invokeGetWeight(new ItemStack(Items.STONE)).getOrThrow());
    }
}
