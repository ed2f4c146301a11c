// Stand-in for Minecraft's BlockItem: places its block against the clicked face when that spot is free.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Always uses one item, unlike Minecraft, which checks placement rules and spares creative
 * players' stacks.
 */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        if (level.getBlock(pos) != null) return InteractionResult.FAIL;
        level.setBlock(pos, block);
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
