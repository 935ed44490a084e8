/*
 * Sets up a pure metal person once, on the server side: a persistent flag stops repeat runs, a
 * second flag limits the gender coin flip to a single roll, and three base attributes are then set
 * to fixed values of 10, 3 and 0.32.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.PureMetalPersonEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class PureMetalPersonOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!(world.m_5776_()) && !(entity.getPersistentData().m_128471_("metalPersonSpawn"))) {
			// Written before the setup, so a later call on the same persistent data skips
			// everything below.
			entity.getPersistentData().m_128379_("metalPersonSpawn", true);
			// Kept as a separate flag so a gender chosen earlier is not rolled again even if the
			// spawn flag was absent.
			if (!entity.getPersistentData().m_128471_("isGenderSelected")) {
				entity.getPersistentData().m_128379_("isGenderSelected", true);
				if (entity instanceof PureMetalPersonEntity) {
					((PureMetalPersonEntity) entity).m_20088_().m_135381_(PureMetalPersonEntity.DATA_isMale, Math.random() <= 0.5);
				}
			}
			((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(10);
			((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22100_(3);
			((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_(0.32);
		}
	}
}
