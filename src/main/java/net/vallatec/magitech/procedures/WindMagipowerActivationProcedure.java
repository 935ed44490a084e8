package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;

import net.vallatec.magitech.entity.WindShotEntity;
import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Casts one of three wind abilities chosen by activationNumber 0, 1 or 2; any other value does
 * nothing. 0 dashes the caster along its look direction, 1 fires a wind shot that knocks back what
 * it hits, and 2 blows every non-ally within 6 blocks away from the caster. Mobs skip the cooldown
 * and the cost.
 */
public class WindMagipowerActivationProcedure {
	/**
	 * x, y and z are the caster's position, used as the sound source, the particle centre and the
	 * centre of the blast.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double activationNumber) {
		if (entity == null)
			return;
		double targetDistance = 0;
		// Server only, only for "wind" entities, and only when the player cooldown is exactly zero.
		if (!world.m_5776_() && GetEntityMagipowerProcedure.execute(entity).equals("wind")
				&& ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).magipowerCooldown == 0 || entity instanceof Mob)) {
			if (activationNumber == 0) {
				// Needs at least 4 manatricity and costs 2.
				if (UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 4, 2) || entity instanceof Mob) {
					// The cooldown is set only after the cost is paid, so a failed cast can be
					// retried at once.
					double cooldown = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
					// Only an entity carrying the player-variables capability gets the cooldown;
					// ifPresent skips all others.
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magipowerCooldown = cooldown;
						capability.syncPlayerVariables(entity);
					});
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// Ten particles are spread over half the caster's width around its feet.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123759_, x, y, z, 10, entity.m_20205_() * 0.5, 0.1, entity.m_20205_() * 0.5, 0.05);
					// The motion is replaced by the look vector times 2, so looking up or down
					// dashes that way too; players get it through their own client.
					PutVelocityProcedure.execute(entity, false, entity.m_20154_().f_82479_ * 2, entity.m_20154_().f_82480_ * 2, entity.m_20154_().f_82481_ * 2);
				}
			} else if (activationNumber == 1) {
				// Needs at least 16 manatricity and costs 12.
				if (UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 16, 12) || entity instanceof Mob) {
					double cooldown = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magipowerCooldown = cooldown;
						capability.syncPlayerVariables(entity);
					});
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.PLAYERS, 1, 0.9f);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")),
									SoundSource.PLAYERS, 1, 0.9f, false);
						}
					}
					// Shot from the eyes along the look direction at speed 2, with arrow damage
					// from a base of 3 and knockback 2; it is removed once it hits a block.
					if (world instanceof ServerLevel projectileLevel) {
						Projectile _entityToSpawn = new Object() {
							public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
								AbstractArrow entityToSpawn = new WindShotEntity(MagitechModEntities.WIND_SHOT.get(), level);
								entityToSpawn.m_5602_(shooter);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, entity, 3, 2);
						// The shot starts 0.1 below eye height at the caster's x and z, not at a
						// hand.
						_entityToSpawn.m_6034_(x, entity.m_20188_() - 0.1, z);
						_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 2, 0);
						projectileLevel.m_7967_(_entityToSpawn);
					}
				}
			} else if (activationNumber == 2) {
				// Needs at least 32 manatricity and costs 28.
				if (UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 32, 28) || entity instanceof Mob) {
					double cooldown = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magipowerCooldown = cooldown;
						capability.syncPlayerVariables(entity);
					});
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.PLAYERS, 1, 0.5f);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")),
									SoundSource.PLAYERS, 1, 0.5f, false);
						}
					}
					// The blast sound is played after the sweep from the same spot, so both are
					// heard together.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS, 1, 0.5f);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS, 1, 0.5f, false);
						}
					}
					// Sixty particles are spread 3 blocks wide and 1 block high around the
					// caster's mid-height.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123759_, x, y + entity.m_20206_() * 0.5, z, 60, 3, 1, 3, 0.1);
					{
						final Vec3 _center = new Vec3(x, y, z);
						// The box reaches 6 blocks along each axis. The distance test below trims
						// its corners, so a target at offset (5, 0, 5), about 7.07 blocks away, is
						// inside the box but skipped.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							targetDistance = Math.sqrt(Math.pow(entityiterator.m_20185_() - x, 2) + Math.pow(entityiterator.m_20186_() - y, 2) + Math.pow(entityiterator.m_20189_() - z, 2));
							// The caster and its allies are skipped by the team check.
							if (targetDistance <= 6 && !IsSameTeamProcedure.execute(world, entityiterator, entity)) {
								// A push of 2 outward from the caster; on the ground the vertical
								// part is made upward so targets are lifted, not pressed down.
								PutVelocityProcedure.execute(entityiterator, true, ((entityiterator.m_20185_() - x) / targetDistance) * 2,
										entityiterator.m_20096_() ? Math.abs(((entityiterator.m_20186_() - y) / targetDistance) * 2) : ((entityiterator.m_20186_() - y) / targetDistance) * 2,
										((entityiterator.m_20189_() - z) / targetDistance) * 2);
							}
						}
					}
				}
			}
		}
	}
}
