/*
 * Registers "mt set <players> <field> <amount>" behind the s.m_6761_(2) check. The field literal
 * is all, mt, manatricity, manatricityThreshold or mtBuffer, and it picks one of five procedures.
 * Each leaf passes the source's level and the whole parse context. Each leaf reports 0 whatever
 * its procedure does.
 */
package net.vallatec.magitech.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.vallatec.magitech.procedures.SetMTAllProcedure;
import net.vallatec.magitech.procedures.SetMTMTBufferProcedure;
import net.vallatec.magitech.procedures.SetMTManatricityProcedure;
import net.vallatec.magitech.procedures.SetMTManatricityThresholdProcedure;
import net.vallatec.magitech.procedures.SetMTmtProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MtCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// All five field literals hang off one "players" node, so the selector comes before the
		// field name, as in "/mt set @a mtBuffer 5".
		event.getDispatcher().register(Commands.literal("mt").requires(s -> s.m_6761_(2)).then(Commands.literal("set").then(Commands.argument("players", EntityArgument.m_91470_())
				.then(Commands.literal("all").then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					LevelAccessor world = arguments.getSource().m_81372_();

					SetMTAllProcedure.execute(world, arguments);
					return 0;
				}))).then(Commands.literal("mt").then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					LevelAccessor world = arguments.getSource().m_81372_();

					SetMTmtProcedure.execute(world, arguments);
					return 0;
				}))).then(Commands.literal("manatricity").then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					LevelAccessor world = arguments.getSource().m_81372_();

					SetMTManatricityProcedure.execute(world, arguments);
					return 0;
				}))).then(Commands.literal("manatricityThreshold").then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					LevelAccessor world = arguments.getSource().m_81372_();

					SetMTManatricityThresholdProcedure.execute(world, arguments);
					return 0;
				}))).then(Commands.literal("mtBuffer").then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					LevelAccessor world = arguments.getSource().m_81372_();

					SetMTMTBufferProcedure.execute(world, arguments);
					return 0;
				}))))));
	}
}
