/*
 * Handles a Regeneration magicast entity. On the server it gives a short MAGICAST_REGENERATION
 * effect to each living entity near a point one block above the given position, then spawns
 * healing particles. Tiers other than "Greater" use a 1.5 reach and amplifier 0. "Greater" uses
 * 2.5 and amplifier 1, with particle spread tied to the entity's size and an occasional zap
 * particle. Entities with any other element are left alone.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;

import net.vallatec.magitech.entity.MagicastEntity;
import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HealMagicastTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Entities that are not a MagicastEntity read as "" and fail this check, so nothing
		// happens for them.
		if (((entity instanceof MagicastEntity _datEntGetS ? _datEntGetS.m_20088_().m_135370_(MagicastEntity.DATA_element) : "")).equals("Regeneration")) {
			if (!((entity instanceof MagicastEntity _datEntGetS ? _datEntGetS.m_20088_().m_135370_(MagicastEntity.DATA_tiering) : "")).equals("Greater")) {
				if (!world.m_5776_()) {
					Vec3 center = new Vec3(x, y + 1, z);
					// The box grows by 1.5 in every direction from a single point, giving a cube 3
					// blocks wide, and the distance sort only sets the order in which effects are
					// applied.
					List<Entity> foundEntities = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(1.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center))).toList();
					for (Entity entityiterator : foundEntities) {
						if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.MAGICAST_REGENERATION.get(), 10, 0, false, false));
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(MagitechModParticleTypes.HEALING_MAGICAST_PARTICLE.get(), x, y, z, 3, 1, 0.1, 1, 0);
			} else {
				if (!world.m_5776_()) {
					Vec3 center = new Vec3(x, y + 1, z);
					List<Entity> foundEntities = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(2.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center))).toList();
					for (Entity entityiterator : foundEntities) {
						if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.MAGICAST_REGENERATION.get(), 10, 1, false, false));
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(MagitechModParticleTypes.HEALING_MAGICAST_PARTICLE.get(), x, y, z, 4, (entity.m_20205_() / 4), 0.1, (entity.m_20205_() / 4), 0);
				// About half of calls add one zap, placed at y plus half of entity.m_20206_().
				if (Math.random() <= 0.5 && world instanceof ServerLevel _level)
					_level.m_8767_(MagitechModParticleTypes.ELECTRIC_ZAP.get(), x, (y + (entity.m_20206_() / 2)), z, 1, (entity.m_20205_() / 4), 20 / 12d, (entity.m_20205_() / 4), 0);
			}
		}
	}
}
