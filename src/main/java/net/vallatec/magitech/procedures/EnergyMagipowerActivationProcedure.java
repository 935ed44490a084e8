package net.vallatec.magitech.procedures;

import net.vallatec.magitech.EnergyAirJumpPacket;
import net.vallatec.magitech.ModMessages;
import net.vallatec.magitech.entity.EnergyExplosiveShotEntity;
import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Casts one of three energy abilities chosen by activationNumber 0, 1 or 2; any other value does
 * nothing. 0 is an air jump, 1 fires an energy explosive shot and 2 a fan of three. Mobs skip the
 * cooldown and the cost.
 */
public class EnergyMagipowerActivationProcedure {
	/**
	 * activationNumber is tested with == against 0, 1 and 2. Anything else returns without cost or
	 * cooldown.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double activationNumber) {
		if (entity == null)
			return;
		// Only casts 1 and 2 set look, and only cast 2 uses angle.
		Vec3 look = null;
		double angle = 0;
		// Server only, only for "energy" entities, and only when the player cooldown is exactly zero.
		if (!world.m_5776_() && GetEntityMagipowerProcedure.execute(entity).equals("energy")
				&& ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).magipowerCooldown == 0 || entity instanceof Mob)) {
			if (activationNumber == 0) {
				// Needs at least 4 manatricity and costs 2.
				if (UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 4, 2) || entity instanceof Mob) {
					// The cooldown is set only after the cost is paid, so a failed cast can be
					// retried at once.
					double cooldown = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magipowerCooldown = cooldown;
						capability.syncPlayerVariables(entity);
					});
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// Sends 20 particles, spread over half the entity's width sideways and 0.1
					// vertically, at speed 0.05.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(MagitechModParticleTypes.SMALL_ENERGY_FLAME.get(), x, y, z, 20, entity.m_20205_() * 0.5, 0.1, entity.m_20205_() * 0.5, 0.05);
					// A player's own client moves it, so the jump is sent as a packet that sets the
					// vertical speed to 0.6; anything else gets that speed here.
					if (entity instanceof Player) {
						// A Player that is not a ServerPlayer gets no jump at all, only the cost,
						// cooldown and sound.
						if (entity instanceof ServerPlayer _ent)
							ModMessages.INSTANCE.send(PacketDistributor.PLAYER.with(() -> _ent), new EnergyAirJumpPacket());
					} else {
						// Horizontal motion is kept; only the vertical part becomes 0.6.
						entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), 0.6, entity.m_20184_().m_7094_()));
					}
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
					// Casts 1 and 2 swing the main hand; the air jump does not.
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 0.9f);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")),
									SoundSource.PLAYERS, 1, 0.9f, false);
						}
					}
					look = entity.m_20154_();
					shootExplosiveShot(world, x, z, entity, look.f_82479_, look.f_82480_, look.f_82481_);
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
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 0.5f);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")),
									SoundSource.PLAYERS, 1, 0.5f, false);
						}
					}
					// Both sounds use the same server or client split and the same pitch of 0.5.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS, 1, 0.5f);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS, 1, 0.5f, false);
						}
					}
					// Three shots along the look direction turned by -15, 0 and 15 degrees around
					// the vertical axis.
					look = entity.m_20154_();
					// This rotates the look's x and z by the angle and keeps its y, so the fan
					// tilts with the aim. For look (0, 0, 1) at 15°, the shot goes (−0.26, 0,
					// 0.97).
					for (int index0 = -1; index0 <= 1; index0++) {
						angle = Math.toRadians(index0 * 15);
						shootExplosiveShot(world, x, z, entity, look.f_82479_ * Math.cos(angle) - look.f_82481_ * Math.sin(angle), look.f_82480_,
								look.f_82479_ * Math.sin(angle) + look.f_82481_ * Math.cos(angle));
					}
				}
			}
		}
	}

	// Shot from the caster's eye height at the x and z passed in, at speed 2, owned by the caster:
	// its hit procedure explodes with strength 2 credited to that owner.
	private static void shootExplosiveShot(LevelAccessor world, double x, double z, Entity entity, double dirX, double dirY, double dirZ) {
		if (world instanceof ServerLevel projectileLevel) {
			// The anonymous object only builds the shot: it sets the owner, damage 3 and knockback
			// 0.
			Projectile _entityToSpawn = new Object() {
				public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
					AbstractArrow entityToSpawn = new EnergyExplosiveShotEntity(MagitechModEntities.ENERGY_EXPLOSIVE_SHOT.get(), level);
					entityToSpawn.m_5602_(shooter);
					entityToSpawn.m_36781_(damage);
					entityToSpawn.m_36735_(knockback);
					return entityToSpawn;
				}
			}.getArrow(projectileLevel, entity, 3, 0);
			// Only the height comes from the entity's eyes; x and z are the caller's values.
			_entityToSpawn.m_6034_(x, entity.m_20188_() - 0.1, z);
			// Speed 2, spread 0. Each shot in the fan is fired straight along its own direction.
			_entityToSpawn.m_6686_(dirX, dirY, dirZ, 2, 0);
			projectileLevel.m_7967_(_entityToSpawn);
		}
	}
}
