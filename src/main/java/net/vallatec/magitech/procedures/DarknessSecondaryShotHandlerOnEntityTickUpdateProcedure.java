/*
 * Drives the secondary shot handler each server tick. The handler resolves its owner from
 * "ownerUUID" and discards itself once the owner is gone, dead or no longer a darkness user. While
 * it lives, it stays motionless and scans a sphere whose radius grows in darkness: inside it, it
 * scatters particles and, for living non-allies, applies an effect with a small chance of damage.
 * A persistent "fireShotLifespan" counter rises faster in bright light and ends the handler at
 * 12000.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.BiFunction;

import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class DarknessSecondaryShotHandlerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity owner1 = null;
		double newX = 0;
		double newY = 0;
		double newZ = 0;
		double radius2 = 0;
		if ((world.m_5776_() == false)) {
			// The lookup yields null outside a `ServerLevel`, and also when the stored string
			// fails to parse, because the `catch` turns the `UUID.fromString` exception into null.
			owner1 = new BiFunction<LevelAccessor, String, Entity>() {
				public Entity apply(LevelAccessor world, String uuid) {
					if (world instanceof ServerLevel _servLevel)
						try {
							return _servLevel.m_8791_(UUID.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
					return null;
				}
			}.apply(world, (entity.getPersistentData().m_128461_("ownerUUID")));
			// A non-living owner maps to health −1, so it fails the check just like a dead one.
			// The `return` stops all further work on this tick after the discard.
			if (((owner1) == null
					|| !((owner1 instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 0 && (GetEntityMagipowerProcedure.execute(owner1)).equals("darkness")))) {
				if ((entity.m_9236_().m_5776_() == false)) {
					entity.m_146870_();
				}
				return;
			}
			// Gravity is turned off and motion zeroed on every tick, so the handler stays where it
			// spawned.
			entity.m_20242_(true);
			entity.m_20256_(new Vec3(0, 0, 0));
			// darker surroundings give a larger radius
			radius2 = 15 - (world.m_46803_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()))) + 5;
			// The three loops cover integer offsets from −r to just under r on each axis, and only
			// cells within r are kept. At light 0 the radius is 20, giving 40³ = 64000 cells per
			// tick, each with its own entity query.
			for (int index0 = 0; index0 < (int) (radius2 * 2); index0++) {
				for (int index1 = 0; index1 < (int) (radius2 * 2); index1++) {
					for (int index2 = 0; index2 < (int) (radius2 * 2); index2++) {
						newX = index2 - radius2;
						newY = index1 - radius2;
						newZ = index0 - radius2;
						if (DistanceToProcedure.execute(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_20185_() + newX, entity.m_20186_() + newY,
								entity.m_20189_() + newZ) <= radius2) {
							// Each cell inside the sphere has a 1/64 chance of a particle.
							if ((Math.random() <= 0.015625)) {
								if (world instanceof ServerLevel _level)
									_level.m_8767_(MagitechModParticleTypes.DARK_SPARKLE.get(), entity.m_20185_() + newX, entity.m_20186_() + newY,
											entity.m_20189_() + newZ, 1, 0.33, 0.33, 0.33, 0.025);
							}
							Vec3 _center = new Vec3(entity.m_20185_() + newX, entity.m_20186_() + newY, entity.m_20189_() + newZ);
							// Each query uses a 1-block box around a cell, so a large entity can
							// be found from several cells. It then gets several rolls per tick.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Targets must be living, not on the owner's team, and have a
								// hurt-invulnerability counter of at most 10.
								if ((IsSameTeamProcedure.execute(world, entityiterator, owner1) == false)
										&& (!(entityiterator.f_19802_ > 10) && (entityiterator instanceof LivingEntity))) {
									if ((Math.random() <= 0.005)) {
										// On a 0.5% roll, invulnerability is cleared and 1–3
										// damage is dealt, with the handler as direct source and
										// the owner as cause.
										entityiterator.f_19802_ = 0;
										{
											DamageSource _dc = new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
													.m_246971_(DamageTypes.f_268515_), entity, owner1);
											if (_dc != null)
												entityiterator.m_6469_(_dc, (float) (Mth.m_216263_(RandomSource.m_216327_(), 1, 3)));
										}
									}
									// The 20-tick effect is reapplied on every visit, whether or
									// not damage was rolled.
									if ((entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()))
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 20, 0, false, false));
								}
							}
						}
					}
				}
			}
			// The age check runs before this tick's increment, so the counter can pass 12000
			// before the discard happens.
			if ((entity.getPersistentData().m_128459_("fireShotLifespan") >= 12000) && (entity.m_9236_().m_5776_() == false)) {
				entity.m_146870_();
			}
			{
				Entity _ent = entity;
				// Each tick adds 1 plus the light level. At light 15 that is 16 per tick, so the
				// handler lasts 750 ticks; at light 0 it lasts 12000.
				_ent.getPersistentData().m_128347_("fireShotLifespan",
						(entity.getPersistentData().m_128459_("fireShotLifespan") + 1 + (world.m_46803_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())))));
			}
		}
	}
}
