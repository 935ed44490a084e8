/*
 * A provider holds one SpriteSet and supplies it to each debris particle it makes at the given
 * position and speed. The constructor sets the size, a 20-tick lifetime, a gravity of 1, the spawn
 * speed and a first frame. Each tick runs the base update and then refreshes the frame from that
 * SpriteSet.
 */
package net.vallatec.magitech.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Earth debris; it falls under normal gravity. It moves with the speed it is spawned with and
 * shows the frame of its sprite set that matches its age.
 */
public class EarthParticleParticle extends TextureSheetParticle {
	/**
	 * Each call builds a separate provider for spriteSet.
	 */
	public static EarthParticleParticleProvider provider(SpriteSet spriteSet) {
		return new EarthParticleParticleProvider(spriteSet);
	}

	public static class EarthParticleParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public EarthParticleParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			// The created particle reuses the provider's spriteSet.
			return new EarthParticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected EarthParticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		this.f_107225_ = 20;
		// A gravity of 1 makes it fall; the non-debris particles here use 0.
		this.f_107226_ = 1f;
		this.f_107219_ = true;
		// Each spawn speed component is kept as given, since it is multiplied by 1.
		this.f_107215_ = vx * 1;
		this.f_107216_ = vy * 1;
		this.f_107217_ = vz * 1;
		// The first frame is set before any tick, so the particle can be drawn at once.
		this.m_108339_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		// Only earth and iron debris use f_107430_; the other particles use f_107431_.
		return ParticleRenderType.f_107430_;
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		// The frame is picked after the base tick has advanced the age, and this is skipped once
		// f_107220_ is set.
		if (!this.f_107220_) {
			this.m_108339_(this.spriteSet);
		}
	}
}
