/*
 * Counts the comma-separated entries in the entity's magitabletData capability string, using a new
 * PlayerVariables when the capability is absent; null entity or empty string gives 0.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;

public class MagitabletDataLengthProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		String dataString = "";
		dataString = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).magitabletData;
		// This check is needed because splitting an empty string yields one element, not zero.
		if (dataString.equals(""))
			return 0;
		return (dataString.split(",").length);
	}
}
