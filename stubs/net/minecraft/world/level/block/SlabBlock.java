// Stand-in for Minecraft's SlabBlock: a half-height block (placed as the bottom half).
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Slabs here only take the bottom-half shape, unlike the game.
 */
public class SlabBlock extends Block {
	private static final VoxelShape BOTTOM = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 0.5, 1)));

	public SlabBlock(Properties properties) { super(properties); }

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return BOTTOM; }
}
