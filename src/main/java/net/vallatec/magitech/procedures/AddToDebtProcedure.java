/*
 * Adds a rounded amount to a living entity's magitech:bounty_buffer attribute and, when that
 * rounded amount is positive, sends a warning toast naming the increase.
 */
package net.vallatec.magitech.procedures;

import java.text.DecimalFormat;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class AddToDebtProcedure {
	public static void execute(LevelAccessor world, Entity entity, double addByAmount) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))).m_22100_(((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))).m_22115_() + Math.round(addByAmount));
			if (Math.round(addByAmount) > 0) {
				// The "####" pattern prints the rounded long with no grouping or decimals, so 1500
				// appears as "1500".
				CreateMagitoastProcedure.execute(entity, ("Your debt has increased by " + new DecimalFormat("####").format(Math.round(addByAmount))), "Debt Increased!", "warning");
			}
		}
	}
}
