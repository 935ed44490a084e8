/*
 * Counts ticks for each server-side living entity whose bounty is high and summons an
 * "earth_keeper" metal person near it once 24000 ticks are reached. The counter is read and
 * written through the Get/SetEarthKeeperCounter procedures. It goes up by one each tick below the
 * threshold and drops to zero whenever the bounty check fails. At or above 24000, each tick makes
 * one spawn attempt at a random column within 24 blocks. A successful attempt resets the counter,
 * sets up the mob, plays a sound, emits particles and, for players, shows a warning toast.
 */
package net.vallatec.magitech.procedures;

import javax.annotation.Nullable;

import net.vallatec.magitech.MagipowerIdentification;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class SpawnEarthKeeperProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double yforGravity = 0;
		double xForBlockPlait = 0;
		double ZForBlockPlait = 0;
		// Client-side ticks and non-living entities do nothing here, so the counter only changes
		// on the server.
		if (!world.m_5776_() && (entity instanceof LivingEntity)) {
			if (IsBountyHighProcedure.execute(entity)) {
				// Once the threshold is reached the counter is no longer incremented. It stays at
				// or above 24000 until a spawn attempt succeeds.
				if (GetEarthKeeperCounterProcedure.execute(entity) >= 24000.0) {
				// If either world check fails, the tick passes without a spawn or a reset, so the
				// check is repeated on the next tick.
				if (world.m_46861_(BlockPos.m_274561_(x, y, z)) && !IsThereEarthKeeperNearbyProcedure.execute(world, x, y, z)) {
					// Mth.nextInt is inclusive at both ends, so an entity at x=100 gets a
					// candidate x from 76 to 124. Z is drawn independently.
					xForBlockPlait = x + (Mth.m_216271_(RandomSource.m_216327_(), -24, 24));
					ZForBlockPlait = z + (Mth.m_216271_(RandomSource.m_216327_(), -24, 24));
					yforGravity = GetHighestBlockYAtProcedure.execute(world, xForBlockPlait, ZForBlockPlait);
					// The candidate uses the top block's height, so a large height difference can
					// push it out of range even with a small horizontal offset. A rejected point
					// leaves the counter as it is, and a new point is rolled on the next tick.
					if (DistanceToProcedure.execute(x, y, z, xForBlockPlait, yforGravity, ZForBlockPlait) <= 24) {
						// The counter is reset before the spawn is tried, so the next hunt needs a
						// full count again even if no entity comes out.
						SetEarthKeeperCounterProcedure.execute(entity, 0);
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = MagitechModEntities.METAL_PERSON.get().m_262496_(_level, BlockPos.m_274561_(xForBlockPlait, yforGravity, ZForBlockPlait), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360f);
								SetMetalPersonTypeProcedure.execute(entityToSpawn, "earth_keeper");
								UpdateMetalPersonTypeProcedure.execute(world, entityToSpawn, "earth_keeper");
								// Section-sign codes format the name: bold red with a "Possessed "
								// prefix for possessed metal persons, otherwise bold green.
								entityToSpawn.m_6593_(Component.m_237113_((entityToSpawn instanceof PossessedMetalPersonEntity ? "\u00A7c\u00A7l" + "Possessed " : "\u00A7a\u00A7l")
										+ TypeToDisplayNameProcedure.execute(GetMetalPersonTypeProcedure.execute(entityToSpawn))));
								// false is passed here, while join-time magipower rolls pass true.
								SetEntityMagipowerProcedure.execute(entityToSpawn, MagipowerIdentification.GetRandomMagipower(false));
							}
						}
						{
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									// The sound and the 100 particles below appear at the spawn
									// point, not at the hunted entity.
									_level.m_5594_(null, BlockPos.m_274561_(xForBlockPlait, yforGravity, ZForBlockPlait), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.teleport")), SoundSource.NEUTRAL,
											2f, (float) 0.5);
								} else {
									_level.m_7785_(xForBlockPlait, yforGravity, ZForBlockPlait, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.enderman.teleport")), SoundSource.NEUTRAL, 2f, (float) 0.5, false);
								}
							}
						}
						{
							if (world instanceof ServerLevel _level)
								_level.m_8767_(MagitechModParticleTypes.HEALING_MAGICAST_PARTICLE.get(), xForBlockPlait, yforGravity, ZForBlockPlait, 100, 0.33, 0.33, 0.33, 1);
						}
						if (entity instanceof Player) {
							CreateMagitoastProcedure.execute(entity, "You are being hunted!", "Earth-Keeper has Arrived!", "fatal");
						}
					}
				}
				}
				else {
					// One tick below the threshold adds one, so reaching 24000 from zero takes
					// 24000 high-bounty ticks in a row.
					SetEarthKeeperCounterProcedure.execute(entity, GetEarthKeeperCounterProcedure.execute(entity) + 1);
				}
			} else {
				SetEarthKeeperCounterProcedure.execute(entity, 0);
			}
		}
	}
}
