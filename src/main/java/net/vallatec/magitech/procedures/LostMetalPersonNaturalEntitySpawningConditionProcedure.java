package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LostMetalPersonNaturalEntitySpawningConditionProcedure {
	/**
	 * The box is 128 blocks on a side, so it reaches 64 blocks each way. The village test runs
	 * only on a ServerLevel. The random roll comes after the cheaper checks, which short-circuit
	 * it.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// Banished from the Moon, lost ones roam the surface away from villages: open sky, firm
		// ground, no liquid, no other lost metal person in the 128-block box, and half the time.
		return world.m_46861_(BlockPos.m_274561_(x, y, z))
				&& !(world instanceof ServerLevel _level && _level.m_8802_(BlockPos.m_274561_(x, y, z)))
				&& world.m_6443_(LostMetalPersonEntity.class, AABB.m_165882_(new Vec3(x, y, z), 128, 128, 128), e -> true).isEmpty()
				&& (Math.random() <= 0.5 && (world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60815_() && !(world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() instanceof LiquidBlock)));
	}
}
