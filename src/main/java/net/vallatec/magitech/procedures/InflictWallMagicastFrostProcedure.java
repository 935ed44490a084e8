/*
 * For a "Frost" wall, deals a fixed 4 damage of registry type DamageTypes.f_268444_ credited to
 * sender, then raises the entity's m_146888_ value to at least 240.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictWallMagicastFrostProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sender, String type) {
		if (entity == null || sender == null || type == null)
			return;
		double duration = 0;
		if (type.equals("Frost")) {
			duration = 240;
			if (!world.m_5776_()) {
				entity.f_19802_ = 0;
				entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_), sender), 4);
				// The value only ever rises. An entity already at 300 keeps 300, while one at 100
				// is set to 240, so repeated hits never push it past 240.
				if (entity.m_146888_() < duration)
					entity.m_146917_((int) duration);
			}
		}
	}
}
