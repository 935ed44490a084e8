package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.SpaceBlackholeEntity;
import net.vallatec.magitech.entity.SpaceShotEntity;
import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Casts one of three space abilities chosen by activationNumber 0, 1 or 2; any other value does
 * nothing. 0 teleports the caster to the looked-at spot, 1 fires a space shot and 2 a space
 * blackhole shot. Mobs skip the cooldown and the cost.
 */
public class SpaceMagipowerActivationProcedure {
	/**
	 * x, y, z are the caster's position before any move. The departure particles and the shot
	 * sounds use it, and the shots start from its x and z.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double activationNumber) {
		if (entity == null)
			return;
		BlockHitResult hit = null;
		BlockPos destination = null;
		// Server only, only for "space" entities, and only when the player cooldown is exactly zero.
		if (!world.m_5776_() && GetEntityMagipowerProcedure.execute(entity).equals("space")
				&& ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).magipowerCooldown == 0 || entity instanceof Mob)) {
			// As in every branch, UseMTProcedure is called first even for a mob. The Mob test only
			// lets the cast go on whatever it returns.
			if (activationNumber == 0) {
				// Needs at least 4 manatricity and costs 2.
				if (UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 4, 2) || entity instanceof Mob) {
					// The cooldown is set only after the cost is paid, so a failed cast can be
					// retried at once.
					double cooldown = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
					// Only an entity carrying the player variables gets the cooldown; for any
					// other entity ifPresent does nothing.
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magipowerCooldown = cooldown;
						capability.syncPlayerVariables(entity);
					});
					// Departure particles are drawn before the move so they stay where the caster
					// stood: 30 of them, spread over its width and half its height.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123789_, x, y + entity.m_20206_() * 0.5, z, 30, entity.m_20205_(), entity.m_20206_() * 0.5, entity.m_20205_(), 0.1);
					// A 32-block ray from the eyes; the caster lands in the block in front of the
					// face it hits, or near the ray's end on a miss.
					hit = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)),
							ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity));
					// Example: a hit on the top face of block (10, 64, 5) gives destination (10,
					// 65, 5). The caster is then placed at (10.5, 65, 5.5), centred on the block
					// with its feet on the block's floor.
					destination = hit.m_82425_().m_121945_(hit.m_82434_());
					{
						Entity _ent = entity;
						_ent.m_6021_(destination.m_123341_() + 0.5, destination.m_123342_(), destination.m_123343_() + 0.5);
						// A server player's new position is also sent through its connection,
						// keeping its current rotation.
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_(destination.m_123341_() + 0.5, destination.m_123342_(), destination.m_123343_() + 0.5, _ent.m_146908_(), _ent.m_146909_());
					}
					// Marks the fall after a teleport; SpaceMagipowerTickProcedure clears it once the
					// caster lands, rides, sleeps or enters a liquid or a block.
					entity.getPersistentData().m_128379_("preventFallDamage", true);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// The teleport sound plays at the destination, not where the cast
							// began.
							_level.m_5594_(null, destination,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.teleport")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(destination.m_123341_(), destination.m_123342_(), destination.m_123343_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.teleport")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// Arrival particles read the entity's position after the move, so this call
					// must stay after the teleport.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123789_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 30, entity.m_20205_(),
								entity.m_20206_() * 0.5, entity.m_20205_(), 0.1);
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
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 0.9f);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")),
									SoundSource.PLAYERS, 1, 0.9f, false);
						}
					}
					// Shot from the eyes along the look direction at speed 2, with arrow damage
					// from a base of 3; it is removed once it hits a block.
					if (world instanceof ServerLevel projectileLevel) {
						// Builds the shot with the caster as owner, the given base damage and the
						// given knockback.
						Projectile _entityToSpawn = new Object() {
							public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
								AbstractArrow entityToSpawn = new SpaceShotEntity(MagitechModEntities.SPACE_SHOT.get(), level);
								entityToSpawn.m_5602_(shooter);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, entity, 3, 0);
						// The shot starts 0.1 below eye height, at the caster's x and z.
						_entityToSpawn.m_6034_(x, entity.m_20188_() - 0.1, z);
						// With inaccuracy 0, the shot follows the look vector exactly.
						_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 2, 0);
						// The shot is added to the world only after its position and motion are
						// set.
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
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 0.5f);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")),
									SoundSource.PLAYERS, 1, 0.5f, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS, 1, 0.5f);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS, 1, 0.5f, false);
						}
					}
					// The blackhole shot flies like the space shot but from a base damage of 6; it
					// has no hit procedure of its own, so it only deals its arrow damage.
					if (world instanceof ServerLevel projectileLevel) {
						// Same builder as the space shot, but with the blackhole entity type and
						// no knockback.
						Projectile _entityToSpawn = new Object() {
							public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
								AbstractArrow entityToSpawn = new SpaceBlackholeEntity(MagitechModEntities.SPACE_BLACKHOLE.get(), level);
								entityToSpawn.m_5602_(shooter);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, entity, 6, 0);
						_entityToSpawn.m_6034_(x, entity.m_20188_() - 0.1, z);
						_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 2, 0);
						projectileLevel.m_7967_(_entityToSpawn);
					}
				}
			}
		}
	}
}
