// Stand-in for Minecraft's Level: blocks by position, item entities and the registries.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Block;

/**
 * An empty position gives null here, unlike Minecraft, where it holds air.
 */
public class Level {
    public final Map<BlockPos, Block> blocks = new HashMap<>();
    public final List<ItemEntity> entities = new ArrayList<>();

    public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }

    public Block getBlock(BlockPos pos) { return blocks.get(pos); }

    public void setBlock(BlockPos pos, Block block) { blocks.put(pos, block); }

    public void addFreshEntity(ItemEntity entity) { entities.add(entity); }
}
