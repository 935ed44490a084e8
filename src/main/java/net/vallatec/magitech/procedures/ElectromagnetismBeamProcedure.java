/*
 * Casts a beam from a start point along a direction for a given length, taking a sample point
 * every 0.25 blocks. At each point it sends two particle kinds. It then takes the entities near
 * that point, and for each one that IsSameTeamProcedure does not match with the caster, it sets a
 * velocity and, if the entity is living, calls m_6469_ with 3 damage. The beam stops early at the
 * first sample whose block state reports m_60815_ true.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ElectromagnetismBeamProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double velocityX, double velocityY, double velocityZ, double distance) {
		if (entity == null)
			return;
		double distanceCount = 0;
		double deltaX = 0;
		double deltaY = 0;
		double deltaZ = 0;
		double vectorLength = 0;
		double unitDirectionX = 0;
		double unitDirectionY = 0;
		double unitDirectionZ = 0;
		double stepSize = 0;
		double targetDistance = 0;
		double throwPower = 0;
		// Zero, negative and NaN lengths all fail this test and end the call before anything is
		// drawn.
		if (!(distance > 0))
			return;
		stepSize = 0.25;
		// sneaking reverses the push into a pull
		throwPower = 0.125 * (entity.m_6144_() ? -1 : 1);
		vectorLength = Math.sqrt(Math.pow(velocityX, 2) + Math.pow(velocityY, 2) + Math.pow(velocityZ, 2));
		// A zero direction cannot be normalised, and the divisions below would turn every step
		// into NaN.
		if (vectorLength == 0)
			return;
		unitDirectionX = velocityX / vectorLength;
		unitDirectionY = velocityY / vectorLength;
		unitDirectionZ = velocityZ / vectorLength;
		// step along the ray until the distance is covered or a solid block is reached
		while (distanceCount <= distance) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_175830_, x + deltaX, y + deltaY, z + deltaZ, 1, 0.33, 0.33, 0.33, 0);
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123815_, x + deltaX, y + deltaY, z + deltaZ, 1, 0.33, 0.33, 0.33, 0);
			{
				final Vec3 _center = new Vec3(x + deltaX, y + deltaY, z + deltaZ);
				// Entities are visited nearest to the sample point first. No record is kept
				// between points, so one entity can be pushed and hurt at several of them.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					targetDistance = DistanceToProcedure.execute(x, y, z, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_());
					if (!IsSameTeamProcedure.execute(world, entityiterator, entity)) {
						// Each velocity part is the offset from the beam start, not from the
						// sample point, divided by targetDistance and scaled by throwPower.
						// Example: an entity with m_20096_ true, 2 below the start, with
						// targetDistance 2, gets (-2/2)*0.125 = -0.125. Math.abs turns that into
						// +0.125, so even a pull never drives it downward.
						PutVelocityProcedure.execute(entityiterator, true,
								((entityiterator.m_20185_() - x) / targetDistance) * throwPower,
								entityiterator.m_20096_() ? Math.abs(((entityiterator.m_20186_() - y) / targetDistance) * throwPower)
										: ((entityiterator.m_20186_() - y) / targetDistance) * throwPower,
								((entityiterator.m_20189_() - z) / targetDistance) * throwPower);
						if (entityiterator instanceof LivingEntity) {
							// The anonymous DamageSource only changes the death message. With a
							// source entity and a held item that passes both checks, it uses the
							// ".player" key with three arguments; with a source entity alone, that
							// key with two; otherwise the plain key with just the victim's name.
							entityiterator.m_6469_(new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_), entity) {
								@Override
								public Component m_6157_(LivingEntity entity) {
									String bodyType = "death.attack.lightningBolt";
									Component sourceName = null;
									Component entityName = entity.m_5446_();
									Component itemName = null;
									Entity sourceEntity = this.m_7639_();
									ItemStack stack = ItemStack.f_41583_;
									if (sourceEntity != null) {
										sourceName = sourceEntity.m_5446_();
									}
									if (sourceEntity instanceof LivingEntity _attacker) {
										stack = _attacker.m_21205_();
									}
									if (!stack.m_41619_() && stack.m_41788_()) {
										itemName = stack.m_41611_();
									}
									if (sourceEntity != null && itemName != null) {
										return Component.m_237110_(bodyType + ".player", entityName, sourceName, itemName);
									} else if (sourceEntity != null) {
										return Component.m_237110_(bodyType + ".player", entityName, sourceName);
									} else {
										return Component.m_237110_(bodyType, entityName);
									}
								}
							}, 3);
						}
					}
				}
			}
			// The block test comes after the entity pass, so entities at the blocking point are
			// still pushed and hurt before the call returns.
			if (world.m_8055_(BlockPos.m_274561_(x + deltaX, y + deltaY, z + deltaZ)).m_60815_()) {
				return;
			}
			deltaX += unitDirectionX * stepSize;
			deltaY += unitDirectionY * stepSize;
			deltaZ += unitDirectionZ * stepSize;
			// Samples sit 0.25 apart along a unit direction, so a distance of 64 gives about 257
			// of them unless a block ends the loop first.
			distanceCount = Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2) + Math.pow(deltaZ, 2));
		}
	}
}
