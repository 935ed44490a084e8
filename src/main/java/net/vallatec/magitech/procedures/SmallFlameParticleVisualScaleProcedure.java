/*
 * Linear shrink: age 0 gives 1.0, age 20 gives 0.5 and age 40 gives 0.
 */
package net.vallatec.magitech.procedures;

public class SmallFlameParticleVisualScaleProcedure {
	public static double execute(double age) {
		return 1.0 - (age / 40.0 * 1.0);
	}
}
