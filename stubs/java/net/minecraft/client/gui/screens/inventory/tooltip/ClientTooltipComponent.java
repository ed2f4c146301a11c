// Stand-in for Minecraft's ClientTooltipComponent: a sized, drawable part of a tooltip.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponent {
    static ClientTooltipComponent create(TooltipComponent data) {
        ClientTooltipComponent component = ClientTooltipComponentCallback.EVENT.invoker().getComponent(data);
        if (component == null) throw new IllegalArgumentException("Unknown TooltipComponent " + data);
        return component;
    }

    int getHeight(Font font);

    int getWidth(Font font);

    default void renderImage(Font font, int x, int y, int width, int height, GuiGraphics graphics) {}
}
