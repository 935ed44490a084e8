/*
 * Draws particles along a ray from (x, y, z), one every space blocks, until the accumulated offset
 * exceeds distance. The direction is first scaled to unit length, so its magnitude affects only
 * the heading.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.LevelAccessor;

public class DrawLineOfParticlesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, boolean stopAtFirstBlock, double x_direction, double y_direction, double z_direction, double distance, double space) {
		double currentDistance = 0;
		double finalX = 0;
		double finalY = 0;
		double finalZ = 0;
		double lineLength = 0;
		double normalVectorX = 0;
		double normalVectorY = 0;
		double normalVectorZ = 0;
		// A non-positive space would never advance the point and the loop could not end, so it
		// returns early, as does a non-positive distance.
		if (distance <= 0 || space <= 0)
			return;
		lineLength = Math.sqrt(Math.pow(x_direction, 2) + Math.pow(y_direction, 2) + Math.pow(z_direction, 2));
		// A zero-length direction cannot be normalized, because the division below would produce
		// NaN components.
		if (lineLength == 0)
			return;
		normalVectorX = x_direction / lineLength;
		normalVectorY = y_direction / lineLength;
		normalVectorZ = z_direction / lineLength;
		// The end point is included when it lands exactly. Direction (0, 2, 0) with distance 2 and
		// space 0.5 draws at offsets 0, 0.5, 1, 1.5 and 2, which is five points.
		while (currentDistance <= distance) {
			world.m_7106_(ParticleTypes.f_175830_, x + finalX, y + finalY, z + finalZ, 0, 0, 0);
			// The block test runs after the particle, so the point inside the first block whose
			// state reports m_60815_ true is still drawn before the loop stops.
			if (stopAtFirstBlock && world.m_8055_(BlockPos.m_274561_(x + finalX, y + finalY, z + finalZ)).m_60815_()) {
				break;
			}
			finalX = finalX + normalVectorX * space;
			finalY = finalY + normalVectorY * space;
			finalZ = finalZ + normalVectorZ * space;
			currentDistance = Math.sqrt(Math.pow(finalX, 2) + Math.pow(finalY, 2) + Math.pow(finalZ, 2));
		}
	}
}
