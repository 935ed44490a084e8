/*
 * Sets a metal person up once when world.m_5776_() is false. It randomizes the type, names the
 * entity from that type with bold colour codes, and removes it if the type fails
 * IsValidTypeProcedure.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.MetalPersonEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class MetalPersonOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_() && !(entity.getPersistentData().m_128471_("metalPersonSpawn"))) {
			// The flag is set before the rest, so a later call on the same entity does nothing.
			entity.getPersistentData().m_128379_("metalPersonSpawn", true);
			RandomizeMetalPersonTypeProcedure.execute(world, x, y, z, entity);
			// An entity that is not a MetalPersonEntity passes an empty type string to
			// TypeToDisplayNameProcedure.
			entity.m_6593_(Component.m_237113_("\u00A7a\u00A7l" + TypeToDisplayNameProcedure.execute(entity instanceof MetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(MetalPersonEntity.DATA_type) : "")));
			if (!IsValidTypeProcedure.execute(entity) && !entity.m_9236_().m_5776_()) {
				entity.m_146870_();
			}
		}
	}
}
