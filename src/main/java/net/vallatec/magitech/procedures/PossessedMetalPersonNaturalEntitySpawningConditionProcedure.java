/*
 * Decides whether a possessed metal person may spawn naturally at a point. It counts Monster
 * entities in a box reaching 32 blocks each way and needs fewer than 16. It also needs no other
 * possessed metal person in a 128-block box, a 50% roll, an m_60815_ block below the point and no
 * liquid at the point.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.List;

import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class PossessedMetalPersonNaturalEntitySpawningConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		double monstersInRadius = 0;
		{
			Vec3 _center = new Vec3(x, y, z);
			List<Entity> _entfound = world
					.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(32), e -> true)
					.stream().sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center)))
					.toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof Monster) {
					monstersInRadius = monstersInRadius + 1;
				}
			}
		}
		// The light limit is 10 when world.m_6106_().m_6534_() holds and 4 otherwise; the
		// conditions are joined by &&, so later checks, the random roll among them, run only when
		// earlier ones pass.
		return (world.m_46791_() != Difficulty.PEACEFUL
				&& (world.m_46803_(BlockPos.m_274561_(x, y, z)) <= (world.m_6106_().m_6534_() ? 10
						: 4) && (world.m_46861_(BlockPos.m_274561_(x, y, z)) && (monstersInRadius < 16
								&& !(world instanceof ServerLevel _level
										&& _level.m_8802_(BlockPos.m_274561_(x, y, z))))))
				&& world
						.m_6443_(PossessedMetalPersonEntity.class,
								AABB.m_165882_(new Vec3(x, y, z), 128, 128, 128), e -> true)
						.isEmpty()
				&& (Math.random() <= 0.5 && (world.m_8055_(BlockPos.m_274561_(x, y - 1, z))
						.m_60815_() && !(world.m_8055_(BlockPos.m_274561_(x, y, z))
								.m_60734_() instanceof LiquidBlock))));
	}
}
