// Stand-in for Minecraft's registries: values by id, numeric id and key, in registration order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final List<T> byId = new ArrayList<>();
    private final Map<Identifier, T> byKey = new LinkedHashMap<>();
    private final Map<T, Identifier> keys = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        if (registry.byKey.containsKey(key.location()) || registry.keys.containsKey(value))
            throw new IllegalStateException("Duplicate registration of " + key.location());
        registry.byId.add(value);
        registry.byKey.put(key.location(), value);
        registry.keys.put(value, key.location());
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public int getId(T value) { return byId.indexOf(value); }

    public T byId(int id) { return byId.get(id); }

    public Identifier getKey(T value) { return keys.get(value); }

    public T getValue(Identifier id) { return byKey.get(id); }

    public Set<Identifier> keySet() { return byKey.keySet(); }
}
