package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.MetalPersonEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MetalPersonNaturalEntitySpawningConditionProcedure {
	/**
	 * The box is 128 blocks on a side, 64 blocks each way. Unlike the lost variant, there is no
	 * village test. The random roll runs only once the sky and crowding checks pass.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// Metal People come down from the Moon, so the spot needs open sky, firm ground and no
		// liquid. Villages are allowed (their type roll favours merchants there). Visits are rare:
		// none when another metal person is within the 128-block box, and only half the time.
		return world.m_46861_(BlockPos.m_274561_(x, y, z))
				&& world.m_6443_(MetalPersonEntity.class, AABB.m_165882_(new Vec3(x, y, z), 128, 128, 128), e -> true).isEmpty()
				&& (Math.random() <= 0.5 && (world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60815_() && !(world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() instanceof LiquidBlock)));
	}
}
