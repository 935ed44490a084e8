/*
 * Trails a flying lightning projectile on server levels with four vanilla particles and one mod
 * zap particle per call, centred on its position and spread 0.3 on each axis.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class LightningSecondaryShotWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_175830_, x, y, z, 4, 0.3, 0.3, 0.3, 0.1);
		if (world instanceof ServerLevel _level)
			_level.m_8767_(MagitechModParticleTypes.ELECTRIC_ZAP.get(), x, y, z, 1, 0.3, 0.3, 0.3, 0.1);
	}
}
