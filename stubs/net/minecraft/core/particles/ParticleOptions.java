// Stand-in for Minecraft's ParticleOptions: what a particle to show is (its type, plus settings).
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> m_6012_();
}
