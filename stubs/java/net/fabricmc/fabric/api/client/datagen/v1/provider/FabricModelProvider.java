// Stand-in for Fabric API's model provider: writes the item models the generators produce.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import java.io.IOException;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.data.DataProvider;

public abstract class FabricModelProvider implements DataProvider {
    private final FabricPackOutput output;

    public FabricModelProvider(FabricPackOutput output) { this.output = output; }

    public abstract void generateBlockStateModels(BlockModelGenerators blockModelGenerators);

    public abstract void generateItemModels(ItemModelGenerators itemModelGenerators);

    @Override
    public void run() throws IOException {
        // Block state generators run, but nothing they produce is written; Fabric API writes block
        // states too.
        generateBlockStateModels(new BlockModelGenerators());
        ItemModelGenerators items = new ItemModelGenerators();
        generateItemModels(items);
        for (var file : items.output.entrySet()) output.writeJson(file.getKey(), file.getValue());
    }
}
