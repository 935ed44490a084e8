/*
 * When element is Flame, deals fixed tier-based damage as a DamageSource of DamageTypes.f_268468_
 * credited to ownerEntity, then passes a tier-based duration to m_20254_.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictPulseMagicastFlameProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity ownerEntity, String element, String tiering) {
		if (entity == null || ownerEntity == null || element == null || tiering == null)
			return;
		double duration = 0;
		double damage = 0;
		if (element.equals("Flame")) {
			// Damage rises 2, 4, 6, 10 from Lesser to Greater, and the int cast truncates Fast's
			// 2.5 duration to 2. An unknown tiering calls m_6469_ with 0 damage.
			if (tiering.equals("Lesser")) {
				duration = 5;
				damage = 2;
			} else if (tiering.equals("Fast")) {
				duration = 2.5;
				damage = 4;
			} else if (tiering.equals("Average")) {
				duration = 5;
				damage = 6;
			} else if (tiering.equals("Greater")) {
				duration = 10;
				damage = 10;
			}
			// Unlike the projectile flame procedure, this one leaves f_19802_ untouched before
			// dealing damage.
			if (!world.m_5776_()) {
				entity.m_6469_(
						new DamageSource(
								world.m_9598_().m_175515_(Registries.f_268580_)
										.m_246971_(DamageTypes.f_268468_),
								ownerEntity),
						(float) damage);
				entity.m_20254_((int) duration);
			}
		}
	}
}
