/*
 * Registers the "magipower" command with two branches behind the s.m_6761_(2) check. "get
 * <targetEntity>" passes the context and the source's m_81373_() entity to
 * MagipowerGetCommandProcedure. "set <entities> <magipower>" also builds a map of the raw input's
 * words and hands it to MagipowerSetCommandProcedure.
 */
package net.vallatec.magitech.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.HashMap;

import net.vallatec.magitech.procedures.MagipowerGetCommandProcedure;
import net.vallatec.magitech.procedures.MagipowerSetCommandProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MagipowerCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("magipower").requires(s -> s.m_6761_(2))
				.then(Commands.literal("get").then(Commands.argument("targetEntity", EntityArgument.m_91449_()).executes(arguments -> {
					Entity entity = arguments.getSource().m_81373_();

					MagipowerGetCommandProcedure.execute(arguments, entity);
					return 0;
				}))).then(Commands.literal("set").then(Commands.argument("entities", EntityArgument.m_91460_()).then(Commands.argument("magipower", StringArgumentType.word()).executes(arguments -> {
					Entity entity = arguments.getSource().m_81373_();
					// The input split on spaces, "0" being the first word after the command name:
					// "/magipower set @e flame" gives {"0": "set", "1": "@e", "2": "flame"}.
					HashMap<String, String> cmdparams = new HashMap<>();
					// Starting at -1 drops the first split token, the command name, and gives each
					// later word the count of words before it as its key.
					int index = -1;
					// The split is on raw whitespace, so a selector with spaces, as in
					// "@e[type=pig, limit=1] flame", fills two keys and pushes the magipower word
					// from "2" to "3".
					for (String param : arguments.getInput().split("\\s+")) {
						if (index >= 0)
							cmdparams.put(Integer.toString(index), param);
						index++;
					}

					MagipowerSetCommandProcedure.execute(arguments, entity, cmdparams);
					return 0;
				})))));
	}
}
