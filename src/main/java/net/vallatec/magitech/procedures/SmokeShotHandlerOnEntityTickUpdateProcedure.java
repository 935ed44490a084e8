/*
 * Moves a shot entity one 4-block step per call toward a target point stored in its persistent
 * data, hurting and affecting nearby entities on the way. The owner is looked up from the shot's
 * "ownerUUID" string, and "destinationX/Y/Z", "isSecondary" and the "fireShotLifespan" counter
 * come from the same persistent data, so whatever spawns the shot must write those keys first.
 * Each call steps the shot, sweeps a radius-2 sphere at the new point and moves the shot there.
 * When the end test holds, a secondary shot also sweeps a radius-5 sphere, and then m_146870_ is
 * called on the shot. In both sweeps, entities on the owner's team (by IsSameTeamProcedure) and
 * entities whose GetEntityMagipowerProcedure result is "smoke" are skipped.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SmokeShotHandlerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity owner = null;
		BlockState block = Blocks.f_50016_.m_49966_();
		double destinationX = 0;
		double destinationY = 0;
		double destinationZ = 0;
		double fireX = 0;
		double fireY = 0;
		double fireZ = 0;
		double magnitude = 0;
		double radius = 0;
		double dX = 0;
		double dY = 0;
		double dZ = 0;
		double fireSpeed = 0;
		boolean IsSecondary = false;
		boolean hitMobSecondary = false;
		if (world.m_5776_() == false) {
			// The owner resolves only when world is a ServerLevel. An empty or malformed
			// "ownerUUID" makes UUID.fromString throw, which is caught, so the owner stays null
			// and the else branch below runs.
			owner = new Object() {
				public Entity getEntity(LevelAccessor world, String uuid) {
					if (world instanceof ServerLevel serverLevel) {
						try {
							return serverLevel.m_8791_(UUID.fromString(uuid));
						} catch (Exception e) {
						}
					}
					return null;
				}
			}.getEntity(world, entity.getPersistentData().m_128461_("ownerUUID"));
			// A non-living owner maps to -1, so it fails this test just like a missing owner or
			// one whose m_21223_ is 0 or less.
			if (owner != null && (owner instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 0) {
				fireSpeed = 4;
				// A secondary shot stops at its first valid target and then bursts; a plain shot
				// keeps sweeping until its end test holds.
				IsSecondary = entity.getPersistentData().m_128471_("isSecondary");
				(entity).m_20242_(true);
				(entity).m_20256_(new Vec3(0, 0, 0));
				fireX = entity.m_20185_();
				fireY = entity.m_20186_();
				fireZ = entity.m_20189_();
				destinationX = entity.getPersistentData().m_128459_("destinationX");
				destinationY = entity.getPersistentData().m_128459_("destinationY");
				destinationZ = entity.getPersistentData().m_128459_("destinationZ");
				// For example, a shot at (0,0,0) with its destination at (3,0,4) gives a magnitude
				// of 5, so the step below moves it to (2.4, 0, 3.2). The step length is fixed, so
				// a destination closer than 4 blocks is passed.
				magnitude = Math.sqrt(Math.pow(destinationX - fireX, 2) + Math.pow(destinationY - fireY, 2) + Math.pow(destinationZ - fireZ, 2));
				// step towards the destination by fireSpeed blocks
				fireX = fireX + (destinationX - fireX) / magnitude * fireSpeed;
				fireY = fireY + (destinationY - fireY) / magnitude * fireSpeed;
				fireZ = fireZ + (destinationZ - fireZ) / magnitude * fireSpeed;
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123762_, fireX, fireY, fireZ, 20, 0.17, 0.17, 0.17, 0.1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123755_, fireX, fireY, fireZ, 5, 0.17, 0.17, 0.17, 0.1);
				// sweep a sphere around the shot; a secondary shot stops at the first hostile entity
				radius = 2;
				dX = radius * -1;
				dY = radius * -1;
				dZ = radius * -1;
				// Each loop runs (int)(radius*2) = 4 times from -2, so the offsets are -2, -1, 0
				// and 1 and the +2 layer is never visited. The distance test keeps cells within 2
				// of the centre: (1,1,1) at about 1.73 is kept, while (-2,-1,0) at about 2.24 is
				// skipped. dX is the innermost axis and is reset after each pass.
				for (int index0 = 0; (index0 < (int) ((radius * 2))); index0++) {
					for (int index1 = 0; (index1 < (int) ((radius * 2))); index1++) {
						for (int index2 = 0; (index2 < (int) ((radius * 2))); index2++) {
							if (Math.sqrt(Math.pow(fireX + dX - fireX, 2) + Math.pow(fireY + dY - fireY, 2) + Math.pow(fireZ + dZ - fireZ, 2)) <= radius) {
								block = world.m_8055_(BlockPos.m_274561_(fireX + dX, fireY + dY, fireZ + dZ));
								// Each kept cell that holds either listed block type is replaced
								// by the Blocks.f_50016_ state on its own independent 5% roll.
								if ((block.m_60734_() == Blocks.f_50083_ || block.m_60734_() == Blocks.f_50084_) && Math.random() <= 0.05) {
									world.m_7731_(BlockPos.m_274561_(fireX + dX, fireY + dY, fireZ + dZ), Blocks.f_50016_.m_49966_(), 3);
								}
								final Vec3 _center = new Vec3(fireX + dX, fireY + dY, fireZ + dZ);
								// The search box is the cell centre inflated by 0.5, a one-block
								// cube, and results are sorted nearest first. Neighbouring boxes
								// touch, so one entity can be found from several cells in the same
								// call.
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!IsSameTeamProcedure.execute(world, entityiterator, owner)) {
										if (!GetEntityMagipowerProcedure.execute(entityiterator).equals("smoke")) {
											// For a secondary shot, the first qualifying entity
											// only sets the flag. This break leaves the entity
											// loop, and the flag tests below leave all three cell
											// loops, so this sweep deals no damage.
											if (IsSecondary) {
												hitMobSecondary = true;
												break;
											}
											// Damage of 2 needs f_19802_ at 10 or less. The Player
											// test adds no case, since a Player is already a
											// LivingEntity.
											if (entityiterator.f_19802_ <= 10) {
												if (entityiterator instanceof LivingEntity || entityiterator instanceof Player) {
													DamageSource damagesource = new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), owner) {
														@Override
														public Component m_6157_(LivingEntity _msgEntity) {
															Component _attackerName = null;
															Component _entityName = _msgEntity.m_5446_();
															Component _itemName = null;
															Entity _attacker = this.m_7639_();
															ItemStack _stack = ItemStack.f_41583_;
															if (_attacker != null)
																_attackerName = _attacker.m_5446_();
															if (_attacker instanceof LivingEntity _livingAttacker)
																_stack = _livingAttacker.m_21205_();
															if (!_stack.m_41619_() && _stack.m_41788_())
																_itemName = _stack.m_41611_();
															if (_attacker != null && _itemName != null)
																return Component.m_237110_("death.attack.player.item", _entityName, _attackerName, _itemName);
															if (_attacker != null)
																return Component.m_237110_("death.attack.player", _entityName, _attackerName);
															return Component.m_237110_("death.attack.player", _entityName);
														}
													};
													if (damagesource != null) {
														// The source credits the owner as attacker. Its
														// death message uses "death.attack.player.item" when
														// the attacker's held stack is non-empty and passes
														// m_41788_, and otherwise uses the attacker-only
														// form.
														entityiterator.m_6469_(new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), owner) {
															@Override
															public Component m_6157_(LivingEntity _msgEntity) {
																Component _attackerName = null;
																Component _entityName = _msgEntity.m_5446_();
																Component _itemName = null;
																Entity _attacker = this.m_7639_();
																ItemStack _stack = ItemStack.f_41583_;
																if (_attacker != null)
																	_attackerName = _attacker.m_5446_();
																if (_attacker instanceof LivingEntity _livingAttacker)
																	_stack = _livingAttacker.m_21205_();
																if (!_stack.m_41619_() && _stack.m_41788_())
																	_itemName = _stack.m_41611_();
																if (_attacker != null && _itemName != null)
																	return Component.m_237110_("death.attack.player.item", _entityName, _attackerName, _itemName);
																if (_attacker != null)
																	return Component.m_237110_("death.attack.player", _entityName, _attackerName);
																return Component.m_237110_("death.attack.player", _entityName);
															}
														}, 2);
													}
												}
											}
											// These two calls run for every entity that passed the
											// team and "smoke" checks, even when the damage gate
											// above failed.
											entityiterator.m_20095_();
											if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
												_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 1));
										}
									}
								}
								if (IsSecondary && hitMobSecondary)
									break;
							}
							dX = dX + 1;
						}
						if (IsSecondary && hitMobSecondary) {
							break;
						}
						dX = radius * -1;
						dY = dY + 1;
					}
					if (IsSecondary && hitMobSecondary) {
						break;
					}
					dY = radius * -1;
					dZ = dZ + 1;
				}
				dZ = radius * -1;
				{
					// The shot moves only after the sweep, so the sweep covers the point it is
					// about to occupy.
					Entity _ent = entity;
					_ent.m_6021_(fireX, fireY, fireZ);
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(fireX, fireY, fireZ, _ent.m_146908_(), _ent.m_146909_());
				}
				// The counter is raised after this test, so starting from 0 the test first passes
				// on the eleventh call, at most 44 blocks out. The block test reads the position
				// after m_6021_ has run.
				if (entity.getPersistentData().m_128459_("fireShotLifespan") >= 10 || world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_60815_() || hitMobSecondary && IsSecondary) {
					if (IsSecondary) {
						// burst: larger sphere of smoke and damage
						radius = 5;
						dX = radius * -1;
						dY = radius * -1;
						dZ = radius * -1;
						// The loops follow the same pattern as before, with offsets from -5 to 4.
						// That gives 1000 cells, kept when within 5 of the centre.
						for (int index3 = 0; (index3 < (int) ((radius * 2))); index3++) {
							for (int index4 = 0; (index4 < (int) ((radius * 2))); index4++) {
								for (int index5 = 0; (index5 < (int) ((radius * 2))); index5++) {
									if (Math.sqrt(Math.pow(fireX + dX - fireX, 2) + Math.pow(fireY + dY - fireY, 2) + Math.pow(fireZ + dZ - fireZ, 2)) <= radius) {
										block = world.m_8055_(BlockPos.m_274561_(fireX + dX, fireY + dY, fireZ + dZ));
										// Unlike the step sweep, matching blocks are replaced here
										// without a random roll.
										if (block.m_60734_() == Blocks.f_50083_ || block.m_60734_() == Blocks.f_50084_) {
											world.m_7731_(BlockPos.m_274561_(fireX + dX, fireY + dY, fireZ + dZ), Blocks.f_50016_.m_49966_(), 3);
										}
										if (!world.m_8055_(BlockPos.m_274561_(fireX + dX, fireY + dY, fireZ + dZ)).m_60815_()) {
											if (world instanceof ServerLevel _level)
												_level.m_8767_(ParticleTypes.f_123762_, fireX + dX, fireY + dY, fireZ + dZ, 2, 0.17, 0.17, 0.17, 0.1);
											if (world instanceof ServerLevel _level)
												_level.m_8767_(ParticleTypes.f_123755_, fireX + dX, fireY + dY, fireZ + dZ, 1, 0.17, 0.17, 0.17, 0.1);
										}
										final Vec3 _center = new Vec3(fireX + dX, fireY + dY, fireZ + dZ);
										List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
										for (Entity entityiterator : _entfound) {
											if (!IsSameTeamProcedure.execute(world, entityiterator, owner)) {
												if (!GetEntityMagipowerProcedure.execute(entityiterator).equals("smoke")) {
													// The burst needs f_19802_ at 0 or less and deals 4,
													// twice the step damage.
													if (entityiterator.f_19802_ <= 0) {
														if (entityiterator instanceof LivingEntity || entityiterator instanceof Player) {
															DamageSource damagesource = new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), owner) {
																@Override
																public Component m_6157_(LivingEntity _msgEntity) {
																	Component _attackerName = null;
																	Component _entityName = _msgEntity.m_5446_();
																	Component _itemName = null;
																	Entity _attacker = this.m_7639_();
																	ItemStack _stack = ItemStack.f_41583_;
																	if (_attacker != null)
																		_attackerName = _attacker.m_5446_();
																	if (_attacker instanceof LivingEntity _livingAttacker)
																		_stack = _livingAttacker.m_21205_();
																	if (!_stack.m_41619_() && _stack.m_41788_())
																		_itemName = _stack.m_41611_();
																	if (_attacker != null && _itemName != null)
																		return Component.m_237110_("death.attack.player.item", _entityName, _attackerName, _itemName);
																	if (_attacker != null)
																		return Component.m_237110_("death.attack.player", _entityName, _attackerName);
																	return Component.m_237110_("death.attack.player", _entityName);
																}
															};
															if (damagesource != null) {
																entityiterator.m_6469_(new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), owner) {
																	@Override
																	public Component m_6157_(LivingEntity _msgEntity) {
																		Component _attackerName = null;
																		Component _entityName = _msgEntity.m_5446_();
																		Component _itemName = null;
																		Entity _attacker = this.m_7639_();
																		ItemStack _stack = ItemStack.f_41583_;
																		if (_attacker != null)
																			_attackerName = _attacker.m_5446_();
																		if (_attacker instanceof LivingEntity _livingAttacker)
																			_stack = _livingAttacker.m_21205_();
																		if (!_stack.m_41619_() && _stack.m_41788_())
																			_itemName = _stack.m_41611_();
																		if (_attacker != null && _itemName != null)
																			return Component.m_237110_("death.attack.player.item", _entityName, _attackerName, _itemName);
																		if (_attacker != null)
																			return Component.m_237110_("death.attack.player", _entityName, _attackerName);
																		return Component.m_237110_("death.attack.player", _entityName);
																	}
																}, 4);
															}
														}
													}
													// These calls also run without damage, here with a
													// 60-tick effect.
													entityiterator.m_20095_();
													if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
														_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 1));
												}
											}
										}
									}
									dX = dX + 1;
								}
								dX = radius * -1;
								dY = dY + 1;
							}
							dY = radius * -1;
							dZ = dZ + 1;
						}
						dZ = radius * -1;
					}
					if (!(entity.m_9236_().m_5776_()))
						entity.m_146870_();
				}
				// The counter is raised on every call that reaches this branch, including the call
				// that ends the shot.
				entity.getPersistentData().m_128347_("fireShotLifespan", (entity.getPersistentData().m_128459_("fireShotLifespan") + 1));
			} else {
				if (!(entity.m_9236_().m_5776_()))
					entity.m_146870_();
			}
		}
	}
}
