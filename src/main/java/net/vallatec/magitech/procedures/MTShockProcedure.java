/*
 * Shocks a living entity after a short delay and spreads the shock outward to nearby living
 * entities. The single static method first filters out unsuitable targets, then marks the target
 * with an MTShockTimer value and bursts particles around it. It then queues two pieces of server
 * work. The first is a chain step that re-enters the same method for each nearby eligible entity
 * with a smaller range; the second is a later hit that deals damage, plays effects and grants an
 * advancement. The source is carried only as a uuid string and is looked up again each time it is
 * needed, so it may be gone by the time the queued work runs.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.StreamSupport;

import net.vallatec.magitech.MagitechMod;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class MTShockProcedure {

	/**
	 * For every hop, x, y, z is the current target's position, while x2, y2, z2 stays the chain's
	 * origin and maxDist is the remaining hop budget. A call with maxDist 0 still shocks its
	 * entity but cannot chain further.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, boolean Excess_MT, double mtValue, double x2, double y2, double z2, double maxDist, String uuid) {
		if (entity == null || uuid == null)
			return;
		double i = 0;
		double j = 0;
		double k = 0;
		double distanceToOrigin = 0;
		if (world.m_5776_())
			return;
		// The same living-entity and magitech:invulnerable tag test is applied again to chain
		// candidates below.
		if (!(entity instanceof LivingEntity) || entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("magitech:invulnerable")))) {
			return;
		}
		if (mtValue <= 0)
			return;
		// Entities that HasBeenMTShockedProcedure reports as shocked get no particles, no chain
		// step and no delayed hit.
		if (HasBeenMTShockedProcedure.execute(entity) == true)
			return;
		// The timer is written before either piece of work is queued, so it is already stored when
		// the chain step later runs its checks.
		entity.getPersistentData().m_128347_("MTShockTimer", 20);
		// The three nested loops walk a 3x3x3 grid and emit 5 particles at each of its 27 points.
		// The grid covers x-1 to x+1, y to y+2 and z-1 to z+1; for example, i = 2 gives x + 1.
		for (int index0 = 0; index0 < 3; index0++) {
			for (int index1 = 0; index1 < 3; index1++) {
				for (int index2 = 0; index2 < 3; index2++) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_175830_, x - 1 + i, y - 0 + j, z - 1 + k, 5, 0.25, 0.25, 0.25, 0);
					k = k + 1;
				}
				k = 0;
				j = j + 1;
			}
			j = 0;
			i = i + 1;
		}
		i = 0;
		// This is the straight-line distance from the chain's origin; for example, offsets of 3, 4
		// and 0 give 5.
		distanceToOrigin = Math.sqrt(Math.pow(x - x2, 2) + Math.pow(y - y2, 2) + Math.pow(z - z2, 2));
		// Chain the shock to nearby living entities, shrinking the spread each hop
		if (Math.round(maxDist) >= 1 && distanceToOrigin <= 8) {
			// Chaining needs a rounded budget of at least 1 and a position within 8 of the origin,
			// so no hop can lead the chain past that radius from where it began. maxDist 2.5
			// rounds to 3.
			MagitechMod.queueServerWork(2, () -> {
				Vec3 _center = new Vec3(x, y, z);
				// The search box is the centre point grown by half the rounded budget on every
				// side; maxDist 4 gives 2.0, a box 4 wide. Candidates are ordered ascending by
				// m_20238_ against the centre.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(Math.round(maxDist) / 2.0), e -> true).stream().sorted(Comparator.comparingDouble(_c -> _c.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof LivingEntity && !(entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("magitech:invulnerable"))))) {
						if (HasBeenMTShockedProcedure.execute(entityiterator) == false) {
							// Each hop passes the budget minus one and keeps the original origin
							// and uuid, so a budget of 4 allows hops at 3, 2, 1 and 0, and the
							// last of these stops chaining.
							execute(world, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), entityiterator, Excess_MT, mtValue, x2, y2, z2, Math.round(maxDist) - 1, uuid);
						}
					}
				}
			});
		}
		// Delayed hit: damage unless the source is a teammate, then effects and advancement for the source player
		MagitechMod.queueServerWork(11, () -> {
			// Each anonymous lookup streams every entity of a client or server level and returns
			// the first whose m_20149_ string equals uuid. If there is no match, get() throws; if
			// the world is neither level type, the stream is null. Either exception yields null.
			if (new Object() {
				public Entity get(LevelAccessor world, String uuid) {
					try {
						return (world instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false) : world instanceof ServerLevel _serverLevel ? StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false) : null).filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
					} catch (Exception e) {
						return null;
					}
				}
			}.get(world, uuid) != null && !IsSameTeamProcedure.execute(world, entity, new Object() {
				public Entity get(LevelAccessor world, String uuid) {
					try {
						return (world instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false) : world instanceof ServerLevel _serverLevel ? StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false) : null).filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
					} catch (Exception e) {
						return null;
					}
				}
			}.get(world, uuid)) || new Object() {
				public Entity get(LevelAccessor world, String uuid) {
					try {
						return (world instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false) : world instanceof ServerLevel _serverLevel ? StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false) : null).filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
					} catch (Exception e) {
						return null;
					}
				}
			}.get(world, uuid) == null) {
				// Excess_MT selects the magitech:excess_mt damage type, otherwise a built-in type
				// is used; either way the looked-up source, possibly null, is attached as the
				// causing entity.
				DamageSource damagesource2;
				if (Excess_MT) {
					if ((world.m_9598_().m_175515_(Registries.f_268580_)) != null)
						damagesource2 = new DamageSource((world.m_9598_().m_175515_(Registries.f_268580_)).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("magitech:excess_mt"))), new Object() {
							public Entity get(LevelAccessor world, String uuid) {
								try {
									return (world instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false) : world instanceof ServerLevel _serverLevel ? StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false) : null).filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
								} catch (Exception e) {
									return null;
								}
							}
						}.get(world, uuid));
					else
						damagesource2 = null;
				} else {
					if ((world.m_9598_().m_175515_(Registries.f_268580_)) != null)
						damagesource2 = new DamageSource((world.m_9598_().m_175515_(Registries.f_268580_)).m_246971_(DamageTypes.f_268450_), new Object() {
							public Entity get(LevelAccessor world, String uuid) {
								try {
									return (world instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false) : world instanceof ServerLevel _serverLevel ? StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false) : null).filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
								} catch (Exception e) {
									return null;
								}
							}
						}.get(world, uuid));
					else
						damagesource2 = null;
				}
				// The source stays null when the damage-type registry lookup returns null, and
				// then no damage is dealt; otherwise the amount is mtValue cast to float.
				if (damagesource2 != null)
					entity.m_6469_(damagesource2, (float) mtValue);
			}
			// Unlike the damage, the zap particles and sound play on every delayed hit, even when
			// the source is a teammate.
			if (world instanceof ServerLevel _level) {
				ParticleOptions particle = MagitechModParticleTypes.ELECTRIC_ZAP.get();
				_level.m_8767_(particle, x, y, z, 16, 1, 1, 1, 0);
			}
			// Exactly one of the two sound calls runs, depending on m_5776_; both play
			// magitech:electric_blast at volume 1 and pitch 1.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:electric_blast")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:electric_blast")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (new Object() {
				public Entity get(LevelAccessor world, String uuid) {
					try {
						return (world instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false) : world instanceof ServerLevel _serverLevel ? StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false) : null).filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
					} catch (Exception e) {
						return null;
					}
				}
			}.get(world, uuid) != null) {
				if (new Object() {
					public Entity get(LevelAccessor world, String uuid) {
						try {
							return (world instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false) : world instanceof ServerLevel _serverLevel ? StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false) : null).filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
						} catch (Exception e) {
							return null;
						}
					}
				}.get(world, uuid) instanceof ServerPlayer _player) {
					// When the source is a server player, every criterion that m_8219_ returns for
					// magitech:unlimited_power is awarded, unless m_8193_ says the progress is
					// already done.
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("magitech:unlimited_power"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
			}
		});
	}
}
