/*
 * For a "Flame" wall, deals a fixed 4 damage of registry type DamageTypes.f_268468_ credited to
 * sender, then calls m_20254_ with 5. The tier plays no part.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictWallMagicastFlameProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sender, String type) {
		if (entity == null || sender == null || type == null)
			return;
		if (type.equals("Flame")) {
			if (!world.m_5776_()) {
				// f_19802_ is cleared before m_6469_ so that the damage call runs with that field
				// at 0.
				entity.f_19802_ = 0;
				entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268468_), sender), 4);
				entity.m_20254_(5);
			}
		}
	}
}
