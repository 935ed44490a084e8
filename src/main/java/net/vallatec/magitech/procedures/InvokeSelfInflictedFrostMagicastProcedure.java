/*
 * For a self-inflicted "Frost" cast, damages the caster with registry type DamageTypes.f_268444_,
 * credited to itself. It then raises the caster's m_146888_ value to a tier-based floor.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InvokeSelfInflictedFrostMagicastProcedure {
	public static void execute(LevelAccessor world, Entity entity, String type, String tiering) {
		if (entity == null || type == null || tiering == null)
			return;
		// An unrecognised tier leaves both values at 0. That means 0 damage, and the floor check
		// can never raise the value.
		double duration = 0;
		double damage = 0;
		if (type.equals("Frost")) {
			if (tiering.equals("Lesser")) {
				duration = 200;
				damage = 2;
			} else if (tiering.equals("Fast")) {
				// "Fast" and "Average" share duration 300 and differ only in damage, 4 against 6.
				duration = 300;
				damage = 4;
			} else if (tiering.equals("Average")) {
				duration = 300;
				damage = 6;
			} else if (tiering.equals("Greater")) {
				duration = 400;
				damage = 12;
			}
			if (!world.m_5776_()) {
				entity.f_19802_ = 0;
				entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_), entity), (float) damage);
				// The value only ever rises. With "Greater" (400), an entity at 350 is set to 400,
				// while one already at 500 keeps 500.
				if (entity.m_146888_() < duration)
					entity.m_146917_((int) duration);
			}
		}
	}
}
