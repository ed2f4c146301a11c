// Stand-in for Minecraft's GuiGraphics: records what is drawn instead of rendering it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /** kind is "item" (text: the item id), "label" (an item's count label), "string" or "fill" (text: width x height). */
    public record Drawn(String kind, String text, int x, int y) {}

    public final List<Drawn> drawn = new ArrayList<>();

    public void renderItem(ItemStack stack, int x, int y) { drawn.add(new Drawn("item", stack.getItem().toString(), x, y)); }

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y, String countLabel) {
        drawn.add(new Drawn("label", countLabel, x, y));
    }

    public void drawString(Font font, String text, int x, int y, int color) { drawn.add(new Drawn("string", text, x, y)); }

    public void drawString(Font font, Component text, int x, int y, int color) { drawString(font, text.getString(), x, y, color); }

    public void fill(int x1, int y1, int x2, int y2, int color) { drawn.add(new Drawn("fill", (x2 - x1) + "x" + (y2 - y1), x1, y1)); }

    /** Draws the lines, then the image below them at its own size. */
    public void renderTooltip(Font font, List<Component> lines, Optional<TooltipComponent> image, int x, int y) {
        for (Component line : lines) {
            drawString(font, line, x, y, -1);
            y += font.lineHeight + 1;
        }
        if (image.isPresent()) {
            ClientTooltipComponent component = ClientTooltipComponent.create(image.get());
            component.renderImage(font, x, y, component.getWidth(font), component.getHeight(font), this);
        }
    }
}
