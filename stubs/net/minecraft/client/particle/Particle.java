// Stand-in for Minecraft's Particle: a client-side visual at a position; nothing shows here.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
	protected Particle(ClientLevel level, double x, double y, double z) {}
}
