/*
 * Meant for repeated calls on one entity: it caches a sunlight test in persistent data, grants
 * three vanilla effects while that cached flag is set or the UV_HELMET is in the head slot, and
 * slowly heals sunlight zombies. UnderSunlightConditionProcedure runs only when SZ_SunlightTimer
 * reaches 20, and the boolean isUnderSunlight? it stores is read by later calls here and by
 * SunlightZombieOnEntityTickUpdateProcedure.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.SunlightZombieEntity;
import net.vallatec.magitech.entity.UltraZEntity;
import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class SunlightPowerOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The timer climbs to 20 and then resets: starting from 0, the test runs on the 21st call
		// and every 21 calls after that, so isUnderSunlight? can be up to 20 calls stale.
		if (entity.getPersistentData().m_128459_("SZ_SunlightTimer") < 20) {
			entity.getPersistentData().m_128347_("SZ_SunlightTimer", (entity.getPersistentData().m_128459_("SZ_SunlightTimer") + 1));
		} else {
			entity.getPersistentData().m_128347_("SZ_SunlightTimer", 0);
			entity.getPersistentData().m_128379_("isUnderSunlight?", (UnderSunlightConditionProcedure.execute(world, x, y, z)));
		}
		// Each effect lasts 25 ticks, so as long as this is called at least every 25 ticks they
		// are renewed before running out.
		if ((entity.getPersistentData().m_128471_("isUnderSunlight?") || (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == MagitechModItems.UV_HELMET.get())
				&& !world.m_5776_()) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 25, 1, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 25, 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 25, 1, false, false));
		}
		// Healing is only for SunlightZombieEntity or UltraZEntity under the cached sunlight flag,
		// and only while the m_21223_ value is above 0 and below the m_21233_ value.
		if ((entity instanceof SunlightZombieEntity || entity instanceof UltraZEntity) && entity.getPersistentData().m_128471_("isUnderSunlight?")
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) < (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 0) {
			// The check comes before the increment and the reset sets 0 just before it, so the
			// counter resumes at 1: starting from 0, the first +1 comes on the 31st qualifying
			// call and each later one 30 calls apart.
			if (entity.getPersistentData().m_128459_("regenTimer") >= 30) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 1);
				entity.getPersistentData().m_128347_("regenTimer", 0);
			}
			entity.getPersistentData().m_128347_("regenTimer", (entity.getPersistentData().m_128459_("regenTimer") + 1));
		}
	}
}
