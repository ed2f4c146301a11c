// Stand-in for Minecraft's text Component: a translation key with an optional colour.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public record Component(String key, ChatFormatting style) {
    private static Map<String, String> language;

    public static Component translatable(String key) { return new Component(key, null); }

    /**
     * Returns a new component and leaves this one unchanged, whereas Minecraft's withStyle changes
     * the component itself and returns it.
     */
    public Component withStyle(ChatFormatting style) { return new Component(key, style); }

    /** The English text, from assets/NAMESPACE/lang/en_us.json of each namespace with items. */
    public String getString() {
        if (language == null) {
            Map<String, String> map = new HashMap<>();
            for (String namespace : BuiltInRegistries.ITEM.keySet().stream().map(Identifier::namespace).distinct().toList()) {
                try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                    if (in != null) JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                            .entrySet().forEach(entry -> map.put(entry.getKey(), entry.getValue().getAsString()));
                } catch (IOException e) { throw new UncheckedIOException(e); }
            }
            language = map;
        }
        return language.getOrDefault(key, key);
    }
}
