/*
 * Returns true on any of three tests: a Level whose dimension key is neither Level.f_46429_ nor
 * Level.f_46430_ and where m_46461_ and m_46861_ hold at the position; any Sol01Entity in a box of
 * sizes 35 around (x, y, z) from AABB.m_165882_; or FindSunLampInCubeAreaProcedure.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.Sol01Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class UnderSunlightConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// && binds tighter than ||, so the Sol01Entity search and the lamp check each make the
		// result true on their own, even when the first group fails, as it always does for a world
		// that is not a Level.
		return (world instanceof Level _lvl ? _lvl.m_46472_() : (world instanceof WorldGenLevel _wgl ? _wgl.m_6018_().m_46472_() : Level.f_46428_)) != Level.f_46429_
				&& (world instanceof Level _lvl1 ? _lvl1.m_46472_() : (world instanceof WorldGenLevel _wgl1 ? _wgl1.m_6018_().m_46472_() : Level.f_46428_)) != Level.f_46430_
				&& world instanceof Level _lvl2 && _lvl2.m_46461_() && world.m_46861_(BlockPos.m_274561_(x, y, z))
				|| !world.m_6443_(Sol01Entity.class, AABB.m_165882_(new Vec3(x, y, z), 35, 35, 35), e -> true).isEmpty()
				|| FindSunLampInCubeAreaProcedure.execute(world, x, y, z);
	}
}
