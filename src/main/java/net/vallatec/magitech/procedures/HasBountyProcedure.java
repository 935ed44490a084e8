/*
 * True when the entity's magitech:bounty attribute value is above zero; null gives false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class HasBountyProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The entity must be a LivingEntity that has this attribute, since neither is checked
		// here.
		return ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))).m_22115_() > 0;
	}
}
