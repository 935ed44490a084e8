/*
 * Passes a ring of 72 DARK_SPARKLE particle points to a ServerLevel, one every 5 degrees from
 * offset onward. The ring has the given radius around X and Z and sits 0.125 above Y; any other
 * level gets nothing.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class DarkSparkleCircleEffectProcedure {
	public static void execute(LevelAccessor world, double X, double Y, double Z, double offset, double radius, double speed) {
		double i = 0;
		double angle = 0;
		for (i = 0 + offset; i < 360 + offset; i += 5) {
			// The factor is pi/180, which turns the degree counter into radians for Math.cos and
			// Math.sin. For example, i = 90 gives the point X, Z + radius.
			angle = i * 0.017453292519444445;
			if (world instanceof ServerLevel _level)
				_level.m_8767_(MagitechModParticleTypes.DARK_SPARKLE.get(),
						radius * Math.cos(angle) + X, Y + 0.125, radius * Math.sin(angle) + Z, 1, 0, 0, 0, speed);
		}
	}
}
