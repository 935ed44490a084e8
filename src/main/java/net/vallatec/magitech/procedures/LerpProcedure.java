/*
 * Linear interpolation: returns x1 at weight 0, x2 at weight 1, and points between for weights in
 * between.
 */
package net.vallatec.magitech.procedures;

public class LerpProcedure {
	public static double execute(double x1, double x2, double weight) {
		// Example: x1 0, x2 0.13, weight 0.5 gives 0 + 0.5 * 0.13 = 0.065.
		return x1 + weight * (x2 - x1);
	}
}
