// Stand-in for Fabric API's FabricDataGenerator: collects providers on packs and runs them into one folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;

public final class FabricDataGenerator {
    private final Path output;
    private final List<DataProvider> providers = new ArrayList<>();

    public FabricDataGenerator(Path output) { this.output = output; }

    public Pack createPack() { return new Pack(); }

    public void run() throws IOException { for (DataProvider provider : providers) provider.run(); }

    public final class Pack {
        public <T extends DataProvider> T addProvider(Factory<T> factory) {
            T provider = factory.create(new FabricPackOutput(output));
            providers.add(provider);
            return provider;
        }

        public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
            // Registry-dependent providers get a bare, already completed lookup instead of the
            // game's built registries that Fabric API supplies.
            return addProvider(packOutput -> factory.create(packOutput, CompletableFuture.completedFuture(new HolderLookup.Provider() {})));
        }

        public interface Factory<T extends DataProvider> {
            T create(FabricPackOutput output);
        }

        public interface RegistryDependentFactory<T extends DataProvider> {
            T create(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture);
        }
    }
}
