/*
 * Applies the mod's MT_OVERLOAD effect to a living entity touched by an "MT Overload" wall for a
 * fixed 100 ticks, with a tier-based amplifier. The false flags are MobEffectInstance's ambient
 * and visible arguments.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class InflictWallMagicastMTOverloadProcedure {
	public static void execute(LevelAccessor world, Entity entity, String type, String tiering) {
		if (entity == null || type == null || tiering == null)
			return;
		// "Fast" and "Greater" both map to amplifier 4, so on a wall those tiers behave
		// identically. An unrecognised tier stays at 0, the same as "Lesser".
		double potionLevel = 0;
		if (type.equals("MT Overload")) {
			if (tiering.equals("Lesser")) {
				potionLevel = 0;
			} else if (tiering.equals("Fast")) {
				potionLevel = 4;
			} else if (tiering.equals("Average")) {
				potionLevel = 2;
			} else if (tiering.equals("Greater")) {
				potionLevel = 4;
			}
			if (!world.m_5776_()) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.MT_OVERLOAD.get(), 100, (int) potionLevel, false, false));
			}
		}
	}
}
