/*
 * Registers a single Fabric data-generation pack and adds the model, recipe and tag providers to
 * it, so one datagen run writes all three kinds of generated resources.
 */
package red.jackf.storagesacks.client.data;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class StorageSacksDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator generator) {
		FabricDataGenerator.Pack pack = generator.createPack();
		pack.addProvider(ModModelProvider::new);
		pack.addProvider(ModRecipeProviderRunner::new);
		pack.addProvider(ModTagProvider::new);
	}
}
