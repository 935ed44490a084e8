/*
 * Command handler that writes the "amount" argument as an attribute's base value on each entity
 * matched by the "entities" selector, only when the level is not client-side. The value replaces
 * the old base rather than adding to it, so running the command twice with 5 leaves 5. If the
 * selector cannot be resolved, the exception is caught and printed and every target is left
 * unchanged.
 */
package net.vallatec.magitech.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class SetDebtCommandProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		if (!world.m_5776_()) {
			try {
				// Same as SetBountyCommandProcedure, but this one writes the
				// magitech:bounty_buffer attribute. Non-living targets are skipped; ones missing
				// that attribute are not guarded against.
				for (Entity entityiterator : EntityArgument.m_91461_(arguments, "entities")) {
					if (entityiterator instanceof LivingEntity) {
						((LivingEntity) entityiterator).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer")))
								.m_22100_(DoubleArgumentType.getDouble(arguments, "amount"));
					}
				}
			} catch (CommandSyntaxException e) {
				e.printStackTrace();
			}
		}
	}
}
