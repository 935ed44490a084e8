/*
 * Passes a type string to MetalPeopleIdentification.GetNextType and returns its result, with null
 * input mapped to an empty string.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MetalPeopleIdentification;

public class GetNextTypeProcedure {
	public static String execute(String type) {
		if (type == null)
			return "";
		return MetalPeopleIdentification.GetNextType(type);
	}
}
