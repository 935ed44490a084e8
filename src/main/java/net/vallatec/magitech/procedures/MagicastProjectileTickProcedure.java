/*
 * Makes a magicast whose DATA_casting is Projectile fire projectile handlers at intervals and emit
 * ambient particles. The tiering sets both a firing interval and DATA_lifespan. When
 * world.m_5776_() is false, a persistent "magcastProjectileTimer" counts up each tick. Once it
 * reaches the interval and the offender resolves, the timer resets to 0.
 * SpawnMagicastProjectileHandlerProcedure is then called at the magicast's position raised by the
 * offender's m_20206_, using the components of the offender's m_20154_ vector, and a blaze shoot
 * sound plays.
 */
package net.vallatec.magitech.procedures;

import java.util.UUID;
import java.util.function.BiFunction;

import net.vallatec.magitech.entity.MagicastEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class MagicastProjectileTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity offender = null;
		String tiering = "";
		String element = "";
		double timer_value = 0;
		if ((entity instanceof MagicastEntity ? (String) ((MagicastEntity) entity).m_20088_().m_135370_(MagicastEntity.DATA_casting) : "").equals("Projectile")) {
			tiering = entity instanceof MagicastEntity ? (String) ((MagicastEntity) entity).m_20088_().m_135370_(MagicastEntity.DATA_tiering) : "";
			element = entity instanceof MagicastEntity ? (String) ((MagicastEntity) entity).m_20088_().m_135370_(MagicastEntity.DATA_element) : "";
			// A malformed UUID string, or a world that is not a ServerLevel, gives null, and a
			// null offender blocks firing.
			offender = new BiFunction<LevelAccessor, String, Entity>() {
				@Override
				public Entity apply(LevelAccessor levelAccessor, String uuid) {
					if (levelAccessor instanceof ServerLevel serverLevel) {
						try {
							return serverLevel.m_8791_(UUID.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
					}
					return null;
				}
			}.apply(world, entity instanceof MagicastEntity ? (String) ((MagicastEntity) entity).m_20088_().m_135370_(MagicastEntity.DATA_ownerUuid) : "");
			if (!world.m_5776_()) {
				// DATA_lifespan is written again every tick. An unknown tiering leaves timer_value
				// at 0, so the magicast fires on every tick that the offender is found.
				if (tiering.equals("Lesser")) {
					timer_value = 60;
					if (entity instanceof MagicastEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(MagicastEntity.DATA_lifespan, 200);
				} else if (tiering.equals("Fast")) {
					timer_value = 10;
					if (entity instanceof MagicastEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(MagicastEntity.DATA_lifespan, 100);
				} else if (tiering.equals("Average")) {
					timer_value = 40;
					if (entity instanceof MagicastEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(MagicastEntity.DATA_lifespan, 200);
				} else if (tiering.equals("Greater")) {
					timer_value = 40;
					if (entity instanceof MagicastEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(MagicastEntity.DATA_lifespan, 400);
				}
				// The check runs before the increment. After a shot the timer is reset to 0 and
				// then raised to 1, so Fast's interval of 10 yields one shot every 10 ticks.
				if (offender != null && entity.getPersistentData().m_128459_("magcastProjectileTimer") >= timer_value) {
					entity.getPersistentData().m_128347_("magcastProjectileTimer", 0);
					SpawnMagicastProjectileHandlerProcedure.execute(world, x, y + offender.m_20206_() * 1, z, offender, offender.m_20154_().f_82479_, offender.m_20154_().f_82480_, offender.m_20154_().f_82481_, element, tiering);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y + offender.m_20206_() * 1, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y + offender.m_20206_() * 1, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
				}
				entity.getPersistentData().m_128347_("magcastProjectileTimer", entity.getPersistentData().m_128459_("magcastProjectileTimer") + 1);
			}
			// Particles are emitted on every tick on both sides. They are centred half of m_20206_
			// above y and spread by a quarter of m_20205_ horizontally.
			SpawnMagicastAOEParticleProcedure.execute(world, x, y + entity.m_20206_() / 2, z, 1, entity.m_20205_() / 4, 1, entity.m_20205_() / 4, element);
		}
	}
}
