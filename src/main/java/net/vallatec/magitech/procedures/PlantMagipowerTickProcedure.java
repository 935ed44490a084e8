/*
 * Applies the passive side of the plant magipower to an entity on each call. For a "plant" entity
 * without the ANTI_MAGI effect, it keeps the f_19600_ effect topped up when m_46861_ holds at the
 * position, m_46461_ holds for the level, and the dimension is neither Level.f_46429_ nor
 * Level.f_46430_. Under those same conditions, players advance plantMagipowerPhotosynthesis, which
 * raises a value on m_36324_() each time it reaches a threshold. Plant entities may also emit
 * particles at random. Any other entity has the counter reset to 0.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class PlantMagipowerTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (GetEntityMagipowerProcedure.execute(entity).equals("plant")) {
			if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(MagitechModMobEffects.ANTI_MAGI.get()))) {
				if (world.m_46861_(BlockPos.m_274561_(x, y, z)) && world instanceof Level _lvl1 && _lvl1.m_46461_()
						&& entity.m_9236_().m_46472_() != Level.f_46429_
						&& entity.m_9236_().m_46472_() != Level.f_46430_) {
					// The effect is reapplied only when its current amplifier (0 when absent) is
					// not above the target, which is 1 when m_20071_ holds and 0 otherwise. For
					// example, an amplifier of 2 is left alone, while amplifier 0 against target 0
					// gets a new 40-tick instance.
					if (!(((entity instanceof LivingEntity _livEnt7
							&& _livEnt7.m_21023_(MobEffects.f_19600_)) ? _livEnt7.m_21124_(MobEffects.f_19600_).m_19564_() : 0) > ((entity.m_20071_())
									? 1
									: 0))
							&& entity instanceof LivingEntity _entity) {
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, (entity.m_20071_()) ? 1 : 0, false, false));
					}
					if (entity instanceof Player) {
						// The threshold is 60 when m_20071_ holds and 100 otherwise.
						if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables()))
								.plantMagipowerPhotosynthesis >= ((entity.m_20071_()) ? 60 : 100)) {
							{
								double _setval = 0;
								entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.plantMagipowerPhotosynthesis = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							// Only one value rises per threshold: m_38702_ gains 1 while below 20,
							// and only once it reaches 20 does m_38722_ gain 1, also only while
							// below 20.
							if ((entity instanceof Player _plrCldHunger ? _plrCldHunger.m_36324_().m_38702_() : 0) < 20) {
								if (entity instanceof Player _player)
									_player.m_36324_().m_38705_((entity instanceof Player _plrCldHunger2 ? _plrCldHunger2.m_36324_().m_38702_() : 0) + 1);
							} else if ((entity instanceof Player _plrCldSat ? _plrCldSat.m_36324_().m_38722_() : 0) < 20) {
								if (entity instanceof Player _player)
									_player.m_36324_().m_38717_((entity instanceof Player _plrCldSat2 ? _plrCldSat2.m_36324_().m_38722_() : 0) + 1);
							}
						}
						{
							// This read happens after any reset above, so a counter reset to 0
							// becomes 1 in the same call; it then takes 99 more calls to reach 100
							// again, or 59 to reach 60.
							double _setval = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables()))
									.plantMagipowerPhotosynthesis + 1;
							entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.plantMagipowerPhotosynthesis = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
				// Particles depend only on ANTI_MAGI being absent, not on the light or dimension
				// checks. The chance is 0.25 per call when m_20142_ holds and 0.0625 otherwise,
				// with none when m_6144_ holds.
				if (!entity.m_6144_() && Math.random() <= ((entity.m_20142_()) ? 0.25 : 0.0625) && world instanceof ServerLevel _level) {
					// One particle appears at half the m_20206_ height, spread by m_20205_
					// horizontally and by half of m_20206_ vertically, with speed 0.
					_level.m_8767_(ParticleTypes.f_123748_, x, (y + entity.m_20206_() * 0.5), z, 1, entity.m_20205_(), entity.m_20206_() * 0.5,
							entity.m_20205_(), 0.0);
				}
			}
		} else {
			{
				// The counter is cleared on every call while the magipower is not "plant", so a
				// return to "plant" restarts it from 0.
				double _setval = 0;
				entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.plantMagipowerPhotosynthesis = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
