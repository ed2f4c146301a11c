/*
 * Defines the mod's creative inventory tab: a registry key for it and the tab itself, with a
 * copper mining sack icon, a translatable title and a fixed list of sacks. The order of the accept
 * calls is the order the sacks appear in the tab, grouped by sack family.
 */
package red.jackf.storagesacks.item;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import red.jackf.storagesacks.StorageSacks;

public class ModCreativeTab {

    /**
     * Key in the creative tab registry under the mod's namespace; it names the tab but does not
     * register it.
     */
    public static final ResourceKey<CreativeModeTab> KEY = ResourceKey.create(BuiltInRegistries.CREATIVE_MODE_TAB.key(), StorageSacks.id("creative_tab"));

    public static final CreativeModeTab TAB = FabricCreativeModeTab.builder()
            .icon(() -> new ItemStack(ModItems.COPPER_MINING_SACK))
            .title(Component.translatable("storagesacks.creative_tab"))
            .displayItems((params, output) -> {
                output.accept(ModItems.LARGE_SACK);

                // Adding a sack here only makes it show in this tab; leaving one out only hides it
                // from the tab.
                output.accept(ModItems.BRICK_BUILDING_SACK);
                output.accept(ModItems.NETHER_BRICK_BUILDING_SACK);
                output.accept(ModItems.END_BRICK_BUILDING_SACK);

                output.accept(ModItems.COPPER_MINING_SACK);
                output.accept(ModItems.IRON_MINING_SACK);
                output.accept(ModItems.GOLD_MINING_SACK);
                output.accept(ModItems.DIAMOND_MINING_SACK);
                output.accept(ModItems.EMERALD_MINING_SACK);
                output.accept(ModItems.REDSTONE_MINING_SACK);
                output.accept(ModItems.LAPIS_MINING_SACK);
                output.accept(ModItems.OBSIDIAN_MINING_SACK);

                output.accept(ModItems.STONE_ROCK_SACK);
                output.accept(ModItems.ANDESITE_ROCK_SACK);
                output.accept(ModItems.DIORITE_ROCK_SACK);
                output.accept(ModItems.GRANITE_ROCK_SACK);
                output.accept(ModItems.TUFF_ROCK_SACK);
                output.accept(ModItems.DEEPSLATE_ROCK_SACK);

                output.accept(ModItems.OAK_LUMBER_SACK);
                output.accept(ModItems.SPRUCE_LUMBER_SACK);
                output.accept(ModItems.BIRCH_LUMBER_SACK);
                output.accept(ModItems.JUNGLE_LUMBER_SACK);
                output.accept(ModItems.ACACIA_LUMBER_SACK);
                output.accept(ModItems.DARK_OAK_LUMBER_SACK);
                output.accept(ModItems.MANGROVE_LUMBER_SACK);
                output.accept(ModItems.CHERRY_LUMBER_SACK);
                output.accept(ModItems.PALE_OAK_LUMBER_SACK);
                output.accept(ModItems.POPLAR_LUMBER_SACK);
                output.accept(ModItems.CRIMSON_LUMBER_SACK);
                output.accept(ModItems.WARPED_LUMBER_SACK);

                output.accept(ModItems.BLAZING_POTION_SACK);
                output.accept(ModItems.NATURAL_POTION_SACK);
                output.accept(ModItems.FROSTY_POTION_SACK);

                output.accept(ModItems.WHEAT_SEED_SACK);
                output.accept(ModItems.CARROT_SEED_SACK);
                output.accept(ModItems.POTATO_SEED_SACK);
                output.accept(ModItems.BEET_SEED_SACK);
            })
            .build();
}
