/*
 * When element is Anti-Magi, applies the mod's ANTI_MAGI effect to a living entity caught in the
 * pulse. Before that, it plays the magitech:anti_magi_zap sound at the entity's position, unless
 * the target is living and already carries the effect. Amplifier and duration come from tiering.
 * Both the sound and the effect sit under a false world.m_5776_() test. A non-living entity still
 * triggers the sound but never receives the effect.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class InflictPulseMagicastAntiMagiProcedure {
	public static void execute(LevelAccessor world, Entity entity, String element, String tiering) {
		if (entity == null || element == null || tiering == null)
			return;
		double potionLevel = 0;
		double duration = 0;
		if (element.equals("Anti-Magi")) {
			// Greater jumps to amplifier 4 for 200 ticks, while Fast gives amplifier 2 for only
			// 50; an unknown tiering applies amplifier 0 for 0 ticks.
			if (tiering.equals("Lesser")) {
				potionLevel = 0;
				duration = 100;
			} else if (tiering.equals("Fast")) {
				potionLevel = 2;
				duration = 50;
			} else if (tiering.equals("Average")) {
				potionLevel = 1;
				duration = 100;
			} else if (tiering.equals("Greater")) {
				potionLevel = 4;
				duration = 200;
			}
			if (!world.m_5776_()) {
				// This check runs before the m_7292_ call below, so it sees the target's state
				// from before this hit, and the sound plays only for a target that lacked the
				// effect at that moment.
				if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(MagitechModMobEffects.ANTI_MAGI.get()))) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:anti_magi_zap")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:anti_magi_zap")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), (int) duration, (int) potionLevel,
							false, false));
			}
		}
	}
}
