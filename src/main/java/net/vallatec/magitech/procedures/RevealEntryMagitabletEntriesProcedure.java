/*
 * Command handler that grants one Magitablet entry, named by the "dataEntry" string argument, to
 * each entity matched by the "players" selector. The ID is checked with
 * MagitabletDataTracker.doesEntryIdExist before the selector is resolved. An unknown ID therefore
 * changes no one, and an error message goes to the issuing entity when it is a player.
 */
package net.vallatec.magitech.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.vallatec.magitech.MagitabletDataTracker;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RevealEntryMagitabletEntriesProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String dataEntry = "";
		dataEntry = StringArgumentType.getString(arguments, "dataEntry");
		if (MagitabletDataTracker.doesEntryIdExist(dataEntry)) {
			try {
				// A selector that fails to resolve is caught below and only printed, so no target
				// receives the entry.
				for (Entity entityiterator : EntityArgument.m_91461_(arguments, "players")) {
					AddToMagitabletDataProcedure.execute(entityiterator, dataEntry);
				}
			} catch (CommandSyntaxException e) {
				e.printStackTrace();
			}
		} else {
			// The error goes to the command's own entity, not to the targets, so a non-player
			// source gets no feedback.
			if ((entity instanceof Player _player && !_player.m_9236_().m_5776_()))
				_player.m_5661_(Component.m_237113_("Given data entry ID of \"" + dataEntry + "\" does not exist!"), false);
		}
	}
}
