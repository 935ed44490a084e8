package net.vallatec.magitech.procedures;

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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Casts one of three flame abilities chosen by activationNumber 0, 1 or 2; any other value does
 * nothing. All three fire flame shot handlers: one at the looked-at block, a fan of three along
 * the look direction, or a ring of eight around the caster. Mobs skip the cooldown and the cost.
 */
public class FlameMagipowerActivationProcedure {
	/**
	 * Sounds are placed at x, y, z, and every shot starts from the x and z passed in at the
	 * caster's eye height, so passing a point other than the caster moves where shots start.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double activationNumber) {
		if (entity == null)
			return;
		BlockPos target = null;
		Vec3 look = null;
		double angle = 0;
		// Server only, only for "flame" entities, and only when the player cooldown is exactly zero.
		if (!world.m_5776_() && GetEntityMagipowerProcedure.execute(entity).equals("flame")
				&& ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).magipowerCooldown == 0 || entity instanceof Mob)) {
			// UseMTProcedure is the left operand of each cost check, so it still runs for mobs; a
			// mob then casts whatever it returns.
			if (activationNumber == 0) {
				// Needs at least 4 manatricity and costs 2.
				if (UseMTProcedure.execute(entity, (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 4, 2) || entity instanceof Mob) {
					// The cooldown is set only after the cost is paid, so a failed cast can be
					// retried at once.
					double cooldown = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
					// An entity without the player capability stores no cooldown. The value is
					// held in a local because the lambda needs a final one.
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
					// The shot heads for the block hit by a 128-block ray from the eyes; a miss
					// still gives the ray's end block.
					target = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(128)),
							ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_82425_();
					// BlockPos holds whole numbers, so the shot aims at the hit block's corner,
					// not its centre.
					spawnFlameShot(world, x, z, entity, target.m_123341_(), target.m_123342_(), target.m_123343_());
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
					// Three shots 128 blocks along the look direction turned by -15, 0 and 15
					// degrees around the vertical axis.
					look = entity.m_20154_();
					// index0 of -1, 0 and 1 gives turns of -15, 0 and 15 degrees.
					for (int index0 = -1; index0 <= 1; index0++) {
						angle = Math.toRadians(index0 * 15);
						// Worked example: for look (1, 0, 0) at 15 degrees, cos is 0.966 and sin
						// is 0.259, so the destination is x + 123.6, z + 33.1. The horizontal part
						// is not rescaled, so looking up or down pulls the fan in on x and z while
						// y moves by 128 times the look's y.
						spawnFlameShot(world, x, z, entity, x + 128 * (look.f_82479_ * Math.cos(angle) - look.f_82481_ * Math.sin(angle)),
								entity.m_20188_() + 128 * look.f_82480_, z + 128 * (look.f_82479_ * Math.sin(angle) + look.f_82481_ * Math.cos(angle)));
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
					// This ability does not swing the arm; its two sounds are both played at pitch
					// 0.5.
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
					// Eight shots at eye height, one every 45 degrees around the caster.
					for (int index0 = 0; index0 < 8; index0++) {
						// The angles are 0, 45, …, 315 degrees. At 45 degrees the destination is x
						// + 90.5, z + 90.5. All eight stay at eye height, so the ring is flat
						// whatever the pitch.
						angle = Math.toRadians(index0 * 45);
						spawnFlameShot(world, x, z, entity, x + 128 * Math.cos(angle), entity.m_20188_(), z + 128 * Math.sin(angle));
					}
				}
			}
		}
	}

	// The handler spawns at the caster's eye height but at the x and z passed in, with no motion;
	// its tick procedure moves it toward the destination and finds the caster through ownerUUID.
	private static void spawnFlameShot(LevelAccessor world, double x, double z, Entity entity, double destinationX, double destinationY, double destinationZ) {
		if (world instanceof ServerLevel _level) {
			Entity entityToSpawn = MagitechModEntities.FLAME_SHOT_HANDLER.get().m_262496_(_level, BlockPos.m_274561_(x, entity.m_20188_(), z), MobSpawnType.MOB_SUMMONED);
			// When the spawn yields null, no destination or owner is written and that shot is
			// skipped.
			if (entityToSpawn != null) {
				entityToSpawn.m_20334_(0, 0, 0);
				entityToSpawn.getPersistentData().m_128347_("destinationX", destinationX);
				entityToSpawn.getPersistentData().m_128347_("destinationY", destinationY);
				entityToSpawn.getPersistentData().m_128347_("destinationZ", destinationZ);
				entityToSpawn.getPersistentData().m_128359_("ownerUUID", entity.m_20149_());
			}
		}
	}
}
