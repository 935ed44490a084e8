/*
 * Each call moves a darkness shot entity and damages what it passes through, but only when
 * world.m_5776_() is false. It resolves the shooter from the entity's "ownerUUID" and discards the
 * shot if the shooter is missing, not living with positive m_21223_, or no longer has the
 * "darkness" magipower. Otherwise it steps the shot along the shooter's m_20154_() vector with
 * random jitter and deals 4 magic damage to non-teammate living entities around the new point. It
 * then moves the entity there and counts its age under "fireShotLifespan".
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class DarknessShotHandlerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity shooter = null;
		double x = 0;
		double y = 0;
		double z = 0;
		double distance = 0;
		double radius = 0;
		if (!world.m_5776_()) {
			// The owner is resolved only in a ServerLevel. An empty or malformed "ownerUUID" makes
			// UUID.fromString throw, which is caught and yields null, so the shot is discarded
			// below.
			shooter = new Object() {
				public Entity getEntityByUUID(LevelAccessor world, String uuid) {
					if (world instanceof ServerLevel) {
						try {
							return ((ServerLevel) world).m_8791_(UUID.fromString(uuid));
						} catch (Exception e) {
							// missing or malformed UUID
						}
					}
					return null;
				}
			}.getEntityByUUID(world, entity.getPersistentData().m_128461_("ownerUUID"));
			// A shooter that is not a LivingEntity counts as -1 health, so it always fails this
			// test. The equals call needs GetEntityMagipowerProcedure to return a non-null string.
			if (shooter == null || ((shooter instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 0 || !(GetEntityMagipowerProcedure.execute(shooter).equals("darkness")))) {
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
				return;
			}
			distance = 1;
			entity.m_20242_(true);
			entity.m_20256_(new Vec3(0, 0, 0));
			x = entity.m_20185_();
			y = entity.m_20186_();
			z = entity.m_20189_();
			// With distance 1, each axis moves by the shooter's current m_20154_() component plus
			// fresh jitter in [-0.5, 0.5]. For example, a component of 0.8 with jitter -0.3 moves
			// x by 0.5. The vector is re-read on every call, so the path follows the shooter's
			// current value.
			x += (shooter.m_20154_().f_82479_ + Mth.m_216263_(RandomSource.m_216327_(), -0.5, 0.5)) * distance;
			y += (shooter.m_20154_().f_82480_ + Mth.m_216263_(RandomSource.m_216327_(), -0.5, 0.5)) * distance;
			z += (shooter.m_20154_().f_82481_ + Mth.m_216263_(RandomSource.m_216327_(), -0.5, 0.5)) * distance;
			if (world instanceof ServerLevel _level)
				_level.m_8767_(MagitechModParticleTypes.DARK_SPARKLE.get(), x, y, z, 20, 0.17, 0.17, 0.17, 0.01);
			radius = 1.5;
			double px = radius * -1;
			double py = radius * -1;
			double pz = radius * -1;
			// (int)(radius * 2) is 3, so each offset takes -1.5, -0.5 and 0.5. The distance test
			// keeps only the 8 points whose offsets are all ±0.5, each about 0.87 from the centre.
			// Any -1.5 component gives at least sqrt(2.75), about 1.66, which is above 1.5.
			for (int s = 0; s < (int) (radius * 2); s++) {
				for (int index1 = 0; index1 < (int) (radius * 2); index1++) {
					for (int index2 = 0; index2 < (int) (radius * 2); index2++) {
						if ((Math.sqrt(Math.pow(x + px - x, 2) + Math.pow(y + py - y, 2) + Math.pow(z + pz - z, 2))) <= radius) {
							Vec3 _center = new Vec3((x + px), (y + py), (z + pz));
							// Each kept point is inflated by 0.5 into a 1×1×1 box, and the 8 boxes
							// span a 2×2×2 cube around the new position. Matches are ordered by
							// ascending m_20238_ to the point.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (!(IsSameTeamProcedure.execute(world, entityiterator, shooter))) {
									// The shooter's teammates, as judged by IsSameTeamProcedure,
									// are skipped. Others are hurt only while their f_19802_ is 10
									// or less.
									if (entityiterator.f_19802_ <= 10) {
										if (entityiterator instanceof LivingEntity) {
											DamageSource damagesource = new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_), shooter) {
												@Override
												public Component m_6157_(LivingEntity _ccdmsgentity) {
													String _translateKey = "death.attack.magic";
													Component _component = null;
													Component _victimName = _ccdmsgentity.m_5446_();
													Component _itname = null;
													Entity _attacker = this.m_7639_();
													ItemStack _itStack = ItemStack.f_41583_;
													if (_attacker != null) {
														_component = _attacker.m_5446_();
													}
													if (_attacker instanceof LivingEntity _livEntity)
														_itStack = _livEntity.m_21205_();
													if (!_itStack.m_41619_()) {
														if (_itStack.m_41788_()) {
															_itname = _itStack.m_41611_();
														}
													}
													if (_attacker != null && _itname != null) {
														return Component.m_237110_(_translateKey + ".player", _victimName, _component, _itname);
													} else if (_attacker != null) {
														return Component.m_237110_(_translateKey + ".player", _victimName, _component);
													} else {
														return Component.m_237110_(_translateKey, _victimName);
													}
												}
											};
											if (damagesource != null) {
												// Deals 4 damage of type DamageTypes.f_268515_,
												// credited to the shooter. The death message uses
												// "death.attack.magic.player" with the attacker's
												// name. It adds the held item's name only when that
												// stack is non-empty and m_41788_ is true, and falls
												// back to "death.attack.magic" when there is no
												// attacker.
												entityiterator.m_6469_(new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_), shooter) {
													@Override
													public Component m_6157_(LivingEntity _ccdmsgentity) {
														String _translateKey = "death.attack.magic";
														Component _component = null;
														Component _victimName = _ccdmsgentity.m_5446_();
														Component _itname = null;
														Entity _attacker = this.m_7639_();
														ItemStack _itStack = ItemStack.f_41583_;
														if (_attacker != null) {
															_component = _attacker.m_5446_();
														}
														if (_attacker instanceof LivingEntity _livEntity)
															_itStack = _livEntity.m_21205_();
														if (!_itStack.m_41619_()) {
															if (_itStack.m_41788_()) {
																_itname = _itStack.m_41611_();
															}
														}
														if (_attacker != null && _itname != null) {
															return Component.m_237110_(_translateKey + ".player", _victimName, _component, _itname);
														} else if (_attacker != null) {
															return Component.m_237110_(_translateKey + ".player", _victimName, _component);
														} else {
															return Component.m_237110_(_translateKey, _victimName);
														}
													}
												}, 4);
											}
										}
									}
								}
							}
						}
						// px advances by 1 on each inner pass and is reset after each row, and py
						// and pz work the same way, so all 27 offset combinations are visited.
						px = px + 1;
					}
					px = radius * -1;
					py = py + 1;
				}
				py = radius * -1;
				pz = pz + 1;
			}
			pz = radius * -1;
			// Move entity
			{
				// A ServerPlayer also has the same position, with its current m_146908_ and
				// m_146909_, sent through f_8906_.
				Entity _ent = entity;
				_ent.m_6021_(x, y, z);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(x, y, z, _ent.m_146908_(), _ent.m_146909_());
			}
			// The count is read before this call's increment, so a shot starting at 0 is discarded
			// on its 61st call. The block test uses the moved position. Discarding does not
			// return, so the increment below still runs.
			if (entity.getPersistentData().m_128459_("fireShotLifespan") >= 60 || (world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_60815_())) {
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
			entity.getPersistentData().m_128347_("fireShotLifespan", (entity.getPersistentData().m_128459_("fireShotLifespan")) + 1);
		}
	}
}
