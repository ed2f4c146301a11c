// Stand-in for Fabric API's tag providers: writes each built tag as data/NAMESPACE/tags/REGISTRY/PATH.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public abstract class FabricTagsProvider<T> implements DataProvider {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;
    private final Map<TagKey<T>, JsonArray> tags = new LinkedHashMap<>();

    protected FabricTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void addTags(HolderLookup.Provider registries);

    protected TagBuilder builder(TagKey<T> tag) { return new TagBuilder(tags.computeIfAbsent(tag, key -> new JsonArray())); }

    @Override
    public void run() throws IOException {
        addTags(registriesFuture.join());
        for (var tag : tags.entrySet()) {
            JsonObject json = new JsonObject();
            json.add("values", tag.getValue());
            output.writeJson("data/" + tag.getKey().location().namespace() + "/tags/" + tag.getKey().registry().location().path()
                    + "/" + tag.getKey().location().path() + ".json", json);
        }
    }

    @Override
    public String getName() { return "Tags"; }

    public class TagBuilder {
        private final JsonArray values;

        TagBuilder(JsonArray values) { this.values = values; }

        public TagBuilder add(ResourceKey<T> key) {
            values.add(key.location().toString());
            return this;
        }

        /** Adds another tag by reference, whether or not it exists. */
        public TagBuilder forceAddTag(TagKey<T> tag) {
            values.add("#" + tag.location());
            return this;
        }
    }

    public abstract static class ItemTagsProvider extends FabricTagsProvider<Item> {
        public ItemTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
            super(output, registriesFuture);
        }
    }
}
