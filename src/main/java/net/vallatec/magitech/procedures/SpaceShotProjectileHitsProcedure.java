/*
 * Declares an execute hook with no parameters whose body does nothing.
 */
package net.vallatec.magitech.procedures;

public class SpaceShotProjectileHitsProcedure {
	public static void execute() {
	}
}
