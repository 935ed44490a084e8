/*
 * Checks whether entry_id is one of the comma-separated items in the player's magitabletData
 * string; null inputs give false.
 */
package net.vallatec.magitech.procedures;

import java.util.ArrayList;
import java.util.Arrays;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;

public class HasPlayerRevealedDataEntryProcedure {
	public static boolean execute(Entity entity, String entry_id) {
		if (entity == null || entry_id == null)
			return false;
		String oldData = "";
		oldData = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).magitabletData;
		// Only whole items match, so "ore" is not found in "core,ores", and spaces around commas
		// stay part of each item.
		ArrayList<String> arrList = new ArrayList<>(Arrays.asList(oldData.split(",")));
		return arrList.contains(entry_id);
	}
}
