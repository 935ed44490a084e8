/*
 * When element is MT Overload, adds the mod's MT_OVERLOAD effect to a living struck entity, with
 * amplifier and duration chosen from tiering. Non-living entities are passed over without error.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class InflictProjectileMagicastMTOverloadProcedure {
	public static void execute(LevelAccessor world, Entity entity, String element, String tiering) {
		if (entity == null || element == null || tiering == null)
			return;
		double level = 0;
		double duration = 0;
		if (element.equals("MT Overload")) {
			if (tiering.equals("Lesser")) {
				level = 0;
				duration = 160;
			} else if (tiering.equals("Fast")) {
				level = 4;
				duration = 80;
			} else if (tiering.equals("Average")) {
				level = 2;
				duration = 160;
			} else if (tiering.equals("Greater")) {
				level = 4;
				duration = 320;
			}
			// The two false arguments are the ambient and visible flags of MobEffectInstance.
			if (!world.m_5776_() && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.MT_OVERLOAD.get(), (int) duration,
						(int) level, false, false));
		}
	}
}
