/*
 * Players report manatricity from the player variables capability or a fresh PlayerVariables
 * default; every non-player entity reports a fixed 100, and null reports 0.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class GetEntityMTProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return (entity instanceof Player) ? (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity : 100;
	}
}
