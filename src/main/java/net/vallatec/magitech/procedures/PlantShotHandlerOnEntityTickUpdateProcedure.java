/*
 * Runs one tick of a plant shot on the server side. It looks up the owner from a stored UUID and
 * steps the shot 4 blocks toward a stored destination. Around that new point it bone-meals random
 * blocks, damages entities not on the owner's team and applies a timed effect, then moves the shot
 * there. The shot is moved by setting its position, not by velocity, so its velocity is zeroed
 * every tick. Persistent data carries all state between ticks: ownerUUID, destinationX/Y/Z and
 * fireShotLifespan, which ends the shot on its third tick.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class PlantShotHandlerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity owner = null;
		double destinationX = 0;
		double destinationY = 0;
		double destinationZ = 0;
		double fireShotSpeed = 0;
		double X = 0;
		double Y = 0;
		double Z = 0;
		double radius = 0;
		double positionOffsetX = 0;
		double positionOffsetY = 0;
		double positionOffsetZ = 0;
		BlockState block = Blocks.f_50016_.m_49966_();
		// Loop indices share one array: index 0 drives the Z offset, 1 the Y offset and 2 the X
		// offset.
		final int[] loopCounter = new int[3] ;
		// Everything below runs only when world.m_5776_() is false; otherwise the tick does
		// nothing, not even the lifespan count.
		if (!world.m_5776_()) {
			// The lookup works only on a ServerLevel, and a malformed ownerUUID string makes
			// UUID.fromString throw, which is caught and becomes a null owner.
			owner = new Object() {
				public Entity getEntityByUUID(LevelAccessor world, String uuid) {
					if (world instanceof ServerLevel level) {
						try {
							return level.m_8791_(UUID.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
					}
					return null;
				}
			}.getEntityByUUID(world, entity.getPersistentData().m_128461_("ownerUUID"));
			// The shot is discarded when the owner is missing or its health is 0 or less; a
			// non-living owner counts as -1 and so also ends the shot.
			if (owner == null
					|| (owner instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 0) {
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
				return;
			}
			// Speed is in blocks per tick: each tick the shot jumps this far along the line to its
			// destination.
			fireShotSpeed = 4;
			entity.m_20242_(true);
			entity.m_20256_(new Vec3(0, 0, 0));
			X = entity.m_20185_();
			Y = entity.m_20186_();
			Z = entity.m_20189_();
			destinationX = entity.getPersistentData().m_128459_("destinationX");
			destinationY = entity.getPersistentData().m_128459_("destinationY");
			destinationZ = entity.getPersistentData().m_128459_("destinationZ");
			// Straight-line distance to the destination; dividing each axis difference by it gives
			// a unit direction.
			double distancefactor = Math.sqrt((Math.pow(destinationX - X, 2) + Math.pow(destinationY - Y, 2) + Math.pow(destinationZ - Z, 2)));
			// Example: from (0, 64, 0) toward (30, 64, 40) the distance is 50, so the step is
			// (30/50*4, 0, 40/50*4) and the new point is (2.4, 64, 3.2).
			X = X + ((destinationX - X) / distancefactor) * fireShotSpeed;
			Y = Y + ((destinationY - Y) / distancefactor) * fireShotSpeed;
			Z = Z + ((destinationZ - Z) / distancefactor) * fireShotSpeed;
			// Particles go to the new point, 80 at a time with a spread of 1.98 per axis, before
			// the entity itself is moved there.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123748_, X, Y, Z, 80, 1.98,
						1.98, 1.98, 0.1);
			// Each offset starts at -radius and rises by 1 per step, and the loop bound
			// (int)(radius * 2) is 12, so every axis covers -6 to +5.
			radius = 6;
			positionOffsetX = radius * -1;
			positionOffsetY = radius * -1;
			positionOffsetZ = radius * -1;
			// Bone-meal blocks and hit entities within the sphere around the shot
			for (loopCounter[0] = 0; loopCounter[0] < (int) (radius * 2); loopCounter[0]++) {
				for (loopCounter[1] = 0; loopCounter[1] < (int) (radius * 2); loopCounter[1]++) {
					for (loopCounter[2] = 0; loopCounter[2] < (int) (radius * 2); loopCounter[2]++) {
						// The sphere test gates only the bone meal: (-6, 0, 0) passes with length
						// 6, while (-6, -1, 0) fails with sqrt(37), about 6.08.
						if ((Math.sqrt((Math.pow((X + positionOffsetX) - X, 2) + Math.pow((Y + positionOffsetY) - Y, 2) + Math.pow((Z + positionOffsetZ) - Z, 2))) <= radius)) {
							block = world.m_8055_(BlockPos.m_274561_(X + positionOffsetX, Y + positionOffsetY, Z + positionOffsetZ));
							// A block is treated only if m_46859_ is false for its position and it
							// is not a liquid, and then only with a 25% chance per position per
							// tick.
							if (!world.m_46859_(BlockPos.m_274561_(X + positionOffsetX, Y + positionOffsetY, Z + positionOffsetZ))
									&& !(block.m_60734_() instanceof LiquidBlock)
									&& (Math.random() <= 0.25)) {
								if (world instanceof Level _level) {
									BlockPos _bp = BlockPos.m_274561_(X + positionOffsetX, Y + positionOffsetY, Z + positionOffsetZ);
									// Both BoneMealItem helpers get a fresh stack; the second is
									// skipped when the first succeeds, and level event 2005 is
									// sent only if one of them succeeded.
									if (BoneMealItem.m_40627_(new ItemStack(Items.f_42499_), _level, _bp) || BoneMealItem.m_40631_(new ItemStack(Items.f_42499_), _level, _bp, null)) {
										if (!_level.m_5776_())
											_level.m_46796_(2005, _bp, 0);
									}
								}
								// The sound plays whenever the 25% roll passes, whether or not the
								// bone meal changed anything.
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(X + positionOffsetX, Y + positionOffsetY, Z + positionOffsetZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bone_meal.use")),
												SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.m_7785_((X + positionOffsetX), (Y + positionOffsetY), (Z + positionOffsetZ),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bone_meal.use")),
												SoundSource.NEUTRAL, 1, 1, false);
									}
								}
							}
						}
						{
							// Entity hits run for every cell of the 12x12x12 cube, outside the
							// sphere test, each probing a one-block box centred on the cell point;
							// neighbouring boxes touch, so one entity can be found in more than
							// one cell per tick.
							Vec3 _center = new Vec3(X + positionOffsetX, Y + positionOffsetY, Z + positionOffsetZ);
							List<Entity> _entfound = world
									.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5),
											e -> true)
									.stream().sorted(Comparator
											.comparingDouble(_ent -> _ent.m_20238_(_center)))
									.toList();
							// Entities that IsSameTeamProcedure reports as on the owner's team,
							// and item entities, are skipped entirely.
							for (Entity entityiterator : _entfound) {
								if (!(IsSameTeamProcedure.execute(world, entityiterator,
										owner))
										&& !(entityiterator instanceof ItemEntity)) {
									// The 6 damage below is dealt only while
									// entityiterator.f_19802_ is 10 or less; the effect further
									// down does not depend on this check.
									if ((entityiterator.f_19802_) <= 10) {
										DamageSource damageSourceKillPlayer = new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), entity, owner) {
											// Death message naming the attacker and, if renamed, its held item
											@Override
											public Component m_6157_(LivingEntity _livingEntity) {
												Component _attackerName = null;
												Component _entityName = _livingEntity.m_5446_();
												Component _itemName = null;
												// The attacker is m_7639_(), or m_7640_() when that
												// is null; the item message needs a living attacker
												// whose m_21205_ stack is non-empty and named, and
												// the one-name message is used when there is no
												// attacker.
												Entity _attacker = m_7639_();
												ItemStack _itemStack = ItemStack.f_41583_;
												if (_attacker == null)
													_attacker = m_7640_();
												if (_attacker != null)
													_attackerName = _attacker.m_5446_();
												if (_attacker instanceof LivingEntity _livingAttacker)
													_itemStack = _livingAttacker.m_21205_();
												if (!_itemStack.m_41619_() && _itemStack.m_41788_())
													_itemName = _itemStack.m_41611_();
												if (_attacker != null && _itemName != null)
													return Component.m_237110_("death.attack.player.item", _entityName, _attackerName, _itemName);
												if (_attacker != null)
													return Component.m_237110_("death.attack.player", _entityName, _attackerName);
												return Component.m_237110_("death.attack.player", _entityName);
											}
										};
										if (damageSourceKillPlayer != null) {
											// The hit uses a source built the same way as
											// damageSourceKillPlayer, naming the shot and the
											// owner.
											entityiterator.m_6469_(new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), entity, owner) {
												// Death message naming the attacker and, if renamed, its held item
												@Override
												public Component m_6157_(LivingEntity _livingEntity) {
													Component _attackerName = null;
													Component _entityName = _livingEntity.m_5446_();
													Component _itemName = null;
													Entity _attacker = m_7639_();
													ItemStack _itemStack = ItemStack.f_41583_;
													if (_attacker == null)
														_attacker = m_7640_();
													if (_attacker != null)
														_attackerName = _attacker.m_5446_();
													if (_attacker instanceof LivingEntity _livingAttacker)
														_itemStack = _livingAttacker.m_21205_();
													if (!_itemStack.m_41619_() && _itemStack.m_41788_())
														_itemName = _itemStack.m_41611_();
													if (_attacker != null && _itemName != null)
														return Component.m_237110_("death.attack.player.item", _entityName, _attackerName, _itemName);
													if (_attacker != null)
														return Component.m_237110_("death.attack.player", _entityName, _attackerName);
													return Component.m_237110_("death.attack.player", _entityName);
												}
											},
													6);
										}
									}
									// Living targets get a 60-tick effect at amplifier 1,
									// reapplied in every cell where they are found.
									if (entityiterator instanceof LivingEntity
											&& (entityiterator instanceof LivingEntity _livingEntity
													&& !_livingEntity.m_9236_().m_5776_())) {

										((LivingEntity) entityiterator).m_7292_(
												new MobEffectInstance(MobEffects.f_19614_, 60, 1));
									}
								}
							}
						}
						// The X offset advances after each cell; the outer loops reset the inner
						// offsets to -radius, so each row restarts at -6.
						positionOffsetX += 1;
					}
					positionOffsetX = radius * -1;
					positionOffsetY += 1;
				}
				positionOffsetY = radius * -1;
				positionOffsetZ += 1;
			}
			positionOffsetZ = radius * -1;
			{
				Entity _ent = entity;
				// The shot moves only after every cell has been processed, so all area work is
				// centred on where it lands this tick.
				_ent.m_6021_(X, Y, Z);
				// Only when the shot entity itself is a server player is its connection also sent
				// the new position, keeping its own rotation.
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(X, Y, Z, _ent.m_146908_(), _ent.m_146909_());
			}
			// Lifespan is read before it is raised, so readings 0 and 1 let the shot go on and the
			// third tick, reading 2, removes it; m_60815_ true for the block at its new position
			// also removes it.
			if (entity.getPersistentData().m_128459_("fireShotLifespan") >= 2
					|| world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_60815_()) {
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
			// The counter is written even on the tick the shot is removed.
			entity.getPersistentData().m_128347_("fireShotLifespan", (entity.getPersistentData().m_128459_("fireShotLifespan") + 1));
		}
	}
}
