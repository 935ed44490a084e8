/*
 * Handles a command that sets the magipower of every entity chosen by its "entities" argument to
 * the value in parameter "2", then reports to the executing player how many were changed.
 */
package net.vallatec.magitech.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;
import java.util.HashMap;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MagipowerSetCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity, HashMap cmdparams) {
		if (entity == null || cmdparams == null)
			return;
		double Count = 0;
		try {
			// Resolves the selector; if it throws a syntax error, the stack trace is printed and
			// Count keeps whatever it had reached.
			for (Entity entityiterator : EntityArgument.m_91461_(arguments, "entities")) {
				if (entityiterator != null) {
					// A missing parameter "2" passes an empty string as the new value.
					SetEntityMagipowerProcedure.execute(entityiterator, cmdparams.containsKey("2") ? cmdparams.get("2").toString() : "");
					Count = Count + 1;
				}
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
		// Feedback goes only to a player on the server side; a Count of 3 prints as "3" through
		// the "####" pattern, and a Count of zero gives "No Entity Found...".
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(Count > 0 ? ("The Magipower of " + new DecimalFormat("####").format(Count) + " entities has been set to: §9" + (cmdparams.containsKey("2") ? cmdparams.get("2").toString() : "")) : "No Entity Found..."), false);
	}
}
