/*
 * Scans a 30×30×30 cube of positions from (x-15, y-15, z-15) to offset +14 on each axis. It
 * returns true at the first block equal to MagitechModBlocks.SUN_LAMP, and false once all 27,000
 * positions miss.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class FindSunLampInCubeAreaProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		double lX = 0;
		double lY = 0;
		double lZ = 0;
		for (int index0 = 0; index0 < 30; index0++) {
			for (int index1 = 0; index1 < 30; index1++) {
				for (int index2 = 0; index2 < 30; index2++) {
					if (world.m_8055_(BlockPos.m_274561_(x - 15 + lX, y - 15 + lY, z - 15 + lZ)).m_60734_() == MagitechModBlocks.SUN_LAMP.get()) {
						return true;
					}
					lZ = lZ + 1;
				}
				lZ = 0;
				lY = lY + 1;
			}
			lY = 0;
			lX = lX + 1;
		}
		lX = 0;
		return false;
	}
}
