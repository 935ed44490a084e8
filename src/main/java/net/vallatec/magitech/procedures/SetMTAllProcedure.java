/*
 * Command handler that sets a player's manatricity, manatricityThreshold and mtBuffer capability
 * fields all to the one "amount" argument, for each entity matched by the "players" selector. It
 * runs only when the level is not client-side. Each field is written in its own step followed by
 * its own sync, so a single target is synced three times. Entities without the player-variables
 * capability are skipped silently, and a selector failure is only printed.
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

public class SetMTAllProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		if (!world.m_5776_()) {
			try {
				for (Entity entityiterator : EntityArgument.m_91461_(arguments, "players")) {
					{
						double _setval = DoubleArgumentType.getDouble(arguments, "amount");
						// The sync sits inside ifPresent with the write, so an entity lacking the
						// capability gets neither.
						entityiterator.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.manatricity = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					{
						// The amount is read again here and is the same value as above. Threshold
						// and buffer therefore end up equal to manatricity.
						double _setval = DoubleArgumentType.getDouble(arguments, "amount");
						entityiterator.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.manatricityThreshold = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					{
						double _setval = DoubleArgumentType.getDouble(arguments, "amount");
						entityiterator.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.mtBuffer = _setval;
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
