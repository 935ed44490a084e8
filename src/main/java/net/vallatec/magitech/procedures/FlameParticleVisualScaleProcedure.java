/*
 * Falls linearly from 5 at age 0 to 0 at age 40, going negative beyond it.
 */
package net.vallatec.magitech.procedures;

public class FlameParticleVisualScaleProcedure {
	public static double execute(double age) {
		return (1 - age / 40) * 5;
	}
}
