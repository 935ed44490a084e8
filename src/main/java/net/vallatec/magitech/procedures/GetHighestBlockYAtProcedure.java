/*
 * Scans down from Y 400 at the floored x and z until a block passes m_60815_, then returns one
 * above that Y; with no match the scan stops at -65 and returns -64.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class GetHighestBlockYAtProcedure {
	public static double execute(LevelAccessor world, double x, double z) {
		int lowest = 400; // Start scanning at this Y height
		
		while(!world.m_8055_(BlockPos.m_274561_(Math.floor(x), lowest, Math.floor(z))).m_60815_() && lowest >= -64) {
			lowest = lowest-1;
		}
		
		return lowest + 1;
	}
}
