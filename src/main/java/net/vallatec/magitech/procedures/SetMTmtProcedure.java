/*
 * Copies a command's amount into the player-variables capability of every selected player, setting
 * both manatricityThreshold and manatricity to the same value and syncing after each write.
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

public class SetMTmtProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		// On the client side nothing happens, so the capability is only changed where it is synced
		// from.
		if (world.m_5776_())
			return;
		try {
			for (Entity entityiterator : EntityArgument.m_91461_(arguments, "players")) {
				double _setval = DoubleArgumentType.getDouble(arguments, "amount");
				// ifPresent skips any entity without the capability, leaving it unchanged without
				// error. Each player receives two syncs, one per field.
				entityiterator.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.manatricityThreshold = _setval;
					capability.syncPlayerVariables(entityiterator);
				});
				double _setval2 = DoubleArgumentType.getDouble(arguments, "amount");
				entityiterator.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.manatricity = _setval2;
					capability.syncPlayerVariables(entityiterator);
				});
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
