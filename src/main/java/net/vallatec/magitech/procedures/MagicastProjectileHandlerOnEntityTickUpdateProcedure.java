/*
 * Moves a projectile handler by hand each tick and resolves its hits, and does so only when
 * world.m_5776_() is false. It resolves the owner from the "ownerUUID" string and reads the
 * tiering and element. From the tiering it sets the speed, hit radius, lifespan and damage, then
 * steps the position along the stored dirX, dirY and dirZ. On the first eligible living target it
 * applies the element and calls m_146870_. If there is no hit, the new position goes to m_6021_,
 * and the handler ends when the lifespan runs out or IsPointIntersectingBlockProcedure returns
 * true.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.BiFunction;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MagicastProjectileHandlerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity owner = null;
		String tiering = "";
		String element = "";
		double speed = 0;
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		double boxSize = 0;
		double lifespan = 0;
		double magicast_damage1 = 0;
		if (!world.m_5776_()) {
			// An empty or malformed UUID string makes UUID.fromString throw, and that becomes
			// null. A null owner ends the handler just below.
			owner = new BiFunction<LevelAccessor, String, Entity>() {
				@Override
				public Entity apply(LevelAccessor levelAccessor, String uuid) {
					if (levelAccessor instanceof ServerLevel serverLevel) {
						try {
							return serverLevel.m_8791_(UUID.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
					}
					return null;
				}
			}.apply(world, entity.getPersistentData().m_128461_("ownerUUID"));
			// A non-living owner yields -1, so it fails this check just as a missing owner does.
			if (owner == null || (owner instanceof LivingEntity _ent ? _ent.m_21223_() : -1) <= 0) {
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
				return;
			}
			tiering = entity.getPersistentData().m_128461_("tiering");
			element = entity.getPersistentData().m_128461_("element");
			// An unknown tiering leaves every value at 0. The handler then does not move, checks a
			// radius of 1, and passes the lifespan test at once.
			if (tiering.equals("Lesser")) {
				speed = 2;
				boxSize = 2;
				lifespan = 30;
				magicast_damage1 = 2;
			} else if (tiering.equals("Fast")) {
				speed = 4;
				boxSize = 2;
				lifespan = 20;
				magicast_damage1 = 2;
			} else if (tiering.equals("Average")) {
				speed = 2;
				boxSize = 2;
				lifespan = 30;
				magicast_damage1 = 4;
			} else if (tiering.equals("Greater")) {
				speed = 3;
				boxSize = 4;
				lifespan = 50;
				magicast_damage1 = 6;
			}
			// Setting these first means the manual step below is the only thing that changes the
			// position.
			entity.m_20242_(true);
			entity.m_20256_(new Vec3(0, 0, 0));
			posX = entity.m_20185_();
			posY = entity.m_20186_();
			posZ = entity.m_20189_();
			// The step per tick is the stored direction times speed; for example a Fast
			// projectile moves 4 blocks per tick along a unit direction.
			posX = posX + entity.getPersistentData().m_128459_("dirX") * speed;
			posY = posY + entity.getPersistentData().m_128459_("dirY") * speed;
			posZ = posZ + entity.getPersistentData().m_128459_("dirZ") * speed;
			SpawnMagicastAOEParticleProcedure.execute(world, posX, posY, posZ, 10, 0.33 * boxSize, 0.33 * boxSize, 0.33 * boxSize, element);
			final Vec3 _center = new Vec3(posX, posY, posZ);
			// The search box is grown by boxSize + 1, since the *2/2 cancels out, and results are
			// sorted nearest first. The distance check then trims the box to a sphere; Greater,
			// for example, reaches 5 blocks.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((boxSize + 1) * 2 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (DistanceToProcedure.execute(posX, posY, posZ, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()) <= boxSize + 1) {
					// The owner is always skipped. Regeneration may hit teammates, but every other
					// element skips entities that IsSameTeamProcedure matches. Entity types tagged
					// magitech:invulnerable are ignored.
					if (entityiterator != owner && (element.equals("Regeneration") || (!element.equals("Regeneration") && !IsSameTeamProcedure.execute(world, entityiterator, owner))) && !entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("magitech:invulnerable")))) {
						if (entityiterator instanceof LivingEntity) {
							// Only the nearest qualifying living entity is hit. The return skips
							// both the move and the lifespan check.
							InflictProjectileMagicastElementProcedure.execute(world, posX, posY, posZ, entityiterator, entity, owner, magicast_damage1, element, tiering);
							if (!entity.m_9236_().m_5776_())
								entity.m_146870_();
							return;
						}
					}
				}
			}
			{
				entity.m_6021_(posX, posY, posZ);
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(posX, posY, posZ, entity.m_146908_(), entity.m_146909_());
			}
			// f_19797_ is compared against the tier's lifespan. For Lesser, the limit of 30 at
			// speed 2 covers up to 60 blocks if it advances once per tick.
			if ((entity.f_19797_ >= lifespan || IsPointIntersectingBlockProcedure.execute(world, posX, posY, posZ))) {
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
		}
	}
}
