/*
 * True when the entity's magitech:bounty_buffer attribute value is above zero; null gives false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class HasDebtProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The entity must be a LivingEntity carrying this attribute, since neither is checked
		// before the value is read.
		return ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))).m_22115_() > 0;
	}
}
