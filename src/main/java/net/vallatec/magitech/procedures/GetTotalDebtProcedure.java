/*
 * Adds the values of the magitech:bounty and magitech:bounty_buffer attributes of an entity into
 * one total, which GetTotalDebtTextProcedure formats as text.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class GetTotalDebtProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Each term falls back to 0 when the entity is not a LivingEntity or lacks that attribute,
		// so bounty 30 with no buffer attribute gives 30, and a null entity gives 0.
		return (entity instanceof LivingEntity
				&& ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))) != null
						? ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))).m_22115_()
						: 0)
				+ (entity instanceof LivingEntity
						&& ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))) != null
								? ((LivingEntity) entity)
										.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))).m_22115_()
								: 0);
	}
}
