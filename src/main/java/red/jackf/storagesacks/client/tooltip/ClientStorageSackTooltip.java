/*
 * Works out the tooltip's size and paints its grid from one shared layout. The height, the width
 * and the painting all use the same cell count: the entries that are shown, plus one extra cell
 * when some are hidden. The cells are split into rows of COLUMNS cells, each CELL_SIZE pixels
 * square, so the space the tooltip reserves matches what gets drawn. An empty sack drops the grid
 * and uses one line of its empty text, or takes no space at all when it has no empty text.
 */
package red.jackf.storagesacks.client.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;

import red.jackf.storagesacks.component.StorageSackContents;
import red.jackf.storagesacks.utils.LargeItemStackTemplate;

/**
 * Draws a sack's contents as a grid 4 cells wide: each shown entry with its full count, the selected one marked, and a
 * "+N" cell for the entries left out. An empty sack shows its empty text instead.
 */
public class ClientStorageSackTooltip implements ClientTooltipComponent {
    private static final int COLUMNS = 4;
    private static final int CELL_SIZE = 24;
    /**
     * An alpha of 0x80 makes the selection fill half transparent, so the item drawn on top of it
     * stays visible.
     */
    private static final int SELECTED_COLOUR = 0x80FFFFFF;
    private static final int TEXT_COLOUR = 0xFFAAAAAA;

    private final StorageSackContents contents;

    public ClientStorageSackTooltip(StorageSackContents contents) {
        this.contents = contents;
    }

    /**
     * Counts the entries that get no cell of their own; any positive value adds the "+N" cell
     * after the shown ones.
     */
    private int hiddenCount() {
        return this.contents.size() - this.contents.getNumberOfItemsToShow();
    }

    private int rows() {
        int cells = this.contents.getNumberOfItemsToShow() + (this.hiddenCount() > 0 ? 1 : 0);
        // This is ceiling division. For example, 9 shown entries plus a +N cell make 10 cells, and
        // (10 + 3) / 4 gives 3 rows, which is 72 pixels of height.
        return (cells + COLUMNS - 1) / COLUMNS;
    }

    @Override
    public int getHeight(Font font) {
        // An empty sack with no empty text reports zero height, so the tooltip reserves no room
        // for the image.
        if (this.contents.isEmpty()) return this.contents.getEmptyText().isPresent() ? font.lineHeight : 0;
        return this.rows() * CELL_SIZE;
    }

    @Override
    public int getWidth(Font font) {
        if (this.contents.isEmpty()) return this.contents.getEmptyText().map(font::width).orElse(0);
        return COLUMNS * CELL_SIZE;
    }

    @Override
    public void renderImage(Font font, int x, int y, int width, int height, GuiGraphics graphics) {
        if (this.contents.isEmpty()) {
            this.contents.getEmptyText().ifPresent(text -> graphics.drawString(font, text, x, y, TEXT_COLOUR));
            return;
        }
        int shown = this.contents.getNumberOfItemsToShow();
        for (int i = 0; i < shown; i++) {
            // Cells fill left to right and then wrap. Index 5 lands in column 1 of row 1, which is
            // 24 pixels right and 24 down from the origin.
            int cellX = x + (i % COLUMNS) * CELL_SIZE;
            int cellY = y + (i / COLUMNS) * CELL_SIZE;
            if (i == this.contents.getSelectedItemIndex())
                graphics.fill(cellX, cellY, cellX + CELL_SIZE, cellY + CELL_SIZE, SELECTED_COLOUR);
            LargeItemStackTemplate entry = this.contents.getItems().get(i);
            // Only one item is rendered as the icon. The entry's real count, which can go past a
            // normal stack size, is passed as the decoration text instead.
            var stack = entry.create().createNormalStack(1);
            graphics.renderItem(stack, cellX + 4, cellY + 4);
            graphics.renderItemDecorations(font, stack, cellX + 4, cellY + 4, String.valueOf(entry.count()));
        }
        if (this.hiddenCount() > 0) {
            String more = "+" + this.hiddenCount();
            // The +N label goes in the cell right after the last shown entry and is centred in
            // that cell both ways.
            graphics.drawString(font, more, x + (shown % COLUMNS) * CELL_SIZE + (CELL_SIZE - font.width(more)) / 2,
                    y + (shown / COLUMNS) * CELL_SIZE + (CELL_SIZE - font.lineHeight) / 2, TEXT_COLOUR);
        }
    }
}
