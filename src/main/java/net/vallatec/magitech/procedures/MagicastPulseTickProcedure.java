/*
 * Drives a pulse-type magicast. While the entity is cast as a pulse, each tick re-applies its
 * tier's radius cap and lifespan. From half its lifespan on, the server grows a sphere by one
 * block per tick, passes living targets inside it to the element procedure along with the cast and
 * its owner, and sparkles its outer shell. The growing radius and a one-time activation flag live
 * in the entity's persistent data, so they carry across ticks. Reaching the tier's cap pushes the
 * tick counter far past the lifespan.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.BiFunction;

import net.vallatec.magitech.entity.MagicastEntity;
import net.vallatec.magitech.entity.MagislashEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class MagicastPulseTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity owner = null;
		String tiering = "";
		String element = "";
		double dx = 0;
		double dy = 0;
		double dz = 0;
		double distance = 0;
		double radius = 0;
		double maxRadius = 0;
		if ((entity instanceof MagicastEntity _datEntM ? _datEntM.getEntityData().get(MagicastEntity.DATA_casting) : "").equals("Pulse")) {
			tiering = (entity instanceof MagicastEntity _datEntS ? _datEntS.getEntityData().get(MagicastEntity.DATA_tiering) : "");
			element = (entity instanceof MagicastEntity _datEntS ? _datEntS.getEntityData().get(MagicastEntity.DATA_element) : "");
			// The owner is looked up from the stored UUID only on a server level. On the client,
			// or if the string is not a valid UUID, owner stays null and the team check receives
			// null.
			owner = new BiFunction<LevelAccessor, String, Entity>() {
				@Override
				public Entity apply(LevelAccessor _lvl, String _uuid) {
					if (_lvl instanceof ServerLevel _level) {
						try {
							return _level.getEntity(UUID.fromString(_uuid));
						} catch (Exception e) {
							return null;
						}
					}
					return null;
				}
			}
					.apply(world, (entity instanceof MagicastEntity _datEntS ? _datEntS.getEntityData().get(MagicastEntity.DATA_ownerUuid) : ""));
			// The tier picks the final radius and resets the lifespan on every tick. An unknown
			// tier keeps maxRadius at 0 and leaves the lifespan unchanged, so the first expanding
			// tick already reaches the cap.
			if (tiering.equals("Lesser")) {
				maxRadius = 8;
				if (entity instanceof MagicastEntity _datEntSetS) {
					_datEntSetS.getEntityData().set(MagicastEntity.DATA_lifespan, 200);
				}
			} else if (tiering.equals("Fast")) {
				maxRadius = 10;
				if (entity instanceof MagicastEntity _datEntSetS) {
					_datEntSetS.getEntityData().set(MagicastEntity.DATA_lifespan, 100);
				}
			} else if (tiering.equals("Average")) {
				maxRadius = 12;
				if (entity instanceof MagicastEntity _datEntSetS) {
					_datEntSetS.getEntityData().set(MagicastEntity.DATA_lifespan, 200);
				}
			} else if (tiering.equals("Greater")) {
				maxRadius = 24;
				if (entity instanceof MagicastEntity _datEntSetS) {
					_datEntSetS.getEntityData().set(MagicastEntity.DATA_lifespan, 400);
				}
			}
			// Expansion runs only on the server and waits until half the lifespan has passed; for
			// example, a Fast pulse (lifespan 100) starts growing at tick 50.
			if (!world.isClientSide() && ((entity instanceof MagicastEntity _datEntI ? _datEntI.getEntityData().get(MagicastEntity.DATA_ticksSinceSpawn) : 0) >= ((entity instanceof MagicastEntity _datEntI ? _datEntI.getEntityData().get(MagicastEntity.DATA_lifespan) : 0) / 2))) {
				// The flag makes the blast sound play once, on the first expanding tick, instead
				// of on every tick.
				if (!(entity.getPersistentData().getBoolean("activatedPulseMagicast"))) {
					entity.getPersistentData().putBoolean("activatedPulseMagicast", true);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:amp_blast")), SoundSource.NEUTRAL, 3, 1);
						} else {
							_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:amp_blast")), SoundSource.NEUTRAL, 3, 1, false);
						}
					}
				}
				// A missing key reads as 0, so the first expanding tick scans nothing and only
				// raises the radius to 1.
				radius = entity.getPersistentData().getDouble("radius");
				{
					dx = -((int) radius);
					// Each axis runs from -r to r-1 in 2r steps, so the cube holds (2r)^3 cells
					// (97,336 at r = 23), and the +r faces are never visited.
					for (int index0 = 0; index0 < ((int) radius * 2); index0++) {
						{
							dy = -((int) radius);
							for (int index1 = 0; index1 < ((int) radius * 2); index1++) {
								{
									dz = -((int) radius);
									for (int index2 = 0; index2 < ((int) radius * 2); index2++) {
										distance = DistanceToProcedure.execute(x, y, z, x + dx, y + dy, z + dz);
										// Only cells within the current radius, as measured by
										// DistanceToProcedure, count as part of the sphere.
										// Everything inside it is hit again on every tick, not
										// just the new shell.
										if (distance <= radius) {
											Vec3 _center = new Vec3(x + dx, y + dy, z + dz);
											// A unit box around the cell catches any entity
											// touching it. An entity that overlaps several cells
											// is found, and passed on, once for each such cell.
											List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
											for (Entity entityiterator : _entfound) {
												// Regeneration pulses skip the team check, so they
												// also reach allies; every other element only
												// affects entities not on the owner's team. Creative
												// and spectator players and other magicast or
												// magislash entities are always left out.
												if (entityiterator instanceof LivingEntity && (element.equals("Regeneration") || IsSameTeamProcedure.execute(world, entityiterator, owner) == false)
														&& !(new Object() {
															public boolean checkGamemode(Entity _ent) {
																if (_ent instanceof ServerPlayer _serverPlayer) {
																	return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.CREATIVE;
																} else if (_ent.level().isClientSide() && _ent instanceof Player _player) {
																	return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
																			&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.CREATIVE;
																}
																return false;
															}
														}.checkGamemode(entityiterator)) && !(new Object() {
															public boolean checkGamemode(Entity _ent) {
																if (_ent instanceof ServerPlayer _serverPlayer) {
																	return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
																} else if (_ent.level().isClientSide() && _ent instanceof Player _player) {
																	return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
																			&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.SPECTATOR;
																}
																return false;
															}
														}.checkGamemode(entityiterator))
														&& (!(entityiterator instanceof MagicastEntity))
														&& (!(entityiterator instanceof MagislashEntity))) {
													InflictPulseMagicastElementProcedure.execute(world, entityiterator, entity, owner, element, tiering);
												}
											}
											// Cells in the outermost one-block shell get a 10%
											// chance of a particle. For Anti-Magi pulses, 2.5% of
											// those also play the zap, which is about 0.25% per
											// shell cell.
											if (distance >= radius - 1) {
												if (Math.random() <= 0.1) {
													SpawnMagicastAOEParticleProcedure.execute(world, x + dx, y + dy, z + dz, 1, 0.33, 0.33, 0.33, element);
													if (Math.random() <= 0.025) {
														if (element.equals("Anti-Magi")) {
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x + dx, y + dy, z + dz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:anti_magi_zap")), SoundSource.NEUTRAL, 1,
																			1);
																} else {
																	_level.playLocalSound(x + dx, y + dy, z + dz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:anti_magi_zap")), SoundSource.NEUTRAL, 1, 1, false);
																}
															}
														}
													}
												}
											}
										}
										dz = dz + 1;
									}
								}
								dy = dy + 1;
							}
						}
						dx = dx + 1;
					}
				}
				// The radius grows by one per expanding tick and is saved for the next tick, so a
				// Greater pulse reaches 24 after 24 expanding ticks.
				radius = radius + 1;
				entity.getPersistentData().putDouble("radius", radius);
				// Reaching maxRadius sets the tick counter to a value far beyond any lifespan set
				// above.
				if (radius >= maxRadius) {
					if (entity instanceof MagicastEntity _datEntSetI)
						_datEntSetI.getEntityData().set(MagicastEntity.DATA_ticksSinceSpawn, 999999999);
				}
			}
			// Core particles appear on every tick of a pulse cast, on both sides and before
			// expansion starts, centred at half the entity's height.
			SpawnMagicastAOEParticleProcedure.execute(world, x, y + entity.getBbHeight() / 2, z, 4, entity.getBbWidth() / 4, 1.6666666666666667, entity.getBbWidth() / 4, element);
		}
	}
}
