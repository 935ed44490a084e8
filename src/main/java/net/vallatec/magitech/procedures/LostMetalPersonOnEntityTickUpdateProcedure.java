package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class LostMetalPersonOnEntityTickUpdateProcedure {
	/**
	 * Called every tick on each lost metal person; clients do nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// Cut off from the other Metal People, a lost one repairs itself: the heal tick counts
			// up by one each tick from its random start (0 to 3000), and at 3000 the entity is
			// healed to full and the count starts again from 0.
			if (entity instanceof LostMetalPersonEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(LostMetalPersonEntity.DATA_healTick, (entity instanceof LostMetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(LostMetalPersonEntity.DATA_healTick) : 0) + 1);
			// The count is read back after the increment, so a value of 2999 heals on this tick.
			// At 20 ticks a second, 3000 ticks is 150 seconds.
			if ((entity instanceof LostMetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(LostMetalPersonEntity.DATA_healTick) : 0) >= 3000) {
				// The count is reset even when no heal happens, so a full-health entity waits a
				// whole cycle again.
				if (entity instanceof LostMetalPersonEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(LostMetalPersonEntity.DATA_healTick, 0);
				// Only a hurt, living entity is healed and shows the heal.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 0 && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) < (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_21153_(_entity.m_21233_());
					// 10 particles centred at half the entity's height, spread 0.3 across and 0.6
					// up and down.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123748_, x, y + entity.m_20206_() / 2, z, 10, 0.3, 0.6, 0.3, 0);
				}
			}
		}
	}
}
