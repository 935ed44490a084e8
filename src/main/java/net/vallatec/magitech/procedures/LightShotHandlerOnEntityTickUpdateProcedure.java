/*
 * Moves a light shot eight sub-steps per server tick towards a stored destination and damages
 * nearby living entities on the way. Each sub-step resolves the owner again from the shot's
 * ownerUUID tag and removes the shot if that owner cannot be found or is not a living entity with
 * positive health. The destination and the fireShotLifespan counter live in the shot's persistent
 * data, so the code that spawns the shot is expected to set destinationX, destinationY,
 * destinationZ and ownerUUID. Friendly fire is decided by IsSameTeamProcedure, with the owner as
 * the second party.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.BiFunction;

import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LightShotHandlerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity firer = null;
		double destX = 0;
		double destY = 0;
		double x_prime = 0;
		double x = 0;
		double y = 0;
		double destZ = 0;
		double z = 0;
		double v = 0;
		double blineX = 0;
		double blineY = 0;
		double blineZ = 0;
		double distVec = 0;
		int blineLength = 0;
		if (!world.m_5776_()) {
			// Eight sub-steps of 2 blocks each let the shot travel up to 16 blocks per tick while
			// it still samples for hits every 2 blocks.
			for (int index0 = 0; index0 < 8; index0++) {
				// A malformed UUID string makes fromString throw, and the catch turns that into a
				// null owner; a non-server level also gives null.
				firer = new BiFunction<LevelAccessor, String, Entity>() {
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
				// A null owner yields 0 and a non-living owner yields -1, so both go to the
				// removal branch along with a dead owner.
				if (((!(firer == null) ? (firer instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) : 0) <= 0)) {
					if (!entity.m_9236_().m_5776_())
						entity.m_146870_();
					return;
				}
				v = 2;
				// Gravity and velocity are cleared on each sub-step, so the only movement comes
				// from the explicit step and the teleport below.
				entity.m_20242_(true);
				entity.m_20256_(new Vec3(0, 0, 0));
				x = entity.m_20185_();
				y = entity.m_20186_();
				z = entity.m_20189_();
				destX = entity.getPersistentData().m_128459_("destinationX");
				destY = entity.getPersistentData().m_128459_("destinationY");
				destZ = entity.getPersistentData().m_128459_("destinationZ");
				// Step the shot towards its destination at speed v
				distVec = Math.sqrt(Math.pow(destX - x, 2) + Math.pow(destY - y, 2) + Math.pow(destZ - z, 2));
				// The move is the unit direction times v: a shot at x=0 aimed at x=10 on the same
				// y and z moves to x=2. Each axis uses only its own coordinates.
				x_prime = x + (destX - x) / distVec * v;
				y = y + (destY - y) / distVec * v;
				z = z + (destZ - z) / distVec * v;
				x = x_prime;
				if (world instanceof ServerLevel _level)
					_level.m_8767_(MagitechModParticleTypes.SPARKLE.get(), x, y, z, 20, 0.05, 0.05, 0.05, 0.02);
				v = 2;
				blineX = v * -1;
				blineY = v * -1;
				blineZ = v * -1;
				// With v=2 the offsets start at -2 and blineLength is 4, so each axis visits -2,
				// -1, 0 and 1, which gives 64 cells before the radius filter.
				blineLength = (int) (v * 2);
				// Scan a cube of offsets around the shot and damage entities within the radius
				for (int index1 = 0; index1 < blineLength; index1++) {
					for (int index2 = 0; index2 < blineLength; index2++) {
						for (int index3 = 0; index3 < blineLength; index3++) {
							// The shot coordinates cancel out and leave the offset's length. For
							// example (-2,0,0) has length 2 and is kept, while (-2,-1,0) has about
							// 2.24 and is skipped.
							distVec = Math.sqrt(Math.pow(x + blineX - x, 2) + Math.pow(y + blineY - y, 2) + Math.pow(z + blineZ - z, 2));
							if (distVec <= 2) {
								{
									Vec3 _center = new Vec3(x + blineX, y + blineY, z + blineZ);
									// Each kept cell searches a 1-block cube around its centre,
									// nearest entities first. The cells are 1 block apart, so one
									// entity can turn up in several cells.
									List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (!(IsSameTeamProcedure.execute(world, entityiterator, firer))) {
											if ((entityiterator.f_19802_ <= 10) && ((entityiterator instanceof LivingEntity) || (entityiterator instanceof Player))) {
												// A hit deals 9 damage of the arrow damage type,
												// credited to the owner. The death message uses the
												// arrow keys and adds the owner's main-hand item
												// name only when that stack is not empty and has a
												// custom name.
												if (new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268739_), firer) {
													@Override
													public Component m_6157_(LivingEntity _livingEntity) {
														String _translatedKeyPart1 = "death.attack.arrow";
														String _translatedKeyPart2 = "death.attack.arrow.item";
														Component _component0 = null;
														Component _livingName = _livingEntity.m_5446_();
														Component _arrowName = null;
														Entity _causingEntity = m_7639_();
														ItemStack _arrowStack = ItemStack.f_41583_;
														if (_causingEntity != null)
															_component0 = _causingEntity.m_5446_();
														if (_causingEntity instanceof LivingEntity _livingCausingEntity)
															_arrowStack = _livingCausingEntity.m_21205_();
														if (!_arrowStack.m_41619_() && _arrowStack.m_41788_())
															_arrowName = _arrowStack.m_41611_();
														if (_component0 == null) {
															return Component.m_237110_(_translatedKeyPart1, _livingName);
														} else {
															if ((_component0 == null) || (_arrowName == null)) {
																return Component.m_237110_(_translatedKeyPart1, _livingName, _component0);
															} else {
																return Component.m_237110_(_translatedKeyPart2, _livingName, _component0, _arrowName);
															}
														}
													}
												} != null)
													entityiterator.m_6469_(new DamageSource(((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268739_), firer) {
														@Override
														public Component m_6157_(LivingEntity _livingEntity) {
															String _translatedKeyPart1 = "death.attack.arrow";
															String _translatedKeyPart2 = "death.attack.arrow.item";
															Component _component0 = null;
															Component _livingName = _livingEntity.m_5446_();
															Component _arrowName = null;
															Entity _causingEntity = m_7639_();
															ItemStack _arrowStack = ItemStack.f_41583_;
															if (_causingEntity != null)
																_component0 = _causingEntity.m_5446_();
															if (_causingEntity instanceof LivingEntity _livingCausingEntity)
																_arrowStack = _livingCausingEntity.m_21205_();
															if (!_arrowStack.m_41619_() && _arrowStack.m_41788_())
																_arrowName = _arrowStack.m_41611_();
															if (_component0 == null) {
																return Component.m_237110_(_translatedKeyPart1, _livingName);
															} else {
																if ((_component0 == null) || (_arrowName == null)) {
																	return Component.m_237110_(_translatedKeyPart1, _livingName, _component0);
																} else {
																	return Component.m_237110_(_translatedKeyPart2, _livingName, _component0, _arrowName);
																}
															}
														}
													}, 9);
												// A timer of 12 is above the threshold of 10, so the
												// same entity is not damaged again by other cells or
												// later sub-steps until the timer drops back to 10.
												entityiterator.f_19802_ = 12;
											}
										}
									}
								}
							}
							// Each offset advances inside its own loop and is reset to -v when
							// that loop ends, so the next row, layer and sub-step all start from
							// the -2 corner again.
							blineX = blineX + 1;
						}
						blineX = v * -1;
						blineY = blineY + 1;
					}
					blineY = v * -1;
					blineZ = blineZ + 1;
				}
				blineZ = v * -1;
				{
					Entity _ent = entity;
					// The new position is applied by teleport rather than by velocity, and a
					// player entity also has the position sent over its connection.
					_ent.m_6021_(x, y, z);
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(x, y, z, _ent.m_146908_(), _ent.m_146909_());
				}
				// The wall test uses the position just set. The shot is discarded after 15
				// sub-steps or inside a solid-collision block, and the remaining sub-steps are
				// skipped.
				if (((entity.getPersistentData().m_128459_("fireShotLifespan") >= 15) || world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_60815_())) {
					if (!entity.m_9236_().m_5776_())
						entity.m_146870_();
					return;
				}
				// The counter counts sub-steps, not ticks. Starting from 0, the shot is removed on
				// its sixteenth sub-step, the last one of its second tick, after that sub-step's
				// move and damage.
				entity.getPersistentData().m_128347_("fireShotLifespan", (entity.getPersistentData().m_128459_("fireShotLifespan") + 1));
			}
		}
	}
}
