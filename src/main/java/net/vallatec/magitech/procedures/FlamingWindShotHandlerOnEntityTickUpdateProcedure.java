/*
 * Runs one tick of a flaming projectile on the server side: it resolves its owner from the stored
 * ownerUUID string, and ends itself when no living owner with health above 0 is found. Otherwise
 * it steps fireSpeed blocks toward the stored destination and scans a cube of offsets around the
 * new point. Offsets inside a sphere of radius R get particles near the shell, random block
 * changes, and hits on nearby entities not on the owner's team. R grows by one per tick through
 * the stored hyperSonicRadius, and the shot ends once its fireShotLifespan counter reaches 8.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FlamingWindShotHandlerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity owner = null;
		// Placeholder only; it is overwritten at each scanned offset before it is read.
		BlockState block = Blocks.f_50016_.m_49966_();
		double destinationX = 0;
		double destinationY = 0;
		double fireZ = 0;
		double fireX = 0;
		double fireY = 0;
		double destinationZ = 0;
		double fireSpeed = 0;
		double dX = 0;
		double dY = 0;
		double dZ = 0;
		double magnitude = 0;
		double hyperSonicRadius = 0;
		double R = 0;
		double power = 0;
		if (!world.m_5776_()) {
			// Get Owner
			{
				final Entity _ent = entity;
				// Returns null when the world is not a ServerLevel or the stored string is not a
				// valid UUID (the exception is swallowed), which then ends the shot below.
				owner = new Object() {
					public Entity getEntityByUUID(LevelAccessor world, String uuid) {
						if (world instanceof ServerLevel _lvl) {
							try {
								return _lvl.m_8791_(UUID.fromString(uuid));
							} catch (Exception e) {
							}
						}
						return null;
					}
				}.getEntityByUUID(world, _ent.getPersistentData().m_128461_("ownerUUID"));
			}
			
			// A non-living owner yields -1, which fails the > 0 test, so only a living owner with
			// positive health keeps the shot alive.
			boolean flamingWindShotAlive = ((owner instanceof LivingEntity livingOwner) ? livingOwner.m_21223_() : -1.0f) > 0;

			// If owner is dead, then also kill this entity
			if (owner == null || !flamingWindShotAlive) {
				if (!entity.m_9236_().m_5776_()) {
					entity.m_146870_();
				}
				return;
			}
			
			// DEFINE VARIABLES
			fireSpeed = 2;
			power = 0.175;
			entity.m_20242_(true);
			entity.m_20256_(new Vec3(0, 0, 0));
			fireX = entity.m_20185_();
			fireY = entity.m_20186_();
			fireZ = entity.m_20189_();
			destinationX = entity.getPersistentData().m_128459_("destinationX");
			destinationY = entity.getPersistentData().m_128459_("destinationY");
			destinationZ = entity.getPersistentData().m_128459_("destinationZ");
			magnitude = Math.sqrt(Math.pow(destinationX - fireX, 2) + Math.pow(destinationY - fireY, 2) + Math.pow(destinationZ - fireZ, 2));
			// Moves along the unit vector toward the destination: with the destination 10 blocks
			// away on X, magnitude is 10 and fireX advances by 10 / 10 * 2 = 2.
			fireX += (destinationX - fireX) / magnitude * fireSpeed;
			fireY += (destinationY - fireY) / magnitude * fireSpeed;
			fireZ += (destinationZ - fireZ) / magnitude * fireSpeed;
			// Seeds 1 on the first tick, so R starts at 2 and grows by one each tick because the
			// loop writes R back as the new stored value.
			if (!entity.getPersistentData().m_128441_("hyperSonicRadius"))
				entity.getPersistentData().m_128347_("hyperSonicRadius", 1);
			hyperSonicRadius = 1 + entity.getPersistentData().m_128459_("hyperSonicRadius");
			R = hyperSonicRadius;
			dX = -1 * R;
			dY = -1 * R;
			dZ = -1 * R;
			// Each axis runs (int)(2R) steps from -R, so R = 2 visits offsets -2, -1, 0, 1, giving
			// 4 * 4 * 4 = 64 points per tick.
			for (int index0 = 0; index0 < (int) (R * 2); index0++) {
				for (int index1 = 0; index1 < (int) (R * 2); index1++) {
					for (int index2 = 0; index2 < (int) (R * 2); index2++) {
						// Only offsets within distance R of the shot act, which makes the cube a
						// sphere.
						if (DistanceToProcedure.execute(fireX, fireY, fireZ, fireX + dX, fireY + dY, fireZ + dZ) <= R) {
							// Particles go only in the outer shell, e.g. distances 4 to 5 when R =
							// 5, and only on a 10% roll.
							if (DistanceToProcedure.execute(fireX, fireY, fireZ, fireX + dX, fireY + dY, fireZ + dZ) >= 0.8 * R) {
								if (Math.random() <= 0.1) {
									if (world instanceof ServerLevel _level)
										_level.m_8767_(ParticleTypes.f_123759_, fireX + dX, fireY + dY, fireZ + dZ, 1, 0.17, 0.17, 0.17, 0.1);
									if (world instanceof ServerLevel _level)
										_level.m_8767_(MagitechModParticleTypes.FLAME.get(), fireX + dX, fireY + dY, fireZ + dZ, 2, 0.17, 0.17, 0.17, 0.1);
									if (world instanceof ServerLevel _level)
										_level.m_8767_(MagitechModParticleTypes.SMALL_FLAME.get(), fireX + dX, fireY + dY, fireZ + dZ, 4, 0.17, 0.17, 0.17, 0.1);
								}
							}
							// Read once per offset and reused by both random rolls below, so the
							// second roll sees the state from before any removal by the first.
							block = world.m_8055_(BlockPos.m_274561_(fireX + dX, fireY + dY, fireZ + dZ));
							if (Math.random() <= 0.1) {
								// Independent 10% roll: flowers, crops and replaceable-tagged
								// blocks are cleared, except the single block excluded by
								// identity.
								if (((block.m_204336_(BlockTags.create(new ResourceLocation("minecraft:small_flowers"))) || block.m_204336_(BlockTags.create(new ResourceLocation("minecraft:tall_flowers"))) || block.m_204336_(BlockTags.create(new ResourceLocation("minecraft:crops")))
										|| block.m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable"))))) && (block.m_60734_() != Blocks.f_152480_)) {
									BlockPos _bp = BlockPos.m_274561_(fireX + dX, fireY + dY, fireZ + dZ);
									Block.m_49892_(world.m_8055_(_bp), world, BlockPos.m_274561_(fireX + dX, fireY + dY, fireZ + dZ), null);
									world.m_46961_(_bp, false);
								}
							}
							if (Math.random() <= 0.1) {
								// Separate 10% roll: on the listed blocks or replaceable-tagged
								// ones, the new state is placed only if its own check at that
								// position passes, with update flag 3.
								if (block.m_60734_() == Blocks.f_50016_ || block.m_60734_() == Blocks.f_50626_ || block.m_60734_() == Blocks.f_50627_ || block.m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable")))) {
									if (Blocks.f_50083_.m_49966_().m_60710_(world, BlockPos.m_274561_(fireX + dX, fireY + dY, fireZ + dZ))) {
										world.m_7731_(BlockPos.m_274561_(fireX + dX, fireY + dY, fireZ + dZ), Blocks.f_50083_.m_49966_(), 3);
									}
								}
							}
							{
								final Vec3 _center = new Vec3(fireX + dX, fireY + dY, fireZ + dZ);
								// Finds entities touching a box inflated 0.5 around the offset
								// point, nearest first; neighbouring offsets overlap, so one
								// entity can be found many times in a tick.
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream()
										.sorted(Comparator.<Entity>comparingDouble(_t -> _t.m_20238_(_center))).collect(Collectors.toList());
								for (Entity entityiterator : _entfound) {
									if (!(IsSameTeamProcedure.execute(world, entityiterator, owner))) {
										if (entityiterator instanceof LivingEntity) {
											// Damage happens only when f_19802_ is at most 10;
											// setting it to 14 afterwards makes later offsets in
											// the same tick skip the damage for that entity.
											if (entityiterator.f_19802_ <= 10) {
												entityiterator.f_19802_ = 0;
												DamageSource _source = new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268631_), owner) {
													// Picks the death message: with an attacker and a
													// named stack from it, three arguments; with an
													// attacker only, two; with no attacker, the plain
													// key.
													public Component m_6157_(LivingEntity _entity) {
														Component ATKRName = null;
														Component HRDName = _entity.m_5446_();
														Component ITMName = null;
														Entity _attker = this.m_7639_();
														ItemStack itemstack = ItemStack.f_41583_;
														if (_attker != null) {
															ATKRName = _attker.m_5446_();
														}
														if (_attker instanceof LivingEntity _livingEntity) {
															itemstack = _livingEntity.m_21205_();
														}
														if (!itemstack.m_41619_() && itemstack.m_41788_()) {
															ITMName = itemstack.m_41611_();
														}
														if (_attker != null && ITMName != null) {
															return Component.m_237110_("death.attack.inFire.player", new Object[] {HRDName, ATKRName, ITMName});
														} else if (_attker != null) {
															return Component.m_237110_("death.attack.inFire.player", new Object[] {HRDName, ATKRName});
														} else {
															return Component.m_237110_("death.attack.inFire", new Object[] {HRDName});
														}
													}
												};
												// Deals 5 damage with the owner as attacker, using a
												// source whose message override matches the one
												// built above.
												if (_source != null)
												entityiterator.m_6469_(new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268631_), owner){
													
													public Component m_6157_(LivingEntity _entity) {
														Component ATKRName = null;
														Component HRDName = _entity.m_5446_();
														Component ITMName = null;
														Entity _attker = this.m_7639_();
														ItemStack itemstack = ItemStack.f_41583_;
														if (_attker != null) {
															ATKRName = _attker.m_5446_();
														}
														if (_attker instanceof LivingEntity _livingEntity) {
															itemstack = _livingEntity.m_21205_();
														}
														if (!itemstack.m_41619_() && itemstack.m_41788_()) {
															ITMName = itemstack.m_41611_();
														}
														if (_attker != null && ITMName != null) {
															return Component.m_237110_("death.attack.inFire.player", new Object[] {HRDName, ATKRName, ITMName});
														} else if (_attker != null) {
															return Component.m_237110_("death.attack.inFire.player", new Object[] {HRDName, ATKRName});
														} else {
															return Component.m_237110_("death.attack.inFire", new Object[] {HRDName});
														}
													}
												}, 5);
												entityiterator.f_19802_ = 14;
											}
											// Runs for every living non-team entity found, even
											// when the damage step was skipped.
											entityiterator.m_20254_(2);
										}
										// Each axis gets an independent random value in [-power,
										// power]; non-living entities are pushed too.
										PutVelocityProcedure.execute(entityiterator, true, Mth.m_216263_(RandomSource.m_216327_(), -power, power), Mth.m_216263_(RandomSource.m_216327_(), -power, power), Mth.m_216263_(RandomSource.m_216327_(), -power, power));
									}
								}
							}
						}
						dX = dX + 1;
					}
					// Resets the inner offset so the next row starts again at -R.
					dX = -1 * R;
					dY = dY + 1;
				}
				dY = -1 * R;
				dZ = dZ + 1;
			}
			dZ = -1 * R;
			// Stores R, so the next tick reads it and adds one.
			entity.getPersistentData().m_128347_("hyperSonicRadius", R);
			{
				Entity _ent = entity;
				// Places the shot at the new point; for a ServerPlayer the same coordinates and
				// current rotation also go through f_8906_.
				_ent.m_6021_(fireX, fireY, fireZ);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(fireX, fireY, fireZ, _ent.m_146908_(), _ent.m_146909_());
			}
			// Checked before the increment, so the shot ends on the tick when the stored count has
			// already reached 8.
			if (entity.getPersistentData().m_128459_("fireShotLifespan") >= 8) {
				if (!entity.m_9236_().m_5776_()) {
					entity.m_146870_();
				}
			}
			entity.getPersistentData().m_128347_("fireShotLifespan", entity.getPersistentData().m_128459_("fireShotLifespan") + 1);
		}
	}
}
