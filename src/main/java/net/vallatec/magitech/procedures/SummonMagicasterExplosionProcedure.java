/*
 * Sets off an explosion at the given point with a DamageSource that credits sourceentity, plays a
 * sound there and spawns one particle whose type depends on size. All of it runs only inside the
 * m_5776_ guard, and a null sourceentity returns before anything. The fire flag chooses the block
 * interaction rather than lighting fires: true gives DESTROY, false gives KEEP.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class SummonMagicasterExplosionProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity, boolean fire, double size) {
		if (sourceentity == null)
			return;
		DamageSource damagesource = null;
		if (!world.m_5776_()) {
			// The damage type comes from the world's registry access on every call, with
			// sourceentity passed as the entity behind the damage.
			damagesource = new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268565_), sourceentity);
			if (world instanceof Level _level) {
				// Both entity arguments are null; only the damage source carries sourceentity, and
				// the float cast narrows size.
				Explosion _explosion = new Explosion(_level, null, damagesource, null, x, y, z, (float) size, false,
						fire ? Explosion.BlockInteraction.DESTROY : Explosion.BlockInteraction.KEEP);
				_explosion.m_46061_();
				_explosion.m_46075_(true);
				// Volume is 4; pitch is (1 + (a - b) * 0.2) * 0.7 for two m_188501_ draws, so
				// draws of 0.9 and 0.1 give (1 + 0.16) * 0.7 = 0.812.
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.BLOCKS, 4, (1 + (_level.f_46441_.m_188501_() - _level.f_46441_.m_188501_()) * 0.2f) * 0.7f);
			}
			// Sizes below 2 use ParticleTypes.f_123813_ and sizes of 2 or more use f_123812_;
			// either way it is one particle at the centre with zero spread and zero speed.
			if (size < 2) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123813_, x, y, z, 1, 0, 0, 0, 0);
			} else {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123812_, x, y, z, 1, 0, 0, 0, 0);
			}
		}
	}
}
