/*
 * Tests whether a world point lies inside any box of the shape returned by m_60812_ for the block
 * state at that point's block position. A shape with no boxes gives false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class IsPointIntersectingBlockProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.m_274561_(x, y, z);
		VoxelShape shape = world.m_8055_(pos).m_60812_(world, pos);
		for (AABB box : shape.m_83299_()) {
			// The shape's boxes are relative to the block, so each is shifted by the block's
			// integer coordinates first: a box spanning 0 to 1 at block x 10 becomes 10 to 11.
			AABB worldBox = box.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			if (worldBox.m_82393_(x, y, z))
				return true;
		}
		return false;
	}
}
