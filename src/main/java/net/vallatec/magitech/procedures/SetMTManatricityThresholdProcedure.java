/*
 * Command handler that overwrites the manatricityThreshold field of the player-variables
 * capability with the "amount" argument on each entity matched by the "players" selector, then
 * syncs that entity. It runs only when the level is not client-side. Entities lacking the
 * capability are skipped without notice, and a selector that fails to resolve is printed and
 * leaves every target unchanged. Manatricity itself and the buffer keep their values.
 */
package net.vallatec.magitech.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SetMTManatricityThresholdProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		if (!world.m_5776_()) {
			try {
				for (Entity entityiterator : EntityArgument.m_91461_(arguments, "players")) {
					{
						double _setval = DoubleArgumentType.getDouble(arguments, "amount");
						entityiterator.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.manatricityThreshold = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
				}
			} catch (CommandSyntaxException e) {
				e.printStackTrace();
			}
		}
	}
}
