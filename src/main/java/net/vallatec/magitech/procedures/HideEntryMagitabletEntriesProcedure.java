/*
 * Removes the entry named by the "dataEntry" argument from the magitablet data of each entity
 * matched by "players", through RemoveFromMagitabletDataProcedure.
 */
package net.vallatec.magitech.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

public class HideEntryMagitabletEntriesProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			for (Entity entityiterator : EntityArgument.m_91461_(arguments, "players")) {
				// The entry string is read again for each player. If the selector fails, the
				// exception is only printed, no data changes, and the sender sees no error.
				RemoveFromMagitabletDataProcedure.execute(entityiterator, StringArgumentType.getString(arguments, "dataEntry"));
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
