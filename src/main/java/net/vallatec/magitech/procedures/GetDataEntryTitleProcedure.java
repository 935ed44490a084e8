/*
 * Looks up an entry's title in MagitabletDataTracker, with a null id mapped to an empty string.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagitabletDataTracker;

public class GetDataEntryTitleProcedure {
	public static String execute(String entry_id) {
		if (entry_id == null)
			return "";
		return MagitabletDataTracker.getEntryTitle(entry_id);
	}
}
