/*
 * Wraps both coordinate triples in Vec3 and returns the first one's m_82554_ result against the
 * second.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.phys.Vec3;

public class DistanceToProcedure {
	public static double execute(double X1, double Y1, double Z1, double X2, double Y2, double Z2) {
		return new Vec3(X1, Y1, Z1).m_82554_(new Vec3(X2, Y2, Z2));
	}
}
