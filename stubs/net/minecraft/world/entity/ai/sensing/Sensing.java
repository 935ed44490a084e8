// Stand-in for Minecraft's Sensing: whether a mob can see another entity (no solid block between their eyes).
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;

public class Sensing {
	private final Mob mob;

	public Sensing(Mob mob) {
		this.mob = mob;
	}

	/**
	 * Samples the eye line per quarter block, uncached; Minecraft raycasts and caches per tick.
	 */
	public boolean m_148306_(Entity other) {
		if (other.m_9236_() != mob.m_9236_()) return false;
		double x = mob.m_20185_(), y = mob.m_20188_(), z = mob.m_20189_();
		double dx = other.m_20185_() - x, dy = other.m_20188_() - y, dz = other.m_20189_() - z;
		int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4);
		for (int i = 1; i < steps; i++) {
			double t = (double) i / steps;
			if (mob.m_9236_().m_8055_(BlockPos.m_274561_(x + dx * t, y + dy * t, z + dz * t)).m_60815_()) return false;
		}
		return true;
	}
}
