// Stand-in for Minecraft's BootstrapContext: where generated entries are registered.
package net.minecraft.data.worldgen;

import net.minecraft.resources.ResourceKey;

public interface BootstrapContext<T> {
    /**
     * Minecraft's register also returns a holder for the entry.
     */
    void register(ResourceKey<T> key, T value);
}
