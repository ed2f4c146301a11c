// Stand-in for Minecraft's ItemIds: keys of vanilla items.
package net.minecraft.references;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class ItemIds {
    public static final ResourceKey<Item> COAL = create("coal");
    public static final ResourceKey<Item> STICK = create("stick");
    public static final ResourceKey<Item> SUSPICIOUS_STEW = create("suspicious_stew");

    static ResourceKey<Item> create(String name) { return ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name)); }
}
