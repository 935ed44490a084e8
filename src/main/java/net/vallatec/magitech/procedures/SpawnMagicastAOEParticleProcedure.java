/*
 * Maps an element name to one particle type and emits a burst of it at the given point on server
 * levels. An unrecognised name emits nothing. minSpawnNum is truncated to the particle count,
 * dx/dy/dz give the spread and the speed is always 0. For example, "Flame" with minSpawnNum 12.7
 * sends 12 small-flame particles.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class SpawnMagicastAOEParticleProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, double minSpawnNum, double dx, double dy, double dz, String Element) {
		// A null element returns before any comparison, so equals() below is never called on null.
		if (Element == null)
			return;
		// Names match exactly and case-sensitively, so "mt shock" falls through every branch and
		// spawns nothing.
		if (Element.equals("MT Shock")) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(MagitechModParticleTypes.ELECTRIC_ZAP.get(), x, y, z, (int) minSpawnNum, dx, dy, dz, 0);
		} else if (Element.equals("Anti-Magi")) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(MagitechModParticleTypes.ANTI_MAGI_ZAP.get(), x, y, z, (int) minSpawnNum, dx, dy, dz, 0);
		} else if (Element.equals("Flame")) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(MagitechModParticleTypes.SMALL_FLAME.get(), x, y, z, (int) minSpawnNum, dx, dy, dz, 0);
		} else if (Element.equals("Frost")) {
			// Frost, Explosion, Poison and Wind use vanilla particle types; the other elements use
			// the mod's own registered particles.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_175821_, x, y, z, (int) minSpawnNum, dx, dy, dz, 0);
		} else if (Element.equals("Explosion")) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123815_, x, y, z, (int) minSpawnNum, dx, dy, dz, 0);
		} else if (Element.equals("MT Overload")) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(MagitechModParticleTypes.DARK_RED_SHOCK.get(), x, y, z, (int) minSpawnNum, dx, dy, dz, 0);
		} else if (Element.equals("Regeneration")) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(MagitechModParticleTypes.HEALING_MAGICAST_PARTICLE.get(), x, y, z, (int) minSpawnNum, dx, dy, dz, 0);
		} else if (Element.equals("Poison")) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_175832_, x, y, z, (int) minSpawnNum, dx, dy, dz, 0);
		} else if (Element.equals("Wind")) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123759_, x, y, z, (int) minSpawnNum, dx, dy, dz, 0);
		}
	}
}
