/*
 * Gives a living entity touched by a "Regeneration" wall the mod's MAGICAST_REGENERATION effect
 * for a fixed 100 ticks, with a tier-based amplifier. Both the m_5776_ checks on the world and on
 * the entity's own level must return false.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class InflictWallMagicastRegenerationProcedure {
	public static void execute(LevelAccessor world, Entity entity, String type, String tiering) {
		if (entity == null || type == null || tiering == null)
			return;
		// The amplifier order is not monotonic: "Lesser" 0, "Average" 1, "Fast" 2, "Greater" 3. An
		// unrecognised tier also gives 0.
		double potionLevel = 0;
		if (type.equals("Regeneration")) {
			if (tiering.equals("Lesser")) {
				potionLevel = 0;
			} else if (tiering.equals("Fast")) {
				potionLevel = 2;
			} else if (tiering.equals("Average")) {
				potionLevel = 1;
			} else if (tiering.equals("Greater")) {
				potionLevel = 3;
			}
			if (!world.m_5776_()) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.MAGICAST_REGENERATION.get(), 100, (int) potionLevel, false, false));
			}
		}
	}
}
