// Stand-in for Minecraft's ItemEntity: a stack lying in a level.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity {
    private final Level level;
    private final double x, y, z;
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.item = item;
    }

    /** Destroyed, e.g. burnt: the item is told, then the entity leaves the level. */
    public void kill() {
        item.getItem().onDestroyed(this);
        level.entities.remove(this);
    }

    public ItemStack getItem() { return item; }

    public Level level() { return level; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }
}
