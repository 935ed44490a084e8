package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.BiFunction;

import net.vallatec.magitech.entity.MagicastEntity;
import net.vallatec.magitech.entity.MagislashEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Runs every tick for a Magicast entity and acts only when its casting mode is "Wall". The wall is
 * a ring of the tier's radius around the magicast, 3 blocks high. Every 10 ticks each living entity
 * standing in the ring gets the element, and a Wind wall throws it back to the side it came from.
 */
public class MagicastWallTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity owner = null;
		String tiering = "";
		String element = "";
		double radius = 0;
		double wallHeight = 0;
		double distance = 0;
		double pushForce = 0;
		// Any other casting mode returns without effects or particles.
		if ((entity instanceof MagicastEntity _datEntS ? _datEntS.m_20088_().m_135370_(MagicastEntity.DATA_casting) : "").equals("Wall")) {
			tiering = entity instanceof MagicastEntity _datEntS ? _datEntS.m_20088_().m_135370_(MagicastEntity.DATA_tiering) : "";
			element = entity instanceof MagicastEntity _datEntS ? _datEntS.m_20088_().m_135370_(MagicastEntity.DATA_element) : "";
			// Same owner lookup as the other casting modes: a client level or a bad UUID gives null,
			// and a null owner makes the element dispatcher do nothing.
			owner = new BiFunction<LevelAccessor, String, Entity>() {
				@Override
				public Entity apply(LevelAccessor levelAccessor, String uuid) {
					if (levelAccessor instanceof ServerLevel _serverLevel) {
						try {
							// An empty or malformed UUID string throws here and gives a null
							// owner.
							return _serverLevel.m_8791_(UUID.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
					}
					return null;
				}
			}.apply(world, entity instanceof MagicastEntity _datEntS ? _datEntS.m_20088_().m_135370_(MagicastEntity.DATA_ownerUuid) : "");
			// Radius and lifespan per tier, as for the AOE cast; the lifespan is rewritten each tick.
			if (tiering.equals("Lesser")) {
				radius = 4;
				if (entity instanceof MagicastEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(MagicastEntity.DATA_lifespan, 200);
			} else if (tiering.equals("Fast")) {
				radius = 6;
				if (entity instanceof MagicastEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(MagicastEntity.DATA_lifespan, 100);
			} else if (tiering.equals("Average")) {
				radius = 8;
				if (entity instanceof MagicastEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(MagicastEntity.DATA_lifespan, 200);
			} else if (tiering.equals("Greater")) {
				radius = 16;
				if (entity instanceof MagicastEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(MagicastEntity.DATA_lifespan, 400);
			}
			wallHeight = 3;
			// Acts on ticks 0, 10, 20 and so on since spawn, so an entity standing in the ring is
			// hit twice a second.
			if (!world.m_5776_() && radius > 0 && (entity instanceof MagicastEntity _datEntI ? _datEntI.m_20088_().m_135370_(MagicastEntity.DATA_ticksSinceSpawn) : 0) % 10 == 0) {
				Vec3 _center = new Vec3(x, y + wallHeight / 2, z);
				// The box reaches radius + 1 across and 2.5 up and down from y + 1.5, so it spans
				// y - 1 to y + 4; for radius 8 it is 18 blocks wide. Nearest entities are handled
				// first.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82377_(radius + 1, wallHeight / 2 + 1, radius + 1), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Only entities standing in the one-block band either side of the ring are
					// touched; the inside and the outside of the wall stay free.
					distance = Math.sqrt(Math.pow(entityiterator.m_20185_() - x, 2) + Math.pow(entityiterator.m_20189_() - z, 2));
					// For radius 8, entities from 7 to 9 blocks out count.
					if (Math.abs(distance - radius) > 1)
						continue;
					// Same filter as the pulse: Regeneration also reaches allies; creative and
					// spectator players and other magicasts or magislashes are never touched.
					if (entityiterator instanceof LivingEntity && (element.equals("Regeneration") || IsSameTeamProcedure.execute(world, entityiterator, owner) == false)
							&& !(entityiterator instanceof ServerPlayer _serverPlayer && (_serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE || _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR))
							&& !(entityiterator instanceof MagicastEntity) && !(entityiterator instanceof MagislashEntity)) {
						InflictWallMagicastElementProcedure.execute(world, entityiterator, entity, owner, element, tiering);
						// A Wind wall has stored its force on itself; the touched entity is thrown
						// back inwards when inside the ring and outwards when outside it.
						pushForce = entity.getPersistentData().m_128459_("wallPushForce");
						// A distance of 0 gives no direction to push along.
						if (pushForce > 0 && distance > 0) {
							// Exactly on the radius counts as outside and is pushed outward.
							Vec3 direction = new Vec3((entityiterator.m_20185_() - x), 0, (entityiterator.m_20189_() - z)).m_82541_().m_82490_(distance < radius ? -pushForce : pushForce);
							PutVelocityProcedure.execute(entityiterator, false, direction.f_82479_, 0.25, direction.f_82481_);
						}
					}
				}
			}
			// The ring of element particles rises from the wall's foot on both sides, turning a
			// little every tick.
			MagicastElementParticleEffectProcedure.execute(world, x, y, z, (entity instanceof MagicastEntity _datEntI ? _datEntI.m_20088_().m_135370_(MagicastEntity.DATA_ticksSinceSpawn) : 0) % 5, radius, 0, 0, 0, element);
		}
	}
}
