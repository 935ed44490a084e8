/*
 * Clears the magitablet data of each entity matched by the "players" command argument through
 * ClearMagitabletDataProcedure. If the selector fails, the exception is only printed, no entity is
 * processed, and the sender gets no error message.
 */
package net.vallatec.magitech.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

public class HideAllMagitabletEntriesProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			for (Entity entityiterator : EntityArgument.m_91461_(arguments, "players")) {
				ClearMagitabletDataProcedure.execute(entityiterator);
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
