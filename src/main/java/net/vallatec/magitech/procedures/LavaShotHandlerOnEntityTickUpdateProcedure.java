/*
 * Drives a shot entity on the server. Each call steps the shot 4 blocks toward a destination
 * stored in its persistent data. Around the new point it may place Blocks.f_49991_ and hurt or
 * ignite nearby entities, then it teleports the shot there. The shot's owner is resolved from a
 * stored UUID, and without a living owner the shot is removed instead. A persistent lifespan
 * counter limits how many calls the shot survives.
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LavaShotHandlerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity owner = null;
		BlockState Block = Blocks.f_50016_.m_49966_();
		double destinationX = 0;
		double destinationY = 0;
		double FireZ = 0;
		double FireX = 0;
		double FireY = 0;
		double destinationZ = 0;
		double FireSpeed = 0;
		double targetDX = 0;
		double targetDY = 0;
		double targetDZ = 0;
		double length = 0;
		double radius = 0;
		if (!world.m_5776_()) {
			// Resolves the owner from the ownerUUID string. A string that fails to parse, or a
			// level that is not a ServerLevel, yields null, and the shot is then removed.
			owner = new BiFunction<LevelAccessor, String, Entity>() {
				@Override
				public Entity apply(LevelAccessor levelAccessor, String uuid) {
					if (levelAccessor instanceof ServerLevel serverWorld) {
						try {
							return serverWorld.m_8791_(UUID.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
					}
					return null;
				}
			}.apply(world, entity.getPersistentData().m_128461_("ownerUUID"));
			// The shot continues only while the owner is a LivingEntity with a positive
			// m_21223_(). Other owners score -1 and fail.
			if (owner != null && (owner instanceof LivingEntity livingEntity1 ? livingEntity1.m_21223_() : -1) > 0) {
				FireSpeed = 4;
				// Gravity and velocity are cleared so that the only movement is the explicit step
				// and teleport below.
				entity.m_20242_(true);
				entity.m_20256_(new Vec3(0, 0, 0));
				FireX = entity.m_20185_();
				FireY = entity.m_20186_();
				FireZ = entity.m_20189_();
				destinationX = entity.getPersistentData().m_128459_("destinationX");
				destinationY = entity.getPersistentData().m_128459_("destinationY");
				destinationZ = entity.getPersistentData().m_128459_("destinationZ");
				// The step is the unit direction times FireSpeed. From (0,64,0) toward (3,64,4)
				// the length is 5, so the shot moves to (2.4,64,3.2).
				length = Math.sqrt(Math.pow(destinationX - FireX, 2) + Math.pow(destinationY - FireY, 2) + Math.pow(destinationZ - FireZ, 2));
				FireX += (destinationX - FireX) / length * FireSpeed;
				FireY += (destinationY - FireY) / length * FireSpeed;
				FireZ += (destinationZ - FireZ) / length * FireSpeed;
				if (world instanceof ServerLevel _level)
					_level.m_8767_(MagitechModParticleTypes.SMALL_FLAME.get(), FireX, FireY, FireZ, 5, 0.17, 0.17, 0.17, 0.1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123756_, FireX, FireY, FireZ, 10, 0.17, 0.17, 0.17, 0.1);
				// Scans offsets from -2 to 1 on each axis, which gives 4 per axis and 64 cells.
				radius = 2;
				targetDX = radius * -1;
				targetDY = radius * -1;
				targetDZ = radius * -1;
				for (int index0 = 0; index0 < (int) (radius * 2); index0++) {
					for (int index1 = 0; index1 < (int) (radius * 2); index1++) {
						for (int index2 = 0; index2 < (int) (radius * 2); index2++) {
							// The Fire coordinates cancel out, so only the offsets count. For
							// example, (-1,-1,-1) gives about 1.73 and passes, while (-2,-1,0)
							// gives about 2.24 and is skipped.
							if (Math.sqrt(Math.pow(FireX + targetDX - FireX, 2) + Math.pow(FireY + targetDY - FireY, 2) + Math.pow(FireZ + targetDZ - FireZ, 2)) <= 2) {
								Block = world.m_8055_(BlockPos.m_274561_(FireX + targetDX, FireY + targetDY, FireZ + targetDZ));
								// A block is placed only if the default state can survive in the
								// cell, the cell is empty or tagged minecraft:replaceable, the
								// cell is not a LiquidBlock, and a 15% roll succeeds.
								if (Blocks.f_49991_.m_49966_().m_60710_(world, BlockPos.m_274561_(FireX + targetDX, FireY + targetDY, FireZ + targetDZ)) && (world.m_46859_(BlockPos.m_274561_(FireX + targetDX, FireY + targetDY, FireZ + targetDZ)) || Block.m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable")))) && Math.random() <= 0.15 && !((Block.m_60734_()) instanceof LiquidBlock)) {
									{
										BlockPos _pos = BlockPos.m_274561_(FireX + targetDX, FireY + targetDY, FireZ + targetDZ);
										world.m_7731_(_pos, Blocks.f_49991_.m_49966_(), 3);
									}
									{
										// The new block's integer "level" property is set to 1
										// when that property exists and allows the value.
										// Otherwise the state stays as placed.
										int _setval = 1;
										BlockPos _pos = BlockPos.m_274561_(FireX + targetDX, FireY + targetDY, FireZ + targetDZ);
										BlockState _bs = world.m_8055_(_pos);
										Property <?> _property = _bs.m_60734_().m_49965_().m_61081_("level");
										if (_property instanceof IntegerProperty _integerProp && _integerProp.m_6908_().contains(_setval))
											world.m_7731_(_pos, _bs.m_61124_((Property<Integer>) _property, _setval), 3);
									}
								}
								Vec3 center = new Vec3(FireX + targetDX, FireY + targetDY, FireZ + targetDZ);
								// Collects each entity touching a one-block box around the cell
								// point, nearest first. An entity overlapping several cells is
								// visited once per cell.
								List<Entity> targets = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(p -> p.m_20238_(center))).toList();
								for (Entity target : targets) {
									// Skips targets on the owner's team, targets whose m_5825_()
									// is true, and living targets with MobEffects.f_19607_.
									if (!IsSameTeamProcedure.execute(world, target, owner) && !target.m_5825_() && !(target instanceof LivingEntity _livEnt4 && _livEnt4.m_21023_(MobEffects.f_19607_))) {
										// Damage is tried only while f_19802_ is 10 or less. The
										// m_20254_(2) call after this block still runs for every
										// remaining target.
										if (target.f_19802_ <= 10 && (target instanceof LivingEntity || target instanceof Player)) {
											DamageSource damagesource = new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268546_), owner) {
												public Component m_6157_(LivingEntity livingEntity) {
													Component attackerName = null;
													Component entityName = livingEntity.m_5446_();
													Component itemName = null;
													Entity attacker = m_7639_();
													ItemStack weaponDamageSource = ItemStack.f_41583_;
													if (attacker != null) {
														attackerName = attacker.m_5446_();
													}
													if (attacker instanceof LivingEntity livingEntity1) {
														weaponDamageSource = livingEntity1.m_21205_();
													}
													if (!weaponDamageSource.m_41619_() && weaponDamageSource.m_41788_()) {
														itemName = weaponDamageSource.m_41611_();
													}
													if (attacker != null && itemName != null) {
														return Component.m_237110_("death.attack.lava" + ".player", new Object[] {entityName, attackerName, itemName});
													} else {
														if (attacker != null) {
															return Component.m_237110_("death.attack.lava" + ".player", new Object[] {entityName, attackerName});
														} else {
															return Component.m_237110_("death.attack.lava", new Object[] {entityName});
														}
													}
												}
											};
											if (damagesource != null)
												target.m_6469_(new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268546_), owner) {
													public Component m_6157_(LivingEntity livingEntity) {
														Component attackerName = null;
														Component entityName = livingEntity.m_5446_();
														Component itemName = null;
														Entity attacker = m_7639_();
														ItemStack weaponDamageSource = ItemStack.f_41583_;
														if (attacker != null) {
															attackerName = attacker.m_5446_();
														}
														if (attacker instanceof LivingEntity livingEntity1) {
															weaponDamageSource = livingEntity1.m_21205_();
														}
														if (!weaponDamageSource.m_41619_() && weaponDamageSource.m_41788_()) {
															itemName = weaponDamageSource.m_41611_();
														}
														if (attacker != null && itemName != null) {
															return Component.m_237110_("death.attack.lava" + ".player", new Object[] {entityName, attackerName, itemName});
														} else {
															if (attacker != null) {
																return Component.m_237110_("death.attack.lava" + ".player", new Object[] {entityName, attackerName});
															} else {
																return Component.m_237110_("death.attack.lava", new Object[] {entityName});
															}
														}
													}
												}, 2);
										}
										target.m_20254_(2);
									}
								}
							}
							// The offsets are stepped by hand beside the index loops. X advances
							// on each inner pass and resets to -2 when Y advances, and Y resets in
							// the same way when Z advances.
							targetDX = targetDX + 1;
						}
						targetDX = radius * -1;
						targetDY = targetDY + 1;
					}
					targetDY = radius * -1;
					targetDZ = targetDZ + 1;
				}
				targetDZ = radius * -1;
				{
					Entity _ent = entity;
					// Applies the stepped position. A ServerPlayer also has the new position sent
					// through its connection, along with its current yaw and pitch.
					_ent.m_6021_(FireX, FireY, FireZ);
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(FireX, FireY, FireZ, _ent.m_146908_(), _ent.m_146909_());
				}
				// The lifespan is checked before it is incremented, so calls read 0, 1 and then 2.
				// The shot therefore moves at most three times, 12 blocks in all, unless the block
				// at its position reports m_60815_() sooner.
				if (entity.getPersistentData().m_128459_("fireShotLifespan") >= 2 || world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_60815_()) {
					if (!entity.m_9236_().m_5776_())
						entity.m_146870_();
				}
				// A missing key reads as 0. The increment also runs on the call that removes the
				// shot.
				entity.getPersistentData().m_128347_("fireShotLifespan", entity.getPersistentData().m_128459_("fireShotLifespan") + 1);
			} else {
				// With no living owner, the shot is removed without moving.
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
		}
	}
}
