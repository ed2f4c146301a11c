// Stand-in for Minecraft's HolderLookup: the registries seen by data generation.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface HolderLookup {
    interface Provider {
        default <T> TagKey<T> getOrThrow(TagKey<T> tag) { return tag; }
    }
}
