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

/**
 * Per-tick driver for a hypersonic shot handler. Each tick it moves 6 blocks toward its stored
 * destination, clears blocks and hurts entities inside a sphere that grows by 2 every tick, and
 * removes itself after its fifth tick.
 */
public class HypersonicShotHandlerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// Do not execute if entity is null
		if (entity == null)
			return;

		// Initialize local variables
		Entity owner = null;
		BlockState block = Blocks.AIR.defaultBlockState();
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
		double radius = 0;
		double dist = 0;

		// Only run on the server side
		if (world.isClientSide())
			return;

		// Custom function to retrieve the entity based on its UUID
		owner = new BiFunction<LevelAccessor, String, Entity>() {
			@Override
			public Entity apply(LevelAccessor _world, String _uuid) {
				if (_world instanceof ServerLevel _level) {
					try {
						// A missing ownerUUID reads as an empty string, which fromString rejects.
						// The catch turns that into a null owner, so the entity is discarded.
						return _level.getEntity(UUID.fromString(_uuid));
					} catch (Exception e) {
						return null;
					}
				} else {
					return null;
				}
			}
		}.apply(world, (entity.getPersistentData().getString("ownerUUID")));

		// Check if the owner is missing or has no health
		if (owner == null || (owner instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) <= 0) {
			// Remove the entity if it is on the server side
			if (!entity.level().isClientSide())
				entity.discard();
			// Handlers with no living owner never move or explode. A non-living owner counts as
			// health -1 and is discarded too.
			return;
		}

		// Set fire speed and adjust entity properties
		fireSpeed = 6;
		entity.setNoGravity(true);

		// Reset entity movement and get current position
		entity.setDeltaMovement(new Vec3(0, 0, 0));
		fireX = entity.getX();
		fireY = entity.getY();
		fireZ = entity.getZ();

		// Retrieve destination coordinates from entity data
		destinationX = entity.getPersistentData().getDouble("destinationX");
		destinationY = entity.getPersistentData().getDouble("destinationY");
		destinationZ = entity.getPersistentData().getDouble("destinationZ");

		// Calculate the direction vector and update fire shot coordinates
		magnitude = Math.sqrt(Math.pow(destinationX - fireX, 2) + Math.pow(destinationY - fireY, 2) + Math.pow(destinationZ - fireZ, 2));
		// Unit direction times fireSpeed gives a 6-block step. If the handler sits exactly on its
		// destination, magnitude is 0 and the coordinates become NaN.
		fireX = fireX + ((destinationX - fireX) / magnitude) * fireSpeed;
		fireY = fireY + ((destinationY - fireY) / magnitude) * fireSpeed;
		fireZ = fireZ + ((destinationZ - fireZ) / magnitude) * fireSpeed;

		// Initialize hyperSonicRadius if it does not exist
		if (!entity.getPersistentData().contains("hyperSonicRadius")) {
			// Starting the stored radius at -2 means the first tick gets radius 0, so no cells are
			// scanned. Later ticks get 2, 4, 6 and so on.
			entity.getPersistentData().putDouble("hyperSonicRadius", -2);
		}
		// Radius grows by 2 each tick from the last stored value. Example: stored 4 gives radius
		// 6, a 12x12x12 scan from offset -6 to +5.
		radius = entity.getPersistentData().getDouble("hyperSonicRadius") + 2;
		dX = radius * -1;
		dY = radius * -1;
		dZ = radius * -1;

		// Create an explosion at the current fire shot position
		if (world instanceof Level _level && !_level.isClientSide())
			_level.explode(owner,
					new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.FIREWORKS)), null, fireX, fireY, fireZ, (float) 2.5, false,
					Level.ExplosionInteraction.BLOCK);
		// Spawn flame particles at the fire shot location
		if (world instanceof ServerLevel _level)
			_level.sendParticles(MagitechModParticleTypes.ENERGY_FLAME.get(), fireX, fireY, fireZ, 24, 0.17, 0.17, 0.17, 0.1);

		// Main loop to process entities and blocks around the fire shot
		for (int index0 = 0; index0 < (int) (radius * 2); index0++) {
			// The loop runs (int)(radius*2) cells per axis starting at -radius, so the +radius
			// face is never reached.
			for (int index1 = 0; index1 < (int) (radius * 2); index1++) {
				for (int index2 = 0; index2 < (int) (radius * 2); index2++) {
					// Calculate distance to fire shot
					dist = DistanceToProcedure.execute(fireX, fireY, fireZ, fireX + dX, fireY + dY, fireZ + dZ);

					// Check if the distance is within the radius
					if (dist <= radius) {
						// Spawn sonic boom particles near the edge of the radius
						if (dist >= radius * 0.75) {
							// Only cells in the outer quarter of the sphere can emit particles,
							// each with a 10% chance. The particle appears at the shot centre, not
							// at the cell.
							if (Math.random() <= 0.1) {
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.SONIC_BOOM, fireX, fireY, fireZ, 1, 0.17, 0.17, 0.17, 0.1);
							}
						}
						// Retrieve the block at the current position
						block = world.getBlockState(BlockPos.containing(fireX + dX, fireY + dY, fireZ + dZ));

						// Break plants and replaceable blocks, dropping their resources
						if ((block.is(BlockTags.create(new ResourceLocation("minecraft:small_flowers")))
								|| block.is(BlockTags.create(new ResourceLocation("minecraft:tall_flowers")))
								|| block.is(BlockTags.create(new ResourceLocation("minecraft:crops")))
								|| block.is(BlockTags.create(new ResourceLocation("minecraft:replaceable"))))
								&& !(block.getBlock() == Blocks.BIG_DRIPLEAF)) {
							BlockPos _pos = BlockPos.containing(fireX + dX, fireY + dY, fireZ + dZ);
							// Drops are produced before destroyBlock, which is passed false, so
							// each broken block yields its items once.
							Block.dropResources(world.getBlockState(_pos), world, BlockPos.containing(fireX + dX, fireY + dY, fireZ + dZ), null);
							world.destroyBlock(_pos, false);
						}
						{
							// Retrieve entities at the current position
							final Vec3 _center = new Vec3(fireX + dX, fireY + dY, fireZ + dZ);
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true)
									.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Entities on the owner's team are skipped; any remaining
								// non-living entities are ignored.
								if (!IsSameTeamProcedure.execute(world, entityiterator, owner)) {
									if (entityiterator instanceof LivingEntity) {
										// Cap the invulnerability time
										if (Double.compare(entityiterator.invulnerableTime, 10) > 0) {
											entityiterator.invulnerableTime = 10;
										}
										// Apply damage once the invulnerability time has run out
										if (entityiterator.invulnerableTime <= 0) {
											// customDamageSource is never null and is not used.
											// The hurt call below builds an identical source with
											// the same death-message logic.
											DamageSource customDamageSource = new DamageSource(
													((Level) world).registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.SONIC_BOOM), owner) {
												public Component getLocalizedDeathMessage(LivingEntity _livingEntity) {
													Component _attackerName = null;
													Component _entityName = _livingEntity.getName();
													Component _itemName = null;
													Entity _attacker = this.getEntity();
													ItemStack _attackingItem = ItemStack.EMPTY;
													if (_attacker != null)
														_attackerName = _attacker.getName();
													if (_attacker instanceof LivingEntity _livingAttacker)
														_attackingItem = _livingAttacker.getMainHandItem();
													if (!_attackingItem.isEmpty() && _attackingItem.hasCustomHoverName())
														_itemName = _attackingItem.getDisplayName();
													if (_attacker != null && _itemName != null) {
														return Component.translatable(
																"death.attack." + this.getMsgId() + ".item", _entityName, _attackerName, _itemName);
													} else if (_attacker != null) {
														return Component.translatable("death.attack." + this.getMsgId() + ".player", _entityName, _attackerName);
													} else {
														return Component.translatable("death.attack." + this.getMsgId(), _entityName);
													}
												}
											};
											// Damage the entity
											if (customDamageSource != null) {
												// Damage is a fixed 4 per hit regardless of the
												// sword's damage argument. An entity caught in
												// several cells this tick is hit at most once,
												// because invulnerableTime is set to 10 right after.
												entityiterator.hurt(new DamageSource(
														((Level) world).registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.SONIC_BOOM), owner) {
													public Component getLocalizedDeathMessage(LivingEntity _livingEntity) {
														Component _attackerName = null;
														Component _entityName = _livingEntity.getName();
														Component _itemName = null;
														Entity _attacker = this.getEntity();
														ItemStack _attackingItem = ItemStack.EMPTY;
														if (_attacker != null)
															_attackerName = _attacker.getName();
														if (_attacker instanceof LivingEntity _livingAttacker)
															_attackingItem = _livingAttacker.getMainHandItem();
														if (!_attackingItem.isEmpty() && _attackingItem.hasCustomHoverName())
															_itemName = _attackingItem.getDisplayName();
														if (_attacker != null && _itemName != null) {
															return Component.translatable(
																	"death.attack." + this.getMsgId() + ".item", _entityName, _attackerName, _itemName);
														} else if (_attacker != null) {
															return Component.translatable("death.attack." + this.getMsgId() + ".player", _entityName, _attackerName);
														} else {
															return Component.translatable("death.attack." + this.getMsgId(), _entityName);
														}
													}
												}, 4);
											}
											// Set invulnerability time
											entityiterator.invulnerableTime = 10;
										}
									}
								}
							}
						}
					}
					// Increment position for the next iteration
					dX = dX + 1;
				}
				// Offsets go back to -radius after each inner pass, so every row restarts at the
				// same edge.
				dX = radius * -1;
				dY = dY + 1;
			}
			dY = radius * -1;
			dZ = dZ + 1;
		}
		dZ = radius * -1;

		// Update hyperSonicRadius
		entity.getPersistentData().putDouble("hyperSonicRadius", radius);

		// Move the entity to the new fire shot location
		{
			Entity _ent = entity;
			// The move happens after the explosion and damage, so this tick's effects land at the
			// new position just before the entity arrives there.
			_ent.teleportTo(fireX, fireY, fireZ);
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.connection.teleport(fireX, fireY, fireZ, _ent.getYRot(), _ent.getXRot());
		}

		// Remove the entity after it has existed for a certain duration
		if (entity.getPersistentData().getDouble("fireShotLifespan") >= 4) {
			if (!entity.level().isClientSide())
				entity.discard();
		}
		// Increment the lifespan counter
		entity.getPersistentData().putDouble("fireShotLifespan", entity.getPersistentData().getDouble("fireShotLifespan") + 1);
	}
}
