/*
 * Registers, each time the command event fires, the server command "debt set <entities> <amount>",
 * open only to sources passing s.m_6761_(2), and hands the source's level and the whole parse
 * context to SetDebtCommandProcedure.
 */
package net.vallatec.magitech.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.vallatec.magitech.procedures.SetDebtCommandProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DebtCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("debt").requires(s -> s.m_6761_(2))
				.then(Commands.literal("set").then(Commands.argument("entities", EntityArgument.m_91460_()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					LevelAccessor world = arguments.getSource().m_81372_();

					SetDebtCommandProcedure.execute(world, arguments);
					// Always reports 0 to the dispatcher, whatever the procedure did, so the
					// result count cannot show whether anything changed.
					return 0;
				})))));
	}
}
