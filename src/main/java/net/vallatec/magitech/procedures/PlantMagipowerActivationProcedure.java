/*
 * Runs one of three plant magipower abilities, chosen by activationNumber 0, 1 or 2; any other
 * number does nothing. Each ability needs the entity to report the "plant" magipower and either a
 * zero magipowerCooldown or to be a Mob. It then needs world.m_5776_() to be false and a
 * UseMTProcedure check with a manatricity threshold and cost, which Mobs pass whatever it returns.
 * A passing ability stores a cooldown from GetCooldownBasedOnActivationNumberProcedure and plays
 * sounds. It then bone-meals the nearby blocks, launches a PLANT_SHOT_HANDLER entity along the
 * entity's view, or makes eight SpawnPlantSpikeProcedure calls.
 */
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
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraftforge.registries.ForgeRegistries;

public class PlantMagipowerActivationProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double activationNumber) {
		if (entity == null)
			return;
		double idx_x = 0;
		double idx_y = 0;
		double idx_z = 0;
		Entity spawnedEntity = null;
		// Mobs skip the cooldown test; when the capability is absent, a new PlayerVariables
		// instance supplies the value that is read.
		if (GetEntityMagipowerProcedure.execute(entity).equals("plant")
				&& ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).magipowerCooldown == 0 || entity instanceof Mob)) {
			if (activationNumber == 0) {
				// UseMTProcedure is evaluated before the Mob test, so it runs for Mobs too; it
				// receives whether manatricity is at least 4, together with the cost 2.
				if (!world.m_5776_() && (UseMTProcedure.execute(entity, ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 4), 2) || entity instanceof Mob)) {
					double cooldown = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
					// The cooldown is written and synced only when the capability is present.
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magipowerCooldown = cooldown;
						capability.syncPlayerVariables(entity);
					});
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bone_meal.use")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bone_meal.use")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// Apply bone meal to every block in a 5x5x5 cube around the position
					for (int index0 = 0; index0 < 5; index0++) {
						for (int index1 = 0; index1 < 5; index1++) {
							for (int index2 = 0; index2 < 5; index2++) {
								// Offsets run from -2 to +2 on each axis, so for x = 10, idx_x
								// takes 8, 9, 10, 11 and 12, giving 125 positions in all.
								idx_x = x + index0 - 2;
								idx_y = y + index1 - 2;
								idx_z = z + index2 - 2;
								// Positions where m_46859_ is true, or that hold a LiquidBlock,
								// are skipped.
								if (!world.m_46859_(BlockPos.m_274561_(idx_x, idx_y, idx_z))
										&& !(world.m_8055_(BlockPos.m_274561_(idx_x, idx_y, idx_z)).m_60734_() instanceof LiquidBlock)) {
									if (world instanceof Level _level) {
										// Each attempt uses a fresh bone meal stack, so no held
										// item is used up; m_40631_ is tried only when m_40627_
										// returns false.
										if (BoneMealItem.m_40627_(new ItemStack(Items.f_42499_), _level, BlockPos.m_274561_(idx_x, idx_y, idx_z))
												|| BoneMealItem.m_40631_(new ItemStack(Items.f_42499_), _level, BlockPos.m_274561_(idx_x, idx_y, idx_z),
														null)) {
											// Level event 2005 fires only when one of the two
											// calls returned true and m_5776_ is false.
											if (!_level.m_5776_())
												_level.m_46796_(2005, BlockPos.m_274561_(idx_x, idx_y, idx_z), 0);
										}
									}
								}
							}
						}
					}
				}
			} else if (activationNumber == 1) {
				if (!world.m_5776_() && (UseMTProcedure.execute(entity, ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 16), 12) || entity instanceof Mob)) {
					double cooldown = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magipowerCooldown = cooldown;
						capability.syncPlayerVariables(entity);
					});
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS,
									1, 0.9f);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 0.9f, false);
						}
					}
					if (world instanceof ServerLevel _level) {
						// The shot spawns at the entity's x and z but at the height given by
						// m_20188_, and only on a ServerLevel; otherwise spawnedEntity stays null
						// and no destination is stored.
						spawnedEntity = MagitechModEntities.PLANT_SHOT_HANDLER.get().m_262496_(_level, BlockPos.m_274561_(x, entity.m_20188_(), z),
								MobSpawnType.MOB_SUMMONED);
						if (spawnedEntity != null) {
							spawnedEntity.m_20334_(0, 0, 0);
						}
					}
					if (spawnedEntity != null) {
						// Each coordinate comes from its own ClipContext ray cast. The ray runs
						// from m_20299_(1f) to that point plus the m_20252_ vector scaled by 128,
						// stops at block colliders and ignores fluids. The X, Y or Z of the hit
						// block position goes into the shot's persistent data, and the same cast
						// is repeated for each axis.
						spawnedEntity.getPersistentData().m_128347_("destinationX",
								entity.m_9236_()
										.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(128)),
												ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
										.m_82425_().m_123341_());
						spawnedEntity.getPersistentData().m_128347_("destinationY",
								entity.m_9236_()
										.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(128)),
												ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
										.m_82425_().m_123342_());
						spawnedEntity.getPersistentData().m_128347_("destinationZ",
								entity.m_9236_()
										.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(128)),
												ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
										.m_82425_().m_123343_());
						// ownerUUID holds the caster's m_20149_ string.
						spawnedEntity.getPersistentData().m_128359_("ownerUUID", entity.m_20149_());
					}
				}
			} else if (activationNumber == 2 && (!world.m_5776_()
					&& (UseMTProcedure.execute(entity, ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MagitechModVariables.PlayerVariables())).manatricity >= 32), 28) || entity instanceof Mob))) {
				// For activation 2 the mana check sits in the else-if condition, with a threshold
				// of 32 and a cost of 28, so a failed check ends the call with no cooldown or
				// sound.
				double cooldown = GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNumber);
				entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.magipowerCooldown = cooldown;
					capability.syncPlayerVariables(entity);
				});
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 0.5f);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")),
								SoundSource.PLAYERS, 1, 0.5f, false);
					}
				}
				// A second sound, the firework blast, plays at the same 0.5 pitch as the blaze
				// shot.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS, 1, 0.5f);
					} else {
						_level.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.blast")), SoundSource.PLAYERS, 1, 0.5f, false);
					}
				}
				// All eight calls share the same origin. The offset pairs use 128 and 0 for the
				// four axis directions first, then (128, 128) and the other three diagonals.
				SpawnPlantSpikeProcedure.execute(world, x, y, z, entity, 128, 0);
				SpawnPlantSpikeProcedure.execute(world, x, y, z, entity, 0, 128);
				SpawnPlantSpikeProcedure.execute(world, x, y, z, entity, -128, 0);
				SpawnPlantSpikeProcedure.execute(world, x, y, z, entity, 0, -128);
				SpawnPlantSpikeProcedure.execute(world, x, y, z, entity, 128, 128);
				SpawnPlantSpikeProcedure.execute(world, x, y, z, entity, 128, -128);
				SpawnPlantSpikeProcedure.execute(world, x, y, z, entity, -128, -128);
				SpawnPlantSpikeProcedure.execute(world, x, y, z, entity, -128, 128);
			}
		}
	}
}
