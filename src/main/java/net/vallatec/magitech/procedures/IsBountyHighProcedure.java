/*
 * Tests whether the m_22115_() value of the entity's "magitech:bounty" attribute is at least 512.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class IsBountyHighProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Callers must pass a LivingEntity carrying that attribute, because it is cast and read
		// directly. A value of 511 returns false and 512 returns true.
		if ((((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))).m_22115_()) < 512) {
			return false;
		}
		return true;
	}
}
