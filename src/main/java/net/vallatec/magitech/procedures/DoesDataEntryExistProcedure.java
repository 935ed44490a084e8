/*
 * Returns false for a null id without querying MagitabletDataTracker, and otherwise passes the
 * tracker's answer through unchanged.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagitabletDataTracker;

public class DoesDataEntryExistProcedure {
	public static boolean execute(String entry_id) {
		if (entry_id == null)
			return false;
		return (MagitabletDataTracker.doesEntryIdExist(entry_id));
	}
}
