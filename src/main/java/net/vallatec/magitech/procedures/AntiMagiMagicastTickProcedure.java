/*
 * Runs each tick for a MagicastEntity whose element data is "Anti-Magi", and looks up its owner by
 * the stored UUID so the owner can be left out. Non-"Greater" casts scan a fixed sphere of radius
 * 8 around (x, y, z). Each call they give nearby living entities a random, short ANTI_MAGI effect.
 * "Greater" casts wait until ticksSinceSpawn reaches 200, set off one explosion, then scan a
 * sphere that widens by one block per call until radius 24. Both branches test integer offsets,
 * query entities in a small box at each offset inside the radius, and scatter particles near the
 * rim. The growing radius and the exploded flag are kept in the entity's persistent data between
 * calls.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.BiFunction;

import net.vallatec.magitech.entity.MagicastEntity;
import net.vallatec.magitech.entity.MagislashEntity;
import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class AntiMagiMagicastTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double i = 0;
		double j = 0;
		double k = 0;
		double radius = 0;
		double dist = 0;
		Entity wearer = null;

		// Any other entity type or element falls through with no effect.
		if (((entity instanceof MagicastEntity _datEntI ? _datEntI.m_20088_().m_135370_(MagicastEntity.DATA_element) : "").equals("Anti-Magi"))) {
			// The helper parses the owner UUID string and looks it up with m_8791_ on a
			// ServerLevel. A malformed UUID or a non-server world yields null, and then the owner
			// check below excludes no one.
			wearer = new Object() {
				public Entity getEntity(LevelAccessor world, String uuid) {
					if (world instanceof ServerLevel _slevel) {
						try {
							return _slevel.m_8791_(UUID.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
					} else {
						return null;
					}
				}
			}.getEntity(world, (entity instanceof MagicastEntity _datEntS ? _datEntS.m_20088_().m_135370_(MagicastEntity.DATA_ownerUuid) : ""));
			// Every tier other than "Greater" takes this fixed-radius branch, including an empty
			// string.
			if (!(entity instanceof MagicastEntity _datEntS ? _datEntS.m_20088_().m_135370_(MagicastEntity.DATA_tiering) : "").equals("Greater")) {
				if (!world.m_5776_()) {
					{
						radius = 8;
						i = -radius;
						// Each loop steps from -8 to 7 (16 values), so offset +8 is not reached.
						// That makes 4096 offsets per call.
						for (int index0 = 0; index0 < (int) radius * 2; index0++) {
							j = -radius;
							for (int index1 = 0; index1 < (int) radius * 2; index1++) {
								k = -radius;
								for (int index2 = 0; index2 < (int) radius * 2; index2++) {
									// x - (x + i) reduces to -i, so dist is the offset's length
									// from the centre; for example, (3, 4, 0) gives 5.
									dist = Math.sqrt(Math.pow(x - (x + i), 2) + Math.pow(y - (y + j), 2) + Math.pow(z - (z + k), 2));
									if (dist <= radius) {
										Vec3 source = new Vec3((x + i), (y + j), (z + k));
										// The box is a single point at source passed through
										// m_82400_(0.5). The distance sort only orders the loop;
										// every matched entity is handled.
										List<Entity> _entities = world.m_6443_(Entity.class, new AABB(source, source).m_82400_(0.5), e -> true).stream().sorted((l, r) -> Double.compare(l.m_20238_(source), r.m_20238_(source))).toList();
										for (Entity entityiterator : _entities) {
											// Leaves out the owner and other magicast or magislash
											// entities.
											if ((entityiterator instanceof LivingEntity) && entityiterator != wearer) {
												if (!(entityiterator instanceof MagicastEntity) && !(entityiterator instanceof MagislashEntity)) {
													// A 1.25% roll per matched entity per offset. An
													// entity matched at several neighbouring offsets
													// gets one roll for each.
													if (Math.random() <= 0.0125) {
														if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
															// A 20-tick ANTI_MAGI instance with amplifier 0 and
															// both boolean flags false.
															_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 20, 0, false, false));
														}
														if (world instanceof Level _level) {
															if (!_level.m_5776_()) {
																_level.m_5594_(null, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
																		ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:anti_magi_zap")), SoundSource.NEUTRAL, 1, 1);
															} else {
																_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(),
																		ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:anti_magi_zap")), SoundSource.NEUTRAL, 1, 1, false);
															}
														}
													}
												}
											}
										}
										// Only offsets with dist between 7 and 8 qualify, and each
										// gets a 5% chance of one particle.
										if ((dist >= radius - 1) && (Math.random() <= 0.05)) {
											{
												if (world instanceof ServerLevel _level)
													_level.m_8767_(MagitechModParticleTypes.ANTI_MAGI_ZAP.get(), x + i, y + j, z + k, 1, 0.33, 0.33, 0.33, 0);
											}
										}
									}
									k = k + 1;
								}
								j = j + 1;
							}
							i = i + 1;
						}
					}
				}
				{
					// Runs every call in this branch, outside the m_5776_ check. It adds 2
					// particles centred half of m_20206_() above y, with a sideways spread of a
					// quarter of m_20205_().
					if (world instanceof ServerLevel _level)
						_level.m_8767_(MagitechModParticleTypes.ANTI_MAGI_ZAP.get(), x, (y + entity.m_20206_() / 2), z, 2, (double) entity.m_20205_() / 4, 1, (double) entity.m_20205_() / 4, 0);
				}
			} else {
				if (!world.m_5776_()) {
					// The Greater branch does nothing until the ticksSinceSpawn data reaches 200.
					if ((entity instanceof MagicastEntity _datEntI ? _datEntI.m_20088_().m_135370_(MagicastEntity.DATA_ticksSinceSpawn) : 0) >= 200) {
						// The exploded flag lets the explosion and the amp_blast sound happen
						// once, while the sphere keeps growing on later calls.
						if (!entity.getPersistentData().m_128471_("exploded")) {
							entity.getPersistentData().m_128379_("exploded", true);
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									// Explosion of strength 4 with ExplosionInteraction.NONE at
									// the cast's position.
									_level.m_254849_(null, x, y, z, 4, Level.ExplosionInteraction.NONE);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:amp_blast")), SoundSource.NEUTRAL, 3, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:amp_blast")), SoundSource.NEUTRAL, 3, 1, false);
								}
							}
						}
						// When the stored radius is 0, the loops run zero times, so the first call
						// scans nothing. The radius then widens by one each call.
						radius = entity.getPersistentData().m_128459_("radius");
						// Offsets run from -(int)radius to (int)radius - 1, so radius 5 scans -5
						// to 4 on each axis.
						i = -((int) radius);
						for (int index3 = 0; index3 < (int) radius * 2; index3++) {
							j = -((int) radius);
							for (int index4 = 0; index4 < (int) radius * 2; index4++) {
								k = -((int) radius);
								for (int index5 = 0; index5 < (int) radius * 2; index5++) {
									dist = Math.sqrt(Math.pow(x - (x + i), 2) + Math.pow(y - (y + j), 2) + Math.pow(z - (z + k), 2));
									if (dist <= radius) {
										Vec3 source = new Vec3((x + i), (y + j), (z + k));
										List<Entity> _entities = world.m_6443_(Entity.class, new AABB(source, source).m_82400_(0.5), e -> true).stream().sorted((l, r) -> Double.compare(l.m_20238_(source), r.m_20238_(source)))
												.toList();
										for (Entity entityiterator : _entities) {
											if ((entityiterator instanceof LivingEntity) && entityiterator != wearer) {
												if (!(entityiterator instanceof MagicastEntity) && !(entityiterator instanceof MagislashEntity)) {
													// Checks the cast itself, not the target. The zap
													// sound is skipped while the cast carries ANTI_MAGI,
													// but the effect below is given either way.
													if (!((entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(MagitechModMobEffects.ANTI_MAGI.get())))) {
														if (world instanceof Level _level) {
															if (!_level.m_5776_()) {
																_level.m_5594_(null, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
																		ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:anti_magi_zap")), SoundSource.NEUTRAL, 1, 1);
															} else {
																_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(),
																		ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:anti_magi_zap")), SoundSource.NEUTRAL, 1, 1, false);
															}
														}
													}
													if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
														// A 100-tick effect, applied again on every call
														// while the entity is matched inside the sphere.
														_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 100, 0, false, false));
													}
												}
											}
										}
										// Rim offsets get a 10% particle chance, and 2.5% of those
										// also play a zap there, about 0.25% per rim offset.
										if ((dist >= radius - 1) && (Math.random() <= 0.1)) {
											{
												if (world instanceof ServerLevel _level)
													_level.m_8767_(MagitechModParticleTypes.ANTI_MAGI_ZAP.get(), x + i, y + j, z + k, 1, 0.33, 0.33, 0.33, 0);
											}
											if (Math.random() <= 0.025) {
												if (world instanceof Level _level) {
													if (!_level.m_5776_()) {
														_level.m_5594_(null, BlockPos.m_274561_(x + i, y + j, z + k), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:anti_magi_zap")), SoundSource.NEUTRAL, 1, 1);
													} else {
														_level.m_7785_(x + i, y + j, z + k, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:anti_magi_zap")), SoundSource.NEUTRAL, 1, 1, false);
													}
												}
											}
										}
									}
									k = k + 1;
								}
								j = j + 1;
							}
							i = i + 1;
						}
						// The larger radius is saved after the scan, so this call used the old
						// one.
						radius = radius + 1;
						entity.getPersistentData().m_128347_("radius", radius);
						// Once the radius reaches 24, ticksSinceSpawn is set to 400. Since 400 is
						// still at least 200, this method keeps scanning on later calls.
						if (radius >= 24) {
							if (entity instanceof MagicastEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(MagicastEntity.DATA_ticksSinceSpawn, 400);
						}
					}
				}
				{
					// Adds 4 particles per call, with a taller vertical spread of 5/3.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(MagitechModParticleTypes.ANTI_MAGI_ZAP.get(), x, (y + entity.m_20206_() / 2), z, 4, (double) entity.m_20205_() / 4, 5.0 / 3.0, (double) entity.m_20205_() / 4, 0);
				}
			}
		}
	}
}
