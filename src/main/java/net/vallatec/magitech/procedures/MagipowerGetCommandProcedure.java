/*
 * Answers a command by telling the calling player which magipower type the targeted entity has.
 */
package net.vallatec.magitech.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MagipowerGetCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		Entity e = null;
		// If the targetEntity argument can't be resolved, the exception is printed and null comes
		// back, so no message is sent.
		e = new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.getEntity(arguments, "targetEntity");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.getEntity();
		if (e != null) {
			// Only a player on the server side gets the reply; §r ends the name's formatting
			// before §9 colours the type.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("The Magipower " + e.getDisplayName().getString() + "§r has is of type: §9" + GetEntityMagipowerProcedure.execute(e)), false);
		}
	}
}
