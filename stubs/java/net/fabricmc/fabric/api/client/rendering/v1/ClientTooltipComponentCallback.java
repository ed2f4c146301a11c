// Stand-in for Fabric API's ClientTooltipComponentCallback: turns tooltip data into its client component.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponentCallback {
    /** The first listener that gives a component wins; null when none does. */
    Event<ClientTooltipComponentCallback> EVENT = new Event<>(listeners -> data -> listeners.stream()
            .map(listener -> listener.getComponent(data)).filter(component -> component != null).findFirst().orElse(null));

    ClientTooltipComponent getComponent(TooltipComponent data);
}
