/*
 * Registers the mod's content when the loader initialises it: data components first, then items,
 * then the creative tab, then the sack transfer hooks. Each step runs once. The creative tab is
 * registered by hand with its own key, not through a helper.
 */
package red.jackf.storagesacks;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import red.jackf.storagesacks.component.ModComponents;
import red.jackf.storagesacks.component.transfer.StorageSackTransferAPI;
import red.jackf.storagesacks.item.ModCreativeTab;
import red.jackf.storagesacks.item.ModItems;

public class StorageSacks implements ModInitializer {
	public static final String MODID = "storagesacks";
    /**
     * Builds an identifier in the mod's namespace, so id("large_sack") gives
     * storagesacks:large_sack.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MODID, path);
    }
	public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

	@Override
	public void onInitialize() {
        ModComponents.initialize();
        ModItems.initialize();
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, ModCreativeTab.KEY, ModCreativeTab.TAB);
        StorageSackTransferAPI.setup();
	}
}
