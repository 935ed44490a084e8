// Stand-in for Minecraft's SingleQuadParticle: a particle drawn as one camera-facing square of a size.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SingleQuadParticle extends Particle {
	/**
	 * Fixed here; Minecraft randomizes the quad size.
	 */
	protected float f_107663_ = 0.1F;

	protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	public float m_5902_(float partialTick) {
		return f_107663_;
	}
}
