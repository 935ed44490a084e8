/*
 * Formats the m_22115_ value of the magitech:bounty attribute instance as a whole number through
 * pattern "####". Non-living entities or a missing instance yield "0", and a null entity yields an
 * empty string.
 */
package net.vallatec.magitech.procedures;

import java.text.DecimalFormat;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class GetBountyTextProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("####").format((entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))) != null ? _livEnt1.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))).m_22115_() : 0));
	}
}
