// Stand-in for Minecraft's Mth: math helpers (random ranges).
package net.minecraft.util;

public class Mth {
	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : random.m_188503_(max - min + 1) + min;
	}

	public static double m_216263_(RandomSource random, double min, double max) {
		return min >= max ? min : random.m_188500_() * (max - min) + min;
	}

	public static double nextDouble(RandomSource random, double min, double max) {
		return m_216263_(random, min, max);
	}

	/**
	 * Exact Math.cos; Minecraft's uses a sine lookup table.
	 */
	public static float m_14089_(float value) {
		return (float) Math.cos(value);
	}
}
