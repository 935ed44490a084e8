/*
 * Grows a frozen sphere around a fixed point by one block of radius per call. The entity first
 * resolves its owner from a stored UUID string and is removed if that owner is missing or not
 * alive. Otherwise the entity is pinned in place, and each cell of the cube around (x, y, z) that
 * lies within the current radius may get snow, may turn still water or lava into ice or obsidian,
 * and may damage and chill nearby living entities that are neither ice-aligned nor allied with the
 * owner. The radius is kept in the entity's persistent data under "iceRad", so successive calls
 * share it.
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

public class IceSecondaryShotHandlerOnEntityTickUpdateProcedure {
	/**
	 * x, y and z are the sphere centre and are used as given rather than read from the entity;
	 * every block and entity effect below is placed relative to them.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// grabbing sphere info
		Entity owner = null;
		double dX = 0;
		double dY = 0;
		double dZ = 0;
		double dist = 0;
		double radius = 0;
		// Placeholder only; every read of block_Type happens after it is reassigned from the world
		// inside the loop.
		BlockState block_Type = Blocks.f_50016_.m_49966_();

		// Everything below, including the owner lookup and the radius growth, runs only when this
		// world check is false; otherwise the call does nothing at all.
		if (!world.m_5776_()) {
			// getting owner
			owner = new BiFunction<LevelAccessor, String, Entity>() {
				@Override
				public Entity apply(LevelAccessor levelAccessor, String stringURI) {
					if (levelAccessor instanceof ServerLevel serverLevel) {
						try {
							// Looks up the entity with the parsed UUID in this server level; a
							// malformed stored string makes UUID.fromString throw, which is caught
							// and turned into null, so the sphere is removed below.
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
					// Reached when the owner is absent, has health at or below zero, or is not a
					// LivingEntity at all, since the conditional gives -1 for non-living owners;
					// the return skips all freezing and leaves "iceRad" unchanged.
					entity.m_146870_();
				}
				return;
			} // if

			// freezing it into place and stopping it
			entity.m_20242_(true);
			// Zeroing the motion on every call keeps the entity where it is, so the sphere's
			// effects do not drift with the entity's own movement.
			entity.m_20256_(new Vec3(0, 0, 0));

			// then we do the iciness

			// radius start
			radius = entity.getPersistentData().m_128459_("iceRad");
			// starting from the negative corner of the cube
			dX = radius * -1;
			// If "iceRad" holds 0, the loops run zero times and this call only stores radius 1.
			// Each axis runs (int)(radius * 2) steps from -radius, so radius 3 covers offsets -3
			// to 2, which is 216 cells before the distance filter.
			dY = radius * -1;
			dZ = radius * -1;

			// nested loops:
			for (int index0 = 0; index0 < (int) (radius * 2); index0++) {
				for (int index1 = 0; index1 < (int) (radius * 2); index1++) {
					for (int index2 = 0; index2 < (int) (radius * 2); index2++) {
						// The centre terms cancel, so dist is just the length of the offset vector
						// (dX, dY, dZ); cells farther than radius are skipped, which trims the
						// cube corners to a ball.
						dist = Math.sqrt(Math.pow((x + dX) - x, 2) + Math.pow((y + dY) - y, 2) + Math.pow((z + dZ) - z, 2));
						if (dist <= radius) {
							// particles
							if (dist >= radius - 1 && Math.random() <= 0.5) {
								// Particles appear only in the outer one-block shell, where dist
								// lies between radius - 1 and radius, and each shell cell has a
								// 50% chance per call.
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ParticleTypes.f_175821_, (x + dX), (y + dY), (z + dZ), 1, 0.33, 0.33, 0.33, 0.1);
							}
							// block at the current offset
							block_Type = world.m_8055_(BlockPos.m_274561_(x + dX, y + dY, z + dZ));
							// starting snow layers
							if (!(block_Type.m_60734_() == Blocks.f_50125_)) {
								// A non-snow cell gets a fresh snow layer only if the snow state
								// passes its placement check at that position, the position passes
								// the emptiness check, and a 75% roll succeeds.
								if (Blocks.f_50125_.m_49966_().m_60710_(world, BlockPos.m_274561_(x + dX, y + dY, z + dZ))
										&& world.m_46859_(BlockPos.m_274561_(x + dX, y + dY, z + dZ)) && Math.random() <= 0.75) {
									world.m_7731_(BlockPos.m_274561_(x + dX, y + dY, z + dZ), Blocks.f_50125_.m_49966_(), 3);
								}
							} else {
								// Existing snow with fewer than 8 layers grows by one with a 10%
								// chance per call; the -1 fallback would only apply if the block
								// had no integer "layers" property.
								if ((block_Type.m_60734_().m_49965_().m_61081_("layers") instanceof IntegerProperty _getip ? block_Type.m_61143_(_getip) : -1) < 8) {
									if (Math.random() <= 0.1) {
										{
											int _value = (block_Type.m_60734_().m_49965_().m_61081_("layers") instanceof IntegerProperty _getip ? block_Type.m_61143_(_getip) : -1) + 1;
											BlockPos _pos = BlockPos.m_274561_(x + dX, y + dY, z + dZ);
											BlockState _bs = world.m_8055_(_pos);
											// The state is re-read, and the new count is written
											// only if the property's allowed values contain it, so
											// the write cannot leave the property's range.
											if (_bs.m_60734_().m_49965_().m_61081_("layers") instanceof IntegerProperty _integerProp && _integerProp.m_6908_().contains(_value))
												world.m_7731_(_pos, _bs.m_61124_(_integerProp, _value), 3);
										}
									}
								}
							}
							// then water to ice
							if (block_Type.m_60734_() == Blocks.f_49990_ && block_Type.m_60819_().m_76170_()) {
								// Applies to water cells whose fluid passes the source check and
								// whose cell above passes the emptiness check, at 75% per call;
								// the block_Type tested here is the one read before the snow step,
								// not any state written there.
								if (world.m_46859_(BlockPos.m_274561_(x + dX, y + dY + 1, z + dZ)) && Math.random() <= 0.75) {
									world.m_7731_(BlockPos.m_274561_(x + dX, y + dY, z + dZ), Blocks.f_50449_.m_49966_(), 3);
								}
							}
							// then we do lava to obsidian
							if (block_Type.m_60734_() == Blocks.f_49991_ && block_Type.m_60819_().m_76170_()) {
								// Same rule as the water step, with lava turning into obsidian.
								if (world.m_46859_(BlockPos.m_274561_(x + dX, y + dY + 1, z + dZ)) && Math.random() <= 0.75) {
									world.m_7731_(BlockPos.m_274561_(x + dX, y + dY, z + dZ), Blocks.f_50080_.m_49966_(), 3);
								}
							}
							// then freezing mobs and applying freeze damage
							{
								Vec3 _center = new Vec3((x + dX), (y + dY), (z + dZ));
								// Collects entities in a one-block box around the cell centre,
								// nearest first; an entity spanning several in-sphere cells is
								// found once per cell, so it can be processed several times in one
								// call.
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// Entities whose magipower is "ice" and entities that
									// IsSameTeamProcedure reports as allied with the owner take
									// neither damage nor chill.
									if (GetEntityMagipowerProcedure.execute(entityiterator).equals("ice")) // check if
																											// same
																											// element
									{
									} else if (IsSameTeamProcedure.execute(world, entityiterator, owner)) // check if it's
																										// an ally
									{
									} else {
										if (entityiterator instanceof LivingEntity) {
											// Damage is gated on the invulnerability counter being
											// zero or less; the chill below is applied whatever
											// that counter holds.
											if (entityiterator.f_19802_ <= 0) { // check invulnerability time
												{
													DamageSource _dsrc;
													_dsrc = new DamageSource((Holder) ((Level) world).m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_), owner) {

														// The damage source names the owner as attacker, so
														// this death message names the owner and, when the
														// owner holds a stack passing both item checks, that
														// item too; with no attacker it falls back to the
														// plain freeze key. Each hit deals 6 damage.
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
											// Chill ticks: when current + 160 exceeds 600 the
											// value is set to 600, otherwise 300 is added; for
											// example, 0 becomes 300 and 500 becomes 600.
											entityiterator.m_146917_(entityiterator.m_146888_() + 160 > 600 ? 600 : entityiterator.m_146888_() + 300); // and
																																						// really
																																						// just
																																						// freeze
										} // living entity
									} // if-else
								} // entity
							}

						} // falls within sphere
						// The offsets advance after every cell, whether or not it was in range; dX
						// resets after each row and dY after each layer, so the next pass starts
						// again at the negative corner.
						dX = dX + 1;

					} // x
					dX = radius * -1;
					dY = dY + 1;
				} // y
				dY = radius * -1;
				dZ = dZ + 1;
			} // z

			dZ = radius * -1; // resetting the offset
			// increasing iceRad
			if (radius >= 16) { // if it's gotten too large, remove it
				// Removal at radius 16 or more still lets this call's full freezing pass run, and
				// radius + 1 is still stored below.
				if (!entity.m_9236_().m_5776_()) {
					entity.m_146870_();
				}
			} // radius check
			// Because the radius grows by one per call, removal comes on the call where "iceRad"
			// has reached 16, which is the seventeenth call if it started at 0.
			entity.getPersistentData().m_128347_("iceRad", radius + 1);
		}

	}
}
