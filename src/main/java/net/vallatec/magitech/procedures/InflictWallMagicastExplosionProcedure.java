/*
 * For an "Explosion" wall, summons a magicaster explosion one block above the hit entity. sender
 * is the owner, the flag is false and the size is fixed at 1, so tier plays no part.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictWallMagicastExplosionProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sender, String type) {
		if (entity == null || sender == null || type == null)
			return;
		if (type.equals("Explosion")) {
			if (!world.m_5776_()) {
				// f_19802_ is reset to 0 before the explosion, as the flame and frost handlers do
				// before dealing damage.
				entity.f_19802_ = 0;
				SummonMagicasterExplosionProcedure.execute(world, entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_(), sender, false, 1);
			}
		}
	}
}
