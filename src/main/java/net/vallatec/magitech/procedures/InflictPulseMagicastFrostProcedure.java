/*
 * When element is Frost, deals fixed tier damage as DamageTypes.f_268444_ from ownerEntity, then
 * raises the entity's m_146888_ value to a tier target.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictPulseMagicastFrostProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity ownerEntity, String element, String tiering) {
		if (entity == null || ownerEntity == null || element == null || tiering == null)
			return;
		double duration = 0;
		double damage = 0;
		if (element.equals("Frost")) {
			// From Lesser to Greater, damage is 2, 4, 6, 10 and the target is 200, 300, 300, 400;
			// an unknown tiering gives 0 for both.
			if (tiering.equals("Lesser")) {
				duration = 200;
				damage = 2;
			} else if (tiering.equals("Fast")) {
				duration = 300;
				damage = 4;
			} else if (tiering.equals("Average")) {
				duration = 300;
				damage = 6;
			} else if (tiering.equals("Greater")) {
				duration = 400;
				damage = 10;
			}
			if (!world.m_5776_()) {
				entity.m_6469_(
						new DamageSource(
								world.m_9598_().m_175515_(Registries.f_268580_)
										.m_246971_(DamageTypes.f_268444_),
								ownerEntity),
						(float) damage);
				// The value is only raised: an entity at 250 is set to 300 by an Average pulse,
				// but one at 350 stays at 350.
				if (entity.m_146888_() < duration)
					entity.m_146917_((int) duration);
			}
		}
	}
}
