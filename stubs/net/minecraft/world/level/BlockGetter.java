// Stand-in for Minecraft's BlockGetter: reads blocks, and ray-marches through them (clip).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
	BlockState m_8055_(BlockPos pos);

	default BlockState getBlockState(BlockPos pos) { return m_8055_(pos); }

	BlockEntity m_7702_(BlockPos pos);

	/**
	 * The game clips against each block's shape; this marches whole cells, so a hit lands on the
	 * cell boundary, and a stop in the start cell is reported inside at the start.
	 */
	default BlockHitResult m_45547_(ClipContext ctx) {
		Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
		double dx = to.x - from.x, dy = to.y - from.y, dz = to.z - from.z;
		int x = (int) Math.floor(from.x), y = (int) Math.floor(from.y), z = (int) Math.floor(from.z);
		int sx = dx > 0 ? 1 : -1, sy = dy > 0 ? 1 : -1, sz = dz > 0 ? 1 : -1;
		double tdx = dx == 0 ? Double.MAX_VALUE : 1 / Math.abs(dx), tdy = dy == 0 ? Double.MAX_VALUE : 1 / Math.abs(dy), tdz = dz == 0 ? Double.MAX_VALUE : 1 / Math.abs(dz);
		double tx = dx == 0 ? Double.MAX_VALUE : (sx > 0 ? x + 1 - from.x : from.x - x) * tdx;
		double ty = dy == 0 ? Double.MAX_VALUE : (sy > 0 ? y + 1 - from.y : from.y - y) * tdy;
		double tz = dz == 0 ? Double.MAX_VALUE : (sz > 0 ? z + 1 - from.z : from.z - z) * tdz;
		double t = 0;
		Direction face = Direction.UP;
		while (true) {
			BlockPos pos = new BlockPos(x, y, z);
			if (ctx.stops(m_8055_(pos)))
				return new BlockHitResult(new Vec3(from.x + dx * t, from.y + dy * t, from.z + dz * t), face, pos, t == 0);
			if (tx <= ty && tx <= tz) {
				t = tx;
				tx += tdx;
				x += sx;
				face = sx > 0 ? Direction.WEST : Direction.EAST;
			} else if (ty <= tz) {
				t = ty;
				ty += tdy;
				y += sy;
				face = sy > 0 ? Direction.DOWN : Direction.UP;
			} else {
				t = tz;
				tz += tdz;
				z += sz;
				face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
			}
			if (t > 1)
				return BlockHitResult.m_82426_(to, face, BlockPos.m_274561_(to.x, to.y, to.z));
		}
	}
}
