/*
 * Removes one entry from the comma-separated magitabletData string in the player-variables
 * capability, then syncs the capability.
 */
package net.vallatec.magitech.procedures;

import java.util.ArrayList;
import java.util.Arrays;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;

public class RemoveFromMagitabletDataProcedure {
	public static void execute(Entity entity, String toRemove) {
		if (entity == null || toRemove == null)
			return;
		String oldData = "";
		oldData = entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MagitechModVariables.PlayerVariables()).magitabletData;
		// split drops trailing empty pieces, so "a,b," rejoins as "a,b".
		ArrayList<String> arrList = new ArrayList<String>(Arrays.asList(oldData.split(",")));
		// Only the first equal entry goes: removing "a" from "a,b,a" gives "b,a", and a missing
		// value leaves the list unchanged.
		arrList.remove(toRemove);
		String updatedData = String.join(",", arrList.toArray(new String[0]));
		// Without the capability, the fallback default is read but nothing is written or synced.
		entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.magitabletData = updatedData;
			capability.syncPlayerVariables(entity);
		});
	}
}
