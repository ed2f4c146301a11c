// Stand-in for Minecraft's TooltipDisplay: which components a tooltip hides.
package net.minecraft.world.item.component;

import java.util.Set;

import net.minecraft.core.component.DataComponentType;

public record TooltipDisplay(Set<DataComponentType<?>> hiddenComponents) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(Set.of());

    public boolean shows(DataComponentType<?> type) { return !hiddenComponents.contains(type); }
}
