/*
 * Checks that sack contents survive a round trip through the persistent codec and through the
 * network stream codec, and lists the inputs decoding must refuse. Both round trips keep the
 * items, counts over a normal stack size and the empty text. Neither keeps the selection, which
 * comes back as -1.
 */
package red.jackf.storagesacks.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import io.netty.buffer.Unpooled;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import red.jackf.storagesacks.item.ModItems;

class StorageSackContentsCodecTest {
    private static StorageSackContents decode(String json) {
        // Parses with the persistent codec and throws on any decode error, so a bad test input
        // fails right here.
        return ModComponents.STORAGE_SACK_CONTENTS.codec().parse(JsonParser.parseString(json)).getOrThrow();
    }

    private static boolean refused(String json) {
        return ModComponents.STORAGE_SACK_CONTENTS.codec().parse(JsonParser.parseString(json)).isError();
    }

    @Test
    void filledContentsSurviveSaveAndSync() {
        StorageSackContents.Mutable mutable = new ItemStack(ModItems.STONE_ROCK_SACK).get(ModComponents.STORAGE_SACK_CONTENTS).toMutable();
        // Cobblestone goes in first and stone second. The newest insert is listed first, so the
        // 100 cobblestone end up at index 1.
        mutable.tryInsert(new ItemStack(Items.COBBLESTONE, 100));
        mutable.tryInsert(new ItemStack(Items.STONE, 10));
        // Index 1 is selected here, yet the decoded copies come back with -1 and still compare
        // equal to this one.
        mutable.toggleSelectedItem(1);
        StorageSackContents contents = mutable.toImmutable();

        var saved = ModComponents.STORAGE_SACK_CONTENTS.codec().encodeStart(contents).getOrThrow();
        StorageSackContents loaded = ModComponents.STORAGE_SACK_CONTENTS.codec().parse(saved).getOrThrow();
        assertEquals(contents, loaded);
        assertEquals(100, loaded.getItems().get(1).count());
        assertEquals(contents.getEmptyText(), loaded.getEmptyText());
        assertEquals(-1, loaded.getSelectedItemIndex());

        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        ModComponents.STORAGE_SACK_CONTENTS.streamCodec().encode(buf, contents);
        StorageSackContents received = ModComponents.STORAGE_SACK_CONTENTS.streamCodec().decode(buf);
        assertEquals(contents, received);
        assertEquals(contents.getEmptyText(), received.getEmptyText());
        assertEquals(-1, received.getSelectedItemIndex());
    }

    @Test
    void decodingRules() {
        // An entry written as a bare item id decodes with a count of 1. Empty text that is not
        // written stays absent.
        StorageSackContents bare = decode("{\"predicate\":\"storagesacks:rock_sack_accepted\",\"max_weight\":[8,1],\"items\":[\"minecraft:stone\"]}");
        assertEquals(1, bare.getItems().getFirst().count());
        assertEquals(Items.STONE, bare.getItems().getFirst().item().value());
        assertTrue(bare.getEmptyText().isEmpty());

        // Decoding refuses a zero max weight, a zero denominator, and a missing items list.
        assertTrue(refused("{\"max_weight\":[0,1],\"items\":[]}"));
        assertTrue(refused("{\"max_weight\":[1,0],\"items\":[]}"));
        assertTrue(refused("{\"max_weight\":[1,1]}"));
    }
}
