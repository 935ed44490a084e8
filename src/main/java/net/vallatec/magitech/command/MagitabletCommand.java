/*
 * Registers "magitablet reveal|hide <players> all|entry <dataEntry>" behind the s.m_6761_(2)
 * check, with one procedure for each of the four leaves. Beyond the parse context, "reveal all"
 * also gets the source's level and "reveal entry" the source's m_81373_() entity. Both "hide"
 * leaves get the context alone. Every leaf reports 0 whatever its procedure does.
 */
package net.vallatec.magitech.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.vallatec.magitech.procedures.HideAllMagitabletEntriesProcedure;
import net.vallatec.magitech.procedures.HideEntryMagitabletEntriesProcedure;
import net.vallatec.magitech.procedures.RevealAllMagitabletEntriesProcedure;
import net.vallatec.magitech.procedures.RevealEntryMagitabletEntriesProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MagitabletCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("magitablet").requires(s -> s.m_6761_(2))
				.then(Commands.literal("reveal").then(Commands.argument("players", EntityArgument.m_91470_()).then(Commands.literal("all").executes(arguments -> {
					LevelAccessor world = arguments.getSource().m_81372_();

					RevealAllMagitabletEntriesProcedure.execute(world, arguments);
					return 0;
				})).then(Commands.literal("entry").then(Commands.argument("dataEntry", StringArgumentType.word()).executes(arguments -> {
					Entity entity = arguments.getSource().m_81373_();

					RevealEntryMagitabletEntriesProcedure.execute(arguments, entity);
					return 0;
				}))))).then(Commands.literal("hide").then(Commands.argument("players", EntityArgument.m_91470_()).then(Commands.literal("all").executes(arguments -> {
					HideAllMagitabletEntriesProcedure.execute(arguments);
					return 0;
				})).then(Commands.literal("entry").then(Commands.argument("dataEntry", StringArgumentType.word()).executes(arguments -> {
					HideEntryMagitabletEntriesProcedure.execute(arguments);
					return 0;
				}))))));
	}
}
