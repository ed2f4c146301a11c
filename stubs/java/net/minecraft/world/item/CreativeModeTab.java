// Stand-in for Minecraft's CreativeModeTab: lists the items its generator accepts.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

/**
 * getDisplayItems reruns the generator on every call, unlike Minecraft, which fills the tab's list
 * once in buildContents and returns that.
 */
public class CreativeModeTab {
    private final DisplayItemsGenerator displayItems;

    private CreativeModeTab(DisplayItemsGenerator displayItems) { this.displayItems = displayItems; }

    public static Builder builder() { return new Builder(); }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        displayItems.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public record ItemDisplayParameters() {}

    public interface Output {
        void accept(Item item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    /** The stand-in draws no tabs, so the icon and title are not kept. */
    public static class Builder {
        private DisplayItemsGenerator displayItems = (parameters, output) -> {};

        public Builder icon(Supplier<ItemStack> icon) { return this; }

        public Builder title(Component title) { return this; }

        public Builder displayItems(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab build() { return new CreativeModeTab(displayItems); }
    }
}
