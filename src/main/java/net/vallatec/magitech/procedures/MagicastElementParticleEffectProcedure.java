/*
 * Scatters particles for one element on a horizontal ring of radius range around (x, z), set 0.125
 * above y. It tests a candidate angle every 5 degrees starting at offset and keeps each one with a
 * 25 percent chance. The element string picks the particle type, and an element that matches no
 * branch emits nothing.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

public class MagicastElementParticleEffectProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, double offset, double range, double px_offset, double py_offset, double pz_offset, String element) {
		if (element == null)
			return;
		double num = 0;
		double rads = 0;
		double px = 0;
		double py = 0;
		double pz = 0;
		double vx = 0;
		double vy = 0;
		double vz = 0;
		// ring of particles around the centre, one candidate every 5 degrees
		for (num = offset; num < 360 + offset; num = num + 5) {
			// Converts degrees to radians. For example, num 90 gives cos 0 and sin 1, so with
			// range 2 the point lands at (x, z + 2).
			rads = num * 0.017453292519444445;
			// There are 72 candidates per call and about one in four is kept, so a ring averages
			// roughly 18 particles.
			if (Math.random() <= 25 / 100d) {
				px = range * Math.cos(rads) + x;
				py = y + 0.125;
				pz = range * Math.sin(rads) + z;
				// Horizontal velocity is a random value between -0.02 and 0.02 added to the
				// caller's offset. Vertical velocity is a fixed 0.075 plus py_offset.
				vx = Mth.m_216263_(RandomSource.m_216327_(), -0.02, 0.02) + px_offset;
				vy = 0.075 + py_offset;
				vz = Mth.m_216263_(RandomSource.m_216327_(), -0.02, 0.02) + pz_offset;
				// Element names must match exactly, including case and spaces, as in "MT Shock".
				if (element.equals("MT Shock")) {
					world.m_7106_(MagitechModParticleTypes.ELECTRIC_ZAP.get(), px, py, pz, vx, vy, vz);
				} else if (element.equals("Anti-Magi")) {
					world.m_7106_(MagitechModParticleTypes.ANTI_MAGI_ZAP.get(), px, py, pz, vx, vy, vz);
				} else if (element.equals("Flame")) {
					world.m_7106_(MagitechModParticleTypes.SMALL_FLAME.get(), px, py, pz, vx, vy, vz);
				} else if (element.equals("Frost")) {
					world.m_7106_(ParticleTypes.f_175821_, px, py, pz, vx, vy, vz);
				} else if (element.equals("Explosion")) {
					world.m_7106_(ParticleTypes.f_123815_, px, py, pz, vx, vy, vz);
				} else if (element.equals("MT Overload")) {
					world.m_7106_(MagitechModParticleTypes.DARK_RED_SHOCK.get(), px, py, pz, vx, vy, vz);
				} else if (element.equals("Regeneration")) {
					world.m_7106_(MagitechModParticleTypes.HEALING_MAGICAST_PARTICLE.get(), px, py, pz, vx, vy, vz);
				} else if (element.equals("Poison")) {
					world.m_7106_(ParticleTypes.f_175832_, px, py, pz, vx, vy, vz);
				} else if (element.equals("Wind")) {
					world.m_7106_(ParticleTypes.f_123759_, px, py, pz, vx, vy, vz);
				}
			}
		}
	}
}
