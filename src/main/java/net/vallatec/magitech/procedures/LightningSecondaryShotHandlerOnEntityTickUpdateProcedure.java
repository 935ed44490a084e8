/*
 * Runs a stationary lightning field on the server. The shot is held in place with no gravity and
 * zero velocity and gives off sparks every tick. Its fireShotLifespan tag counts ticks from 0. On
 * every tenth value it picks a random point up to 2 blocks away on each axis, passes each entity
 * near that point to MTShockProcedure along with the owner UUID, and spawns a lightning bolt at
 * the centre of that point's block.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;

import net.vallatec.magitech.entity.LightningSecondaryShotHandlerEntity;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LightningSecondaryShotHandlerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double randVec = 0;
		double rx = 0;
		double ry = 0;
		double rz = 0;
		if (!world.m_5776_()) {
			entity.m_20242_(true);
			entity.m_20256_(new Vec3(0, 0, 0));
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_175830_, x, y, z, 5, 0.17, 0.17, 0.17, 0.25);
			if (world instanceof ServerLevel _level)
				_level.m_8767_(MagitechModParticleTypes.ELECTRIC_ZAP.get(), x, y, z, 2, 0.17, 0.17, 0.17, 0.25);
			// Every 10 ticks, strike a random point near the shot
			if ((entity.getPersistentData().m_128459_("fireShotLifespan") % 10) == 0) {
				randVec = 4;
				rx = x + Mth.m_216263_(RandomSource.m_216327_(), -2, 2);
				ry = y + Mth.m_216263_(RandomSource.m_216327_(), -2, 2);
				rz = z + Mth.m_216263_(RandomSource.m_216327_(), -2, 2);
				{
					Vec3 _center = new Vec3(rx, ry, rz);
					// The box reaches 4 blocks from the point, and the point is at most 2 blocks
					// off on each axis, so the shot itself is always in the list.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(randVec), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						MTShockProcedure.execute(world, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), entityiterator, false, randVec, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 8,
								(entity instanceof LightningSecondaryShotHandlerEntity _datEntS ? _datEntS.m_20088_().m_135370_(LightningSecondaryShotHandlerEntity.DATA_ownerUUID) : ""));
					}
				}
				if (world instanceof ServerLevel _level) {
					LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(rx, ry, rz)));
					_level.m_7967_(entityToSpawn);
				}
			}
			// 60 is also a multiple of 10, so the last tick still strikes before removal, which
			// gives seven strikes at 0, 10, and so on up to 60. The counter is still incremented
			// after removal is requested.
			if ((entity.getPersistentData().m_128459_("fireShotLifespan") >= 60)) {
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
			entity.getPersistentData().m_128347_("fireShotLifespan", (entity.getPersistentData().m_128459_("fireShotLifespan") + 1));
		}
	}
}
