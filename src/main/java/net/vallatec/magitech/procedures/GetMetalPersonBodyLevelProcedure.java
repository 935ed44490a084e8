/*
 * Packs three integer properties of the block at the given coordinates into one number, weighting
 * has_head by 4, has_arms by 2 and has_legs by 1.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class GetMetalPersonBodyLevelProcedure {
	public static double execute(LevelAccessor world, double x, double y, double z) {
		
		BlockState block = Blocks.f_50016_.m_49966_();
		block = world.m_8055_(BlockPos.m_274561_(x, y, z));
		// Each missing or non-integer property counts as -1, so a block with none of them gives
		// -7, while head 1, arms 1 and legs 0 gives 4 + 2 + 0 = 6.
		return ((block.m_60734_().m_49965_().m_61081_("has_head") instanceof IntegerProperty _prop ? block.m_61143_(_prop) : -1) * 4
				+ (block.m_60734_().m_49965_().m_61081_("has_arms") instanceof IntegerProperty _prop ? block.m_61143_(_prop) : -1) * 2
				+ (block.m_60734_().m_49965_().m_61081_("has_legs") instanceof IntegerProperty _prop ? block.m_61143_(_prop) : -1) * 1);
	}
}
