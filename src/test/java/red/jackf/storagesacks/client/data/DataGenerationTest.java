/*
 * Reads the JSON that data generation put on the classpath and checks one item tag, two crafting
 * patterns and one item model. It then confirms that the generated tag is the same one items match
 * against at runtime.
 */
package red.jackf.storagesacks.client.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import red.jackf.storagesacks.item.ModItemTags;

class DataGenerationTest {
    /**
     * A missing resource gives a null stream, and the reader throws on it, so an absent generated
     * file shows up as an error rather than a failed assertion.
     */
    private static JsonObject generated(String path) {
        return JsonParser.parseReader(new InputStreamReader(DataGenerationTest.class.getClassLoader().getResourceAsStream(path))).getAsJsonObject();
    }

    private static JsonArray pattern(String sack) {
        return generated("data/storagesacks/recipe/" + sack + ".json").getAsJsonArray("pattern");
    }

    @Test
    void theBuildGeneratesTagsRecipesAndModels() {
        String rock = generated("data/storagesacks/tags/item/rock_sack_accepted.json").getAsJsonArray("values").toString();
        assertTrue(rock.contains("\"minecraft:calcite\""));
        // The tag holds both plain item ids and nested tags, and a nested tag is written with a
        // leading #.
        assertTrue(rock.contains("\"#c:cobblestones\""));
        // The whole pattern array is compared as a JSON string, so the spaces inside each row must
        // match exactly.
        assertEquals("[\" k \",\"ibi\",\" i \"]", pattern("copper_mining_sack").toString());
        assertEquals("kik", pattern("obsidian_mining_sack").get(2).getAsString());
        assertEquals("storagesacks:item/large_sack_open_front",
                generated("assets/storagesacks/models/item/large_sack_open_front.json").getAsJsonObject("textures").get("layer0").getAsString());

        // Cobblestone matches the tag at runtime and iron ingots do not, which ties the generated
        // file to real item checks.
        assertTrue(new ItemStack(Items.COBBLESTONE).is(ModItemTags.ROCK_SACK_ACCEPTED));
        assertFalse(new ItemStack(Items.IRON_INGOT).is(ModItemTags.ROCK_SACK_ACCEPTED));
    }
}
