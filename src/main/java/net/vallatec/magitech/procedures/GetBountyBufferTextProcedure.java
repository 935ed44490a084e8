/*
 * Formats the m_22115_ value of the magitech:bounty_buffer attribute instance with pattern "####",
 * which prints no fraction, so 12.6 shows as "13". Non-living entities or a missing instance show
 * "0", and null gives an empty string.
 */
package net.vallatec.magitech.procedures;

import java.text.DecimalFormat;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class GetBountyBufferTextProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("####").format((entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))) != null ? _livEnt1.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))).m_22115_() : 0));
	}
}
