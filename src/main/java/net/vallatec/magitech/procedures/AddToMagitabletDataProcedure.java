/*
 * Adds a name to the player's comma-separated magitabletData capability string and skips names
 * already present. The capability is synced after every write.
 */
package net.vallatec.magitech.procedures;

import java.util.ArrayList;
import java.util.Arrays;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;

public class AddToMagitabletDataProcedure {
	public static void execute(Entity entity, String dataName) {
		if (entity == null || dataName == null)
			return;
		String oldData = "";
		// If the entity lacks the capability, orElse reads from a new PlayerVariables, and the
		// ifPresent calls below then write nothing.
		oldData = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).magitabletData;

		if (oldData.isEmpty()) {
			// An empty string takes the name as it is, so there is no leading comma.
			String newData = dataName;
			entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.magitabletData = newData;
				capability.syncPlayerVariables(entity);
			});
		} else {
			// Splitting "a,b" gives [a, b]. Adding c yields "a,b,c". Adding b again leaves the
			// string unchanged, but it is still written and synced.
			ArrayList<String> arrList = new ArrayList<String>(Arrays.asList(oldData.split(",")));

			if (!arrList.contains(dataName)) {
				arrList.add(dataName);
			}
			String newData = String.join(",", arrList.toArray(new String[0]));

			entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.magitabletData = newData;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
