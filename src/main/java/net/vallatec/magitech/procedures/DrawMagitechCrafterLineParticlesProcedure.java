/*
 * Steps along a unit-length ray exactly like the plain line drawer. Each point is instead sent
 * through ServerLevel.m_8767_ with count 1, zero spread and 0.05 as the last argument. For a world
 * that is not a ServerLevel, nothing is drawn, but the loop and the block checks still run.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class DrawMagitechCrafterLineParticlesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, boolean stopAtFirstBlock, double x_direction, double y_direction, double z_direction, double distance, double space) {
		double currentDistance = 0;
		double finalX = 0;
		double finalY = 0;
		double finalZ = 0;
		double lineLength = 0;
		double normalVectorX = 0;
		double normalVectorY = 0;
		double normalVectorZ = 0;
		// A non-positive space would never move the point forward, and a zero direction cannot be
		// normalized, so both return before the loop.
		if (distance <= 0 || space <= 0)
			return;
		lineLength = Math.sqrt(Math.pow(x_direction, 2) + Math.pow(y_direction, 2) + Math.pow(z_direction, 2));
		if (lineLength == 0)
			return;
		normalVectorX = x_direction / lineLength;
		normalVectorY = y_direction / lineLength;
		normalVectorZ = z_direction / lineLength;
		while (currentDistance <= distance) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_175830_, x + finalX, y + finalY, z + finalZ, 1, 0, 0, 0, 0.05);
			// Checked after the point is sent, so the first matching block position still gets its
			// particle.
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
