/*
 * Assigns a magipower to an entity from a type name, converted with
 * MagipowerIdentification.GetMagipowerID. If the entity's type is in the
 * forge:magitech_magipower_blacklist entity-type tag, it gets -1 instead, whatever name is passed.
 * A null entity or a null name does nothing.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagipowerIdentification;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class SetEntityMagipowerProcedure {
	public static void execute(Entity entity, String magipowerType) {
		if (entity == null || magipowerType == null)
			return;
		if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge:magitech_magipower_blacklist")))) {
			MagipowerIdentification.SetEntityMagipower(entity, -1);
		} else {
			MagipowerIdentification.SetEntityMagipower(entity, MagipowerIdentification.GetMagipowerID(magipowerType));
		}
	}
}
