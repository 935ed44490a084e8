package net.vallatec.magitech.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class UltraZEntityDiesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The sunlight held in the Ultra Z bursts out where it died; only a show, no block or
		// entity is harmed. Its Pure Sunlight Energy drop is handled by the entity's loot.
		if (world instanceof ServerLevel _level) {
			// A single unspread particle marks the centre, 1.45 above the death position.
			_level.m_8767_(ParticleTypes.f_123812_, x, y + 1.45, z, 1, 0, 0, 0, 0);
			// Forty more are spread 0.6 sideways and 1.2 vertically around the same point.
			_level.m_8767_(ParticleTypes.f_123815_, x, y + 1.45, z, 40, 0.6, 1.2, 0.6, 0.2);
		}
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				// The sound is played from the server with no excluded player, so everyone nearby
				// hears it.
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.HOSTILE, 1, 1);
			} else {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.HOSTILE, 1, 1, false);
			}
		}
	}
}
