/*
 * On the server side it gives a possessed metal person a random type and a formatted "Possessed"
 * name, only the first time it runs for that entity.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class PossessedMetalPersonOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The possessedMetalPersonSpawn flag is set first, so later calls for the same entity do
		// nothing.
		if (!world.m_5776_() && !(entity.getPersistentData().m_128471_("possessedMetalPersonSpawn"))) {
			entity.getPersistentData().m_128379_("possessedMetalPersonSpawn", true);
			RandomizePossessedMetalPersonTypeProcedure.execute(world, entity);
			{
				// If TypeToDisplayNameProcedure returns an empty string, the name falls back to
				// "Metal Person" after the prefix.
				final Component _spn = Component.m_237113_(("\u00A7c\u00A7lPossessed " + (TypeToDisplayNameProcedure.execute(GetMetalPersonTypeProcedure.execute(entity)).equals("") ? "Metal Person" : TypeToDisplayNameProcedure.execute(GetMetalPersonTypeProcedure.execute(entity)))));
				entity.m_6593_(_spn);
			}
		}
	}
}
