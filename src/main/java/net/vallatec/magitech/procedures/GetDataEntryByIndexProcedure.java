/*
 * Splits the player's comma-separated magitabletData and returns the entry at the truncated index,
 * or an empty string for a null entity or an out-of-range index.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;

public class GetDataEntryByIndexProcedure {
	public static String execute(Entity entity, double index) {
		if (entity == null)
			return "";
		String magitabletData = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).magitabletData;
		if (magitabletData == null)
			magitabletData = "";
		// String.split drops trailing empty strings, so "a,b," has length 2, and index 1.9
		// truncates to 1 and returns "b".
		String[] magitabletDataArr = magitabletData.split(",");
		if ((int) index < 0 || (int) index >= magitabletDataArr.length)
			return "";
		return magitabletDataArr[(int) index];
	}
}
