/*
 * Per-tick handler for a MagicastEntity whose synced DATA_element (read through m_20088_()) is
 * "Explosion". Entities whose DATA_tiering is not "Greater" trigger an m_254849_ blast of size 4
 * once DATA_ticksSinceSpawn reaches DATA_lifespan, and send 2 DARK_RED_SHOCK particles every tick.
 * "Greater" ones blast at size 12 at end of lifespan. Before that, from tick 100 on, they have a
 * 5% chance each tick of a size-2 blast at a random nearby offset, with 4 particles per tick.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.MagicastEntity;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ExplosionMagicastTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof MagicastEntity _datEntS ? _datEntS.m_20088_().m_135370_(MagicastEntity.DATA_element) : "").equals("Explosion")) {
			// Any tiering other than exactly "Greater" takes this weaker branch.
			if (!(entity instanceof MagicastEntity _datEntS ? _datEntS.m_20088_().m_135370_(MagicastEntity.DATA_tiering) : "").equals("Greater")) {
				if (!world.m_5776_()) {
					// The >= test fires on any tick where ticksSinceSpawn is at or past lifespan,
					// not only the first such tick.
					if ((entity instanceof MagicastEntity _datEntI ? _datEntI.m_20088_().m_135370_(MagicastEntity.DATA_ticksSinceSpawn) : 0) >= (entity instanceof MagicastEntity _datEntI ? _datEntI.m_20088_().m_135370_(MagicastEntity.DATA_lifespan) : 0)) {
						if (world instanceof Level _level && !_level.m_5776_()) {
							_level.m_254849_(null, x, y + 1, z, 4, Level.ExplosionInteraction.MOB);
						}
					}
				}
				// Particles depend only on world being a ServerLevel, centered at y + m_20206_()/2
				// with spread m_20205_()/4 on x and z and 1 on y.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(MagitechModParticleTypes.DARK_RED_SHOCK.get(), x, (y + entity.m_20206_() / 2), z, 2, entity.m_20205_() / 4, 1, entity.m_20205_() / 4, 0);
			} else {
				if (!world.m_5776_()) {
					if ((entity instanceof MagicastEntity _datEntI ? _datEntI.m_20088_().m_135370_(MagicastEntity.DATA_ticksSinceSpawn) : 0) >= (entity instanceof MagicastEntity _datEntI ? _datEntI.m_20088_().m_135370_(MagicastEntity.DATA_lifespan) : 0)) {
						if (world instanceof Level _level && !_level.m_5776_()) {
							_level.m_254849_(null, x, y + 1, z, 12, Level.ExplosionInteraction.MOB);
						}
					} else if (Math.random() <= 0.05) {
						if ((entity instanceof MagicastEntity _datEntI ? _datEntI.m_20088_().m_135370_(MagicastEntity.DATA_ticksSinceSpawn) : 0) >= 100) {
							if (world instanceof Level _level && !_level.m_5776_()) {
								// Offsets come from Mth.m_216263_ over -5..5 on x and z and 0..3
								// on y, with a fresh RandomSource for each axis.
								_level.m_254849_(null, x + Mth.m_216263_(RandomSource.m_216327_(), -5, 5), y + Mth.m_216263_(RandomSource.m_216327_(), 0, 3), z + Mth.m_216263_(RandomSource.m_216327_(), -5, 5), 2, Level.ExplosionInteraction.MOB);
							}
						}
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(MagitechModParticleTypes.DARK_RED_SHOCK.get(), x, (y + entity.m_20206_() / 2), z, 4, entity.m_20205_() / 4, (double) 5 / 3, entity.m_20205_() / 4, 0);
			}
		}
	}
}
