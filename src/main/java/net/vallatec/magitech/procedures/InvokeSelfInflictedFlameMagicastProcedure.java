/*
 * For a self-inflicted "Flame" cast, damages the caster with registry type DamageTypes.f_268468_,
 * credited to the caster itself. It then calls m_20254_ with a tier-based value.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InvokeSelfInflictedFlameMagicastProcedure {
	public static void execute(LevelAccessor world, Entity entity, String type, String tiering) {
		if (entity == null || type == null || tiering == null)
			return;
		// Both values are doubles that are cast at the call. "Fast" has duration 2.5, which the
		// int cast truncates to 2, while damage is cast to float unchanged.
		double duration = 0;
		double damage = 0;
		if (type.equals("Flame")) {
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
				// "Greater" doubles the "Average" duration (5 to 10) and damage (6 to 12).
				duration = 10;
				damage = 12;
			}
			if (!world.m_5776_()) {
				entity.f_19802_ = 0;
				entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268468_), entity), (float) damage);
				entity.m_20254_((int) duration);
			}
		}
	}
}
