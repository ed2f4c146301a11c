// Stand-in for Minecraft's ItemModelGenerators: item model files by path.
package net.minecraft.client.data.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
    public final Map<String, JsonElement> output = new LinkedHashMap<>();

    /**
     * A flat model and the open back and front models, each with its own texture; in the GUI the open ones are drawn
     * around the selected item while one is selected.
     */
    public void generateBundleModels(Item item) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        String model = id.namespace() + ":item/" + id.path();
        for (String suffix : new String[] {"", "_open_back", "_open_front"})
            output.put("assets/" + id.namespace() + "/models/item/" + id.path() + suffix + ".json", JsonParser.parseString(
                    "{\"parent\":\"minecraft:item/generated\",\"textures\":{\"layer0\":\"" + model + suffix + "\"}}"));
        output.put("assets/" + id.namespace() + "/items/" + id.path() + ".json", JsonParser.parseString("""
                {"model":{"type":"minecraft:select","property":"minecraft:display_context",
                "cases":[{"when":"gui","model":{"type":"minecraft:condition","property":"minecraft:bundle/has_selected_item",
                "on_true":{"type":"minecraft:composite","models":[{"type":"minecraft:model","model":"%1$s_open_back"},
                {"type":"minecraft:bundle/selected_item"},{"type":"minecraft:model","model":"%1$s_open_front"}]},
                "on_false":{"type":"minecraft:model","model":"%1$s"}}}],"fallback":{"type":"minecraft:model","model":"%1$s"}}}
                """.formatted(model)));
    }
}
