/*
 * Moves a flame shot entity a fixed step each server tick toward a destination stored in its
 * persistent data, and burns what lies near its new position. It first resolves the owner from a
 * stored UUID string and discards the shot if that owner can't be found or has no health. It then
 * steps the position, emits particles, and scans a small grid of offsets around the new point.
 * That scan sometimes places fire and hurts and ignites nearby entities. Finally it teleports the
 * shot and counts up a lifespan tag that ends it, so the spawner must have written the destination
 * and owner keys beforehand.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.BiFunction;

import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FlameShotHandlerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity ent_to_ignore = null;
		Entity shot = null;
		BlockState blockstate = Blocks.f_50016_.m_49966_();
		double dX = 0;
		double dY = 0;
		double dZ = 0;
		double destinationX = 0;
		double destinationY = 0;
		double fng = 0;
		double destinationZ = 0;
		double dist = 0;
		double x = 0;
		double y = 0;
		double z = 0;
		// All work happens on the server only; the shot's route, owner and age live in its
		// persistent data rather than in fields.
		if (!world.m_5776_()) {
			// Looks up the shooter by the stored owner UUID.
			// If the shooter is missing or has no health left, the shot is removed.
			ent_to_ignore = new BiFunction<LevelAccessor, String, Entity>() {
				@Override
				public Entity apply(LevelAccessor levelAccessor, String uuid) {
					if (levelAccessor instanceof ServerLevel serverWorld) {
						try {
							// A malformed UUID string makes UUID.fromString throw, and the catch
							// turns that into a null owner.
							return serverWorld.m_8791_(UUID.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
					}
					return null;
				}
			}.apply(world, (entity.getPersistentData().m_128461_("ownerUUID")));
			// A non-living owner yields -1 from the health test, so it is treated like a dead one.
			if ((ent_to_ignore instanceof LivingEntity entity_0 ? entity_0.m_21223_() : -1) <= 0 || (ent_to_ignore == null)) { // The owner is gone or dead.
                if (!entity.m_9236_().m_5776_()) {
                    entity.m_146870_();
                }
                return;
			}
			fng = 4; // How fast the fire flies (VELOCITY)
			// Gravity is off and velocity zeroed so the game's own physics never moves the shot;
			// only the teleport further down places it.
			entity.m_20242_(true);
			entity.m_20256_(new Vec3(0, 0, 0));
			x = entity.m_20185_();
			y = entity.m_20186_();
			z = entity.m_20189_();
			destinationX = entity.getPersistentData().m_128459_("destinationX"); // DestinationX
			destinationY = entity.getPersistentData().m_128459_("destinationY"); // DestinationY
			destinationZ = entity.getPersistentData().m_128459_("destinationZ"); // DestinationZ
			dist = Math.sqrt(Math.pow(destinationX - x, 2) + Math.pow(destinationY - y, 2) + Math.pow(destinationZ - z, 2));
			// Adds the unit vector toward the destination scaled by fng, so the shot advances 4
			// blocks per tick: a destination 128 blocks away would take 32 ticks, but the lifespan
			// check below ends the shot long before that.
			x = x + (destinationX - x) / dist * fng; // Steps toward the destination
			y = y + (destinationY - y) / dist * fng; // Steps toward the destination
			z = z + (destinationZ - z) / dist * fng; // Steps toward the destination
            if (world instanceof ServerLevel _level) {
				// Particles mark the stepped point computed above, not the position the entity
				// held at the start of the tick.
				_level.m_8767_(MagitechModParticleTypes.SMALL_FLAME.get(), x, y, z, 20, 0.17, 0.17, 0.17, 0.1);
			}
            if (world instanceof ServerLevel _level) {
				_level.m_8767_(ParticleTypes.f_123762_, x, y, z, 5, 0.17, 0.17, 0.17, 0.1);
			}
			if (world instanceof ServerLevel _level) {
				_level.m_8767_(MagitechModParticleTypes.FLAME.get(), x, y, z, 1, 0.17, 0.17, 0.17, 0.1);
			}

			// Damage System.
			// Pseudo-Explosion system.
			dist = 2;
            // Offsets start at -dist and each loop runs (int)(dist * 2) = 4 times, so every axis
            // visits -2, -1, 0 and 1.
            dY = dist * -1;
            dZ = dist * -1;
			dX = dist * -1;

            for (int index0 = 0; index0 < (int) (dist * 2); index0++) { // Z axis
                for (int index1 = 0; index1 < (int) (dist * 2); index1++) { // Y axis
                    for (int index2 = 0; index2 < (int) (dist * 2); index2++) { // X axis
                        // Since x + dX - x reduces to dX, this keeps offsets of length at most 2:
                        // (-2, 0, 0) passes with length 2, while (-2, -1, 0) fails with about
                        // 2.24.
                        if (Math.sqrt(Math.pow(x + dX - x, 2) + Math.pow(y + dY - y, 2) + Math.pow(z + dZ - z, 2)) <= dist) { // If it is inside the distance.
                            blockstate = world.m_8055_(BlockPos.m_274561_(x + dX, y + dY, z + dZ));

                            // Sets a certain amount of fire in the world..
							if (Blocks.f_50083_.m_49966_().m_60710_(world, BlockPos.m_274561_(x + dX, y + dY, z + dZ)) && (blockstate.m_60734_() == Blocks.f_50016_ || blockstate.m_60734_() == Blocks.f_50626_ || blockstate.m_60734_() == Blocks.f_50627_ || blockstate.m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable"))))) {
                                // Each eligible cell gets a 2.5% roll; with 40 such cells, about
                                // one fire appears per tick.
                                if (Math.random() <= 0.025) {
                                    world.m_7731_(BlockPos.m_274561_(x + dX, y + dY, z + dZ), Blocks.f_50083_.m_49966_(), 3);
                                }
							}

                            // Burns and damages the entities at this spot.
                            Vec3 _center = new Vec3(x + dX, y + dY, z + dZ);
							// Gathers every entity whose box meets a one-block box centred on the
							// cell, nearest first. An entity near several cells is found once per
							// cell.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Skips targets the team check places on the owner's side,
								// fire-immune entities, and living entities with fire resistance.
								if (!(IsSameTeamProcedure.execute(world, ent_to_ignore, entityiterator)) && (!entityiterator.m_5825_()) && !(entityiterator instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19607_))) {
                                    if (entityiterator.f_19802_ <= 10) { // Only damages targets whose invulnerability time has mostly run out.
                                        if (entityiterator instanceof LivingEntity) {
                                            // The damage names the owner as its cause. Its death
                                            // message uses the onFire keys and adds the owner's
                                            // name, plus the owner's main-hand item name when that
                                            // item has a custom name.
                                            DamageSource _source = new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268468_), ent_to_ignore) {
                                                @Override
                                                public Component m_6157_(LivingEntity _msgEntity) {
                                                    Entity attacker = this.m_7639_();
                                                    ItemStack _hih = ItemStack.f_41583_;
                                                    Component hoverComponent = null;
													if (attacker != null && attacker instanceof LivingEntity _entGetArmor) {
														_hih = _entGetArmor.m_21205_();
                                                    }
                                                    if (!_hih.m_41619_() && _hih.m_41788_()) {
                                                        hoverComponent = _hih.m_41611_();
                                                    }
                                                    return attacker == null ? Component.m_237110_("death.attack.onFire", _msgEntity.m_5446_())
                                                            : (hoverComponent == null ? Component.m_237110_("death.attack.onFire.player", _msgEntity.m_5446_(), attacker.m_5446_())
                                                            : Component.m_237110_("death.attack.onFire.player", _msgEntity.m_5446_(), attacker.m_5446_(), hoverComponent));
                                                }
                                            };
											if (_source != null) {
                                                // Each hit deals 6 damage. Once it lands, the
                                                // target's invulnerability timer rises, so later
                                                // cells finding the same entity this tick usually
                                                // skip damage and only refresh burning.
                                                entityiterator.m_6469_(new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268468_), ent_to_ignore) {
                                                    @Override
													public Component m_6157_(LivingEntity _msgEntity) {
														Entity attacker = this.m_7639_();
                                                        ItemStack _hih = ItemStack.f_41583_;
                                                        Component hoverComponent = null;
														if (attacker != null && attacker instanceof LivingEntity _entGetArmor) {
															_hih = _entGetArmor.m_21205_();
                                                        }
                                                        if (!_hih.m_41619_() && _hih.m_41788_()) {
															hoverComponent = _hih.m_41611_();
                                                        }
                                                        return attacker == null ? Component.m_237110_("death.attack.onFire", _msgEntity.m_5446_())
                                                                : (hoverComponent == null ? Component.m_237110_("death.attack.onFire.player", _msgEntity.m_5446_(), attacker.m_5446_())
                                                                : Component.m_237110_("death.attack.onFire.player", _msgEntity.m_5446_(), attacker.m_5446_(), hoverComponent));
													}
                                                }, 6);
											}
                                        }
									}

                                    // Applies to every matching entity, living or not, even when
                                    // the invulnerability check skipped the damage.
                                    entityiterator.m_20254_(2); // Refreshes or sets the set on fire effect.
								}
							}
                        }
                        dX = dX + 1;
                    }
					// Resets the inner offsets after each loop so the next row starts again at -2.
					dX = dist * -1;
                    dY = dY + 1;
                }
				dY = dist * -1;
                dZ = dZ + 1;
            }
            dZ = dist * -1;

			// Finalize stuff
			shot = entity;
			// Moves the shot to the stepped point; a player is also moved through its connection
			// so the client follows.
			shot.m_6021_(x, y, z);
			if (shot instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_(x, y, z, shot.m_146908_(), shot.m_146909_());

			// Either kills the fireball or not.
            if (entity.getPersistentData().m_128459_("fireShotLifespan") >= 10 || world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_60815_()) {
                if (!entity.m_9236_().m_5776_()) {
                    entity.m_146870_();
                }
            }
			// Runs even after a discard; the count is stored as a double in persistent data.
			entity.getPersistentData().m_128347_("fireShotLifespan", (entity.getPersistentData().m_128459_("fireShotLifespan") + 1));
		}
	}
}
