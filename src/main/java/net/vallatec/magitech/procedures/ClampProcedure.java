package net.vallatec.magitech.procedures;

public class ClampProcedure {
	/**
	 * Note the argument order: max first, then min, then the value.
	 */
	public static double execute(double max, double min, double value) {
		// Holds value within min..max, e.g. (15, 4, 20) gives 15 and (0, -32, -40) gives -32.
		return value < min ? min : (value > max ? max : value);
	}
}
