/*
 * When element is Flame, deals the caller's damageAmount to the struck entity as a DamageSource of
 * DamageTypes.f_268468_ credited to projectileOwner, then passes a tier-based duration to
 * m_20254_.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictProjectileMagicastFlameProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity projectileOwner, double damageAmount,
			String element, String tiering) {
		if (entity == null || projectileOwner == null || element == null || tiering == null)
			return;
		double duration = 0;
		if (element.equals("Flame")) {
			// duration is cast to int at the end, so Fast's 2.5 becomes 2; an unknown tiering
			// still deals the damage, with duration 0.
			if (tiering.equals("Lesser"))
				duration = 5;
			else if (tiering.equals("Fast"))
				duration = 2.5;
			else if (tiering.equals("Average"))
				duration = 5;
			else if (tiering.equals("Greater"))
				duration = 10;
			if (!world.m_5776_()) {
				// f_19802_ is reset before m_6469_ is called, so the damage call sees it at 0.
				entity.f_19802_ = 0;
				entity.m_6469_(
						new DamageSource(
								world.m_9598_().m_175515_(Registries.f_268580_)
										.m_246971_(DamageTypes.f_268468_),
								projectileOwner),
						(float) damageAmount);
				entity.m_20254_((int) duration);
			}
		}
	}
}
