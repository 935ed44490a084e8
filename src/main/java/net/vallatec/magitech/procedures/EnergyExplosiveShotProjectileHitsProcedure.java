/*
 * Handles a hit by an energy explosive shot: on one side of m_5776_ it makes a power-2 explosion
 * with interaction NONE at the hit point. The blame goes to the projectile's owner when the entity
 * is a Projectile. It then sprays 60 energy-flame particles on a ServerLevel and removes the shot.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class EnergyExplosiveShotProjectileHitsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity != null) {
			if (world instanceof Level _level && !_level.m_5776_())
				_level.m_255391_(entity instanceof Projectile _projEnt ? _projEnt.m_19749_() : null, x, y, z, 2, false, Level.ExplosionInteraction.NONE);
			if (world instanceof ServerLevel _level)
				_level.m_8767_(MagitechModParticleTypes.SMALL_ENERGY_FLAME.get(), x, y, z, 60, 0.33, 0.33, 0.33, 0.5);
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
	}
}
