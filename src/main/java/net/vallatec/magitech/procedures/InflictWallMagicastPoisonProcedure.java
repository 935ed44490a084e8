/*
 * Applies the vanilla MobEffects.f_19614_ effect to a living entity touched by a "Poison" wall for
 * a fixed 100 ticks, with only the amplifier chosen by tier. This uses the three-argument
 * MobEffectInstance constructor, unlike the mod-effect handlers.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class InflictWallMagicastPoisonProcedure {
	public static void execute(LevelAccessor world, Entity entity, String type, String tiering) {
		if (entity == null || type == null || tiering == null)
			return;
		// "Fast" and "Greater" both give amplifier 4. "Lesser" starts at 1 here, while an
		// unrecognised tier falls through to 0.
		double potionLevel = 0;
		if (type.equals("Poison")) {
			if (tiering.equals("Lesser")) {
				potionLevel = 1;
			} else if (tiering.equals("Fast")) {
				potionLevel = 4;
			} else if (tiering.equals("Average")) {
				potionLevel = 2;
			} else if (tiering.equals("Greater")) {
				potionLevel = 4;
			}
			if (!world.m_5776_()) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, (int) potionLevel));
			}
		}
	}
}
