/*
 * On each active tick of the effect, sets the entity's f_19802_ field to zero and then deals 0.15
 * × (amplifier + 1) damage of a fixed registry damage type. Amplifier 0 deals 0.15 per tick and
 * amplifier 2 deals 0.45.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SplinteringOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, Entity entity, double amplifier) {
		if (entity == null)
			return;
		// The field is zeroed before the hurt call on every tick, so each tick's hit is applied
		// after that reset.
		if (entity.f_19802_ > 0) {
			entity.f_19802_ = 0;
		}
		entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268656_)), (float) (0.15 * (amplifier + 1)));
	}
}
