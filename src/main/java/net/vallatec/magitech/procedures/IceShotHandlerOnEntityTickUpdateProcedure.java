/*
 * Moves an ice shot four blocks per call toward a destination stored on the entity, chilling a
 * small ball around its next position on the way. Like the sphere handler, it first resolves the
 * owner from the stored "ownerUUID" and removes the shot if that owner is missing or not alive. It
 * then zeroes the entity's own motion, so the shot moves only by the explicit reposition at the
 * end. The freezing pass uses a fixed radius of 2 with lower placement chances, and a counter in
 * persistent data under "fireShotLifespan" ends the shot after a set number of calls or when the
 * block at its position passes a state check.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class IceShotHandlerOnEntityTickUpdateProcedure {
	/**
	 * Unlike the sphere variant, this takes no centre coordinates; position and destination come
	 * from the entity and its persistent data on every call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// grabbing projectile info stuff
		double destX = 0;
		double destY = 0;
		double destZ = 0;
		double coordX = 0;
		double coordY = 0;
		double coordZ = 0;
		double projSpeed = 0;
		// grabbing sphere info
		double dX = 0;
		double dY = 0;
		double dZ = 0;
		double dist = 0;
		double radius = 0;
		BlockState block_Type = Blocks.f_50016_.m_49966_();

		// owner entity
		Entity owner = null;

		if (!world.m_5776_()) {
			// getting owner
			owner = new BiFunction<LevelAccessor, String, Entity>() {
				@Override
				public Entity apply(LevelAccessor levelAccessor, String stringURI) {
					if (levelAccessor instanceof ServerLevel serverLevel) {
						try {
							// A malformed "ownerUUID" string throws inside UUID.fromString, and
							// the exception is caught and turned into null, so the shot is removed
							// below.
							return serverLevel.m_8791_(UUID.fromString(stringURI));
						} catch (Exception exception) {
							return null;
						}
					} else {
						return null;
					}
				}
			}.apply(world, entity.getPersistentData().m_128461_("ownerUUID"));
			// checking if null or if killed
			if (owner == null || (owner instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 0) { // despawning when
																									// owner dies
				if (!entity.m_9236_().m_5776_()) {
					// Reached for a missing owner, a non-living owner (the conditional yields -1)
					// or one with health at or below zero; the return skips movement and the
					// lifespan counter entirely.
					entity.m_146870_();
				}
				return;
			} // if

			// fire shot speed
			projSpeed = 4;

			// freezing it into place stopping it
			entity.m_20242_(true);
			// The motion is zeroed so that the shot's only displacement each call is the explicit
			// reposition near the end of this method.
			entity.m_20256_(new Vec3(0, 0, 0));

			// stepping the projectile toward its destination
			coordX = entity.m_20185_();
			coordY = entity.m_20186_();
			coordZ = entity.m_20189_();
			// The destination keys are read fresh on each call, so whatever wrote them sets the
			// shot's heading every time this runs.
			destX = entity.getPersistentData().m_128459_("destinationX");
			destY = entity.getPersistentData().m_128459_("destinationY");
			destZ = entity.getPersistentData().m_128459_("destinationZ");

			// moving them
			dist = Math.sqrt(Math.pow(destX - coordX, 2) + Math.pow(destY - coordY, 2) + Math.pow(destZ - coordZ, 2));
			// Each axis moves by its share of the unit direction times projSpeed, so a step is 4
			// blocks long; from (0,0,0) toward (3,0,4), dist is 5 and the new point is (2.4, 0,
			// 3.2). A destination nearer than 4 blocks is passed rather than stopped at.
			coordX += (destX - coordX) / dist * projSpeed;
			coordY += (destY - coordY) / dist * projSpeed;
			coordZ += (destZ - coordZ) / dist * projSpeed;
			// animation particles
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_175821_, coordX, coordY, coordZ, 20, 0.17, 0.17, 0.17, 0.1);
			// Particles are spawned at the new point before the entity is moved there: 20 of the
			// first kind and 5 of the second.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123759_, coordX, coordY, coordZ, 5, 0.17, 0.17, 0.17, 0.1);

			// then we do the iciness

			// radius start
			radius = 2;
			// starting from the negative corner of the cube
			dX = radius * -1;
			// The fixed radius of 2 gives offsets -2 to 1 on each axis, 64 cells, of which only
			// those within distance 2 of the new point are processed.
			dY = radius * -1;
			dZ = radius * -1;

			// nested loops:
			for (int index0 = 0; index0 < (int) (radius * 2); index0++) {
				for (int index1 = 0; index1 < (int) (radius * 2); index1++) {
					for (int index2 = 0; index2 < (int) (radius * 2); index2++) {
						// As in the sphere handler, the position terms cancel and leave the offset
						// length; the ball is centred on the computed next point, not on the
						// entity's current position.
						dist = Math.sqrt(Math.pow((coordX + dX) - coordX, 2) + Math.pow((coordY + dY) - coordY, 2) + Math.pow((coordZ + dZ) - coordZ, 2));
						if (dist <= radius) {
							// block at the current offset
							block_Type = world.m_8055_(BlockPos.m_274561_(coordX + dX, coordY + dY, coordZ + dZ));
							// starting snow layers
							if (!(block_Type.m_60734_() == Blocks.f_50125_)) {
								// Snow placement needs the placement check, the emptiness check
								// and a 25% roll, a third of the sphere handler's 75% chance.
								if (Blocks.f_50125_.m_49966_().m_60710_(world, BlockPos.m_274561_(coordX + dX, coordY + dY, coordZ + dZ))
										&& world.m_46859_(BlockPos.m_274561_(coordX + dX, coordY + dY, coordZ + dZ)) && Math.random() <= 0.25) {
									world.m_7731_(BlockPos.m_274561_(coordX + dX, coordY + dY, coordZ + dZ), Blocks.f_50125_.m_49966_(), 3);
								}
							} else {
								// A snow block under 8 layers gains one layer with a 10% chance,
								// and the allowed-values check keeps the write within the
								// property's range.
								if ((block_Type.m_60734_().m_49965_().m_61081_("layers") instanceof IntegerProperty _getip ? block_Type.m_61143_(_getip) : -1) < 8) {
									if (Math.random() <= 0.1) {
										{
											int _value = (block_Type.m_60734_().m_49965_().m_61081_("layers") instanceof IntegerProperty _getip ? block_Type.m_61143_(_getip) : -1) + 1;
											BlockPos _pos = BlockPos.m_274561_(coordX + dX, coordY + dY, coordZ + dZ);
											BlockState _bs = world.m_8055_(_pos);
											if (_bs.m_60734_().m_49965_().m_61081_("layers") instanceof IntegerProperty _integerProp && _integerProp.m_6908_().contains(_value))
												world.m_7731_(_pos, _bs.m_61124_(_integerProp, _value), 3);
										}
									}
								}
							}
							// then water to ice
							if (block_Type.m_60734_() == Blocks.f_49990_) {
								// There is no source-fluid check here, so any state of this block
								// is eligible; conversion needs the cell above to pass the
								// emptiness check and a 25% roll.
								if (world.m_46859_(BlockPos.m_274561_(coordX + dX, coordY + dY + 1, coordZ + dZ)) && Math.random() <= 0.25) {
									world.m_7731_(BlockPos.m_274561_(coordX + dX, coordY + dY, coordZ + dZ), Blocks.f_50449_.m_49966_(), 3);
								}
							}
							// then we do lava to obsidian
							if (block_Type.m_60734_() == Blocks.f_49991_) {
								// Lava follows the water rule: no source check, the cell above
								// must pass the emptiness check, a 25% chance, and the result is
								// obsidian.
								if (world.m_46859_(BlockPos.m_274561_(coordX + dX, coordY + dY + 1, coordZ + dZ)) && Math.random() <= 0.25) {
									world.m_7731_(BlockPos.m_274561_(coordX + dX, coordY + dY, coordZ + dZ), Blocks.f_50080_.m_49966_(), 3);
								}
							}
							// then freezing mobs and applying freeze damage
							{
								Vec3 _center = new Vec3((coordX + dX), (coordY + dY), (coordZ + dZ));
								// Gathers entities within half a block of each cell centre,
								// nearest first; one entity can appear under several cells and be
								// processed more than once in a call.
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// Ice-magipower entities and entities that IsSameTeamProcedure
									// treats as allied with the owner are skipped entirely.
									if (GetEntityMagipowerProcedure.execute(entityiterator).equals("ice")) // check if
																											// same
																											// element
									{
									} else if (IsSameTeamProcedure.execute(world, entityiterator, owner)) // check if it's
																										// an ally
									{
									} else {
										if (entityiterator instanceof LivingEntity) {
											// This shot damages while the invulnerability counter
											// is at 10 or below, a looser gate than the sphere
											// handler's zero; the chill after this block applies
											// regardless.
											if (entityiterator.f_19802_ <= 10) { // check invulnerability time
												{
													DamageSource _dsrc;
													_dsrc = new DamageSource((Holder) ((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_), owner) {

														@Override
														public Component m_6157_(LivingEntity entity) {
															// define components
															Component attackerName = null;
															Component entityName = entity.m_5446_();
															Component itemName = null;
															// define attacker entity and their item
															Entity attacker = m_7639_();
															ItemStack item = ItemStack.f_41583_;
															// and then apply that to the actual components
															if (attacker != null) {
																attackerName = attacker.m_5446_();
															}
															if (attacker instanceof LivingEntity livingAttacker) {
																item = livingAttacker.m_21205_();
															}
															if (!item.m_41619_() && item.m_41788_()) {
																itemName = item.m_41611_();
															}
															// custom death message based on name of attacker and item
															if (attacker != null && itemName != null) {
																return Component.m_237110_("death.attack.freeze.player", new Object[]{entityName, attackerName, itemName});
															} else if (attacker != null) {
																return Component.m_237110_("death.attack.freeze.player", new Object[]{entityName, attackerName});
															} else {
																return Component.m_237110_("death.attack.freeze", new Object[]{entityName});
															}
														}

													};
													if (_dsrc != null)
														entityiterator.m_6469_(new DamageSource((Holder) ((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_), owner) {

															// The owner is the attacker, so the message key and
															// arguments depend on whether an owner exists and
															// holds a stack passing both item checks; all three
															// forms pass the victim's name first. Each hit deals
															// 6 damage.
															@Override
															public Component m_6157_(LivingEntity entity) {
																// define components
																Component attackerName = null;
																Component entityName = entity.m_5446_();
																Component itemName = null;
																// define attacker entity and their item
																Entity attacker = m_7639_();
																ItemStack item = ItemStack.f_41583_;
																// and then apply that to the actual components
																if (attacker != null) {
																	attackerName = attacker.m_5446_();
																}
																if (attacker instanceof LivingEntity livingAttacker) {
																	item = livingAttacker.m_21205_();
																}
																if (!item.m_41619_() && item.m_41788_()) {
																	itemName = item.m_41611_();
																}
																// custom death message based on name of attacker and item
																if (attacker != null && itemName != null) {
																	return Component.m_237110_("death.attack.freeze.player", new Object[]{entityName, attackerName, itemName});
																} else if (attacker != null) {
																	return Component.m_237110_("death.attack.freeze.player", new Object[]{entityName, attackerName});
																} else {
																	return Component.m_237110_("death.attack.freeze", new Object[]{entityName});
																}
															}

														}, 6F);
												}
											} // invulnerabilitytime if
											// Chill ticks rise by 120 per hit and are set to 600
											// whenever the sum would pass 600; for example, 550
											// becomes 600 and 100 becomes 220.
											entityiterator.m_146917_(entityiterator.m_146888_() + 120 > 600 ? 600 : entityiterator.m_146888_() + 120); // and
																																				// really
																																				// just
																																				// freeze
										} // living entity if
									} // if-else
								} // entity
							}

						} // falls within sphere
						// The offsets advance after every cell; dX and dY reset at the end of each
						// row and layer, so each pass restarts at -radius.
						dX = dX + 1;

					} // x
					dX = radius * -1;
					dY = dY + 1;
				} // y
				dY = radius * -1;
				dZ = dZ + 1;
			} // z

			// moving the projectile
			{
				Entity _ent = entity;
				// The shot is placed at the computed point only after the freezing pass, so this
				// call's effects were centred on where it now stands.
				_ent.m_6021_(coordX, coordY, coordZ);
				// Only when the handled entity is a ServerPlayer are the new position and the
				// entity's current rotation also sent through f_8906_.
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(coordX, coordY, coordZ, _ent.m_146908_(), _ent.m_146909_());
			}

			// despawning
			if (entity.getPersistentData().m_128459_("fireShotLifespan") >= 10 || world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_60815_()) {
				// Removal happens once the stored counter reaches 10 or the block at the entity's
				// new position passes the state check, and the counter is still incremented
				// afterwards. Starting from 0, the shot is removed on its eleventh call, after
				// eleven four-block steps.
				if (!entity.m_9236_().m_5776_()) {
					entity.m_146870_();
				}
			} // lifespan check
			// increase lifespan
			entity.getPersistentData().m_128347_("fireShotLifespan", entity.getPersistentData().m_128459_("fireShotLifespan") + 1);
		}

	}
}
