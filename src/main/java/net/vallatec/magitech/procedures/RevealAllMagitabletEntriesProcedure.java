/*
 * Command handler that grants every Magitablet entry ID to each entity matched by the "players"
 * selector, running only when the level is not client-side. For each target it first sends a chat
 * message if the target is a player, then logs every ID from MagitabletDataTracker.getAllIDs and
 * passes each one to AddToMagitabletDataProcedure. If the selector fails to resolve, the exception
 * is printed and no target is changed.
 */
package net.vallatec.magitech.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.vallatec.magitech.MagitabletDataTracker;
import net.vallatec.magitech.MagitechMod;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RevealAllMagitabletEntriesProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		if (!world.m_5776_()) {
			try {
				for (Entity entityiterator : EntityArgument.m_91461_(arguments, "players")) {
					if ((entityiterator instanceof Player _player && !_player.m_9236_().m_5776_()))
						_player.m_5661_(Component.m_237113_("You have unlocked all Magitablet Entries!"), false);
					{
						// This block is not governed by the player check above it, so the IDs are
						// added to every resolved entity. The ID list is fetched again for each
						// target.
						String[] arr = MagitabletDataTracker.getAllIDs();
						for (int i = 0; i < arr.length; i++) {
							MagitechMod.LOGGER.info(arr[i]);
							AddToMagitabletDataProcedure.execute(entityiterator, arr[i]);
						}
					}
				}
			} catch (CommandSyntaxException e) {
				e.printStackTrace();
			}
		}
	}
}
