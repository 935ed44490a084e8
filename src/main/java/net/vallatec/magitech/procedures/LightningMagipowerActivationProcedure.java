package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.LightningSecondaryShotEntity;
import net.vallatec.magitech.entity.LightningSecondaryShotHandlerEntity;
import net.vallatec.magitech.entity.LightningShotEntity;
import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Casts one of three lightning abilities chosen by activationNumber 0, 1 or 2; any other value
 * does nothing. 0 fires a lightning shot projectile, 1 a lightning shot handler that strikes and
 * shocks the first entity it meets, and 2 fires the secondary shot toward the looked-at block and
 * leaves a lightning field there. Mobs skip the cooldown and the cost.
 */
public class LightningMagipowerActivationProcedure {
	/**
	 * A null entity returns at once; a Mob always passes both the cooldown and the mana check.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double activationNumber) {
		if (entity == null)
			return;
		// Shared by casts 1 and 2; each one traces a fresh ray before using it, so no hit carries
		// over.
		BlockHitResult hit = null;
		// Server only, only for "lightning" entities, and only when the player cooldown is exactly
		// zero.
		if (!world.m_5776_() && GetEntityMagipowerProcedure.execute(entity).equals("lightning")
				&& ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).magipowerCooldown == 0 || entity instanceof Mob)) {
			if (activationNumber == 0) {
				// Needs at least 4 manatricity and costs 2.
				if (UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 4, 2) || entity instanceof Mob) {
					// The cooldown is set only after the cost is paid, so a failed cast can be
					// retried at once.
					double cooldown = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
					// Only entities that carry the capability get a cooldown; other mobs can cast
					// again on the next call.
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magipowerCooldown = cooldown;
						capability.syncPlayerVariables(entity);
					});
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// Shot from the eyes along the look direction at speed 2; it deals arrow damage
					// from a base of 3 and is removed once it hits a block.
					if (world instanceof ServerLevel projectileLevel) {
						// Built directly with its constructor, so unlike the light shot there is
						// never a null result to check. Knockback is 0.
						Projectile _entityToSpawn = new Object() {
							public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
								AbstractArrow entityToSpawn = new LightningShotEntity(MagitechModEntities.LIGHTNING_SHOT.get(), level);
								entityToSpawn.m_5602_(shooter);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, entity, 3, 0);
						// The shot starts 0.1 below the eyes, at the x and z passed in, not at the
						// caster's own x and z.
						_entityToSpawn.m_6034_(x, entity.m_20188_() - 0.1, z);
						_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 2, 0);
						projectileLevel.m_7967_(_entityToSpawn);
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
					// A 128-block ray from the eyes that stops at block colliders and passes
					// through fluids, so looking at water aims at the ground below it.
					hit = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(128)),
							ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity));
					if (world instanceof ServerLevel _level) {
						// The handler spawns at the caster's eye height but at the x and z passed
						// in, with no motion; its tick procedure moves it toward the looked-at
						// block and finds the caster through ownerUUID.
						Entity entityToSpawn = MagitechModEntities.LIGHTNING_SHOT_HANDLER.get().m_262496_(_level, BlockPos.m_274561_(x, entity.m_20188_(), z),
								MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.m_20334_(0, 0, 0);
							// On a miss this is the block at the ray's end, so the handler still
							// has a destination 128 blocks out.
							entityToSpawn.getPersistentData().m_128347_("destinationX", hit.m_82425_().m_123341_());
							entityToSpawn.getPersistentData().m_128347_("destinationY", hit.m_82425_().m_123342_());
							entityToSpawn.getPersistentData().m_128347_("destinationZ", hit.m_82425_().m_123343_());
							entityToSpawn.getPersistentData().m_128359_("ownerUUID", entity.m_20149_());
						}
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
					// A firework blast is layered over the blaze sound at the same pitch of 0.5.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS, 1, 0.5f);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS, 1, 0.5f, false);
						}
					}
					// The secondary shot only draws its trail while it flies to the looked-at block.
					if (world instanceof ServerLevel projectileLevel) {
						// Same speed 2 and base damage 3 as the primary shot; only the entity type
						// differs.
						Projectile _entityToSpawn = new Object() {
							public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
								AbstractArrow entityToSpawn = new LightningSecondaryShotEntity(MagitechModEntities.LIGHTNING_SECONDARY_SHOT.get(), level);
								entityToSpawn.m_5602_(shooter);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, entity, 3, 0);
						_entityToSpawn.m_6034_(x, entity.m_20188_() - 0.1, z);
						_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 2, 0);
						projectileLevel.m_7967_(_entityToSpawn);
					}
					// The field stands in the block in front of the face the 128-block ray hits;
					// for 60 ticks it strikes and shocks around itself on behalf of the caster
					// kept in DATA_ownerUUID.
					hit = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(128)),
							ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity));
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = MagitechModEntities.LIGHTNING_SECONDARY_SHOT_HANDLER.get().m_262496_(_level, hit.m_82425_().m_121945_(hit.m_82434_()),
								MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.m_20334_(0, 0, 0);
							// The owner goes into synced entity data here, while the cast 1
							// handler keeps it in persistent data.
							if (entityToSpawn instanceof LightningSecondaryShotHandlerEntity _datEntSetS)
								_datEntSetS.m_20088_().m_135381_(LightningSecondaryShotHandlerEntity.DATA_ownerUUID, entity.m_20149_());
						}
					}
				}
			}
		}
	}
}
