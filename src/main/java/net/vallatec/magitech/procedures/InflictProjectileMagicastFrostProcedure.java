/*
 * When element is Frost, deals damageAmount as a DamageSource of DamageTypes.f_268444_ credited to
 * projectileOwner, then raises the entity's m_146888_ value to a target chosen by tiering.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictProjectileMagicastFrostProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity projectileOwner, double damageAmount,
			String element, String tiering) {
		if (entity == null || projectileOwner == null || element == null || tiering == null)
			return;
		double duration = 0;
		if (element.equals("Frost")) {
			// Targets are 200 for Lesser, 300 for both Fast and Average and 400 for Greater; any
			// other tiering gives 0.
			if (tiering.equals("Lesser"))
				duration = 200;
			else if (tiering.equals("Fast"))
				duration = 300;
			else if (tiering.equals("Average"))
				duration = 300;
			else if (tiering.equals("Greater"))
				duration = 400;
			if (!world.m_5776_()) {
				entity.f_19802_ = 0;
				entity.m_6469_(
						new DamageSource(
								world.m_9598_().m_175515_(Registries.f_268580_)
										.m_246971_(DamageTypes.f_268444_),
								projectileOwner),
						(float) damageAmount);
				// The value is only raised, never lowered: an entity already at 350 keeps 350
				// after a Lesser hit with target 200.
				if (entity.m_146888_() < duration)
					entity.m_146917_((int) duration);
			}
		}
	}
}
