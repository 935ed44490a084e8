/*
 * Unlocks a data entry for a player only when the entry exists and the player has not yet revealed
 * it, then optionally shows a toast that names the entry's title.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class GiveMagitabletDataEntryProcedure {
	public static void execute(Entity entity, boolean showMagitoast, String entry_id) {
		if (entity == null || entry_id == null)
			return;
		if (DoesDataEntryExistProcedure.execute(entry_id) && !HasPlayerRevealedDataEntryProcedure.execute(entity, entry_id)) {
			AddToMagitabletDataProcedure.execute(entity, entry_id);
			if (showMagitoast)
				CreateMagitoastProcedure.execute(entity, "Unlocked " + "\"" + GetDataEntryTitleProcedure.execute(entry_id) + "\"" + ".", "Data Entry Unlocked!", "info");
		}
	}
}
