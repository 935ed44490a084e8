/*
 * Adds a hit effect to the lightness magisword. When the attacker's main-hand item is that sword
 * and UseMTProcedure returns true for the attacker, extraCondition and 8, the target gets two
 * timed effects on the server and its velocity is replaced outright.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class LightnessMagiswordAttackProcedure {
	public static void execute(Entity entity, Entity sourceentity, boolean extraCondition) {
		if (entity == null || sourceentity == null)
			return;
		if (((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == MagitechModItems.LIGHTNESS_MAGISWORD.get()) && UseMTProcedure.execute(sourceentity, extraCondition, 8)) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 20, 4));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 60, 0));
			// The velocity is the raw offset from attacker to target and is not normalised, so a
			// target 3 blocks away along x is launched at 3 blocks per tick.
			entity.m_20256_(new Vec3((entity.m_20185_() - sourceentity.m_20185_()), (entity.m_20186_() - sourceentity.m_20186_()), (entity.m_20189_() - sourceentity.m_20189_())));
		}
	}
}
