/*
 * Truncates the id to an int, so 2.9 becomes 2, and returns the matching type string.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagipowerIdentification;

public class GetMagipowerTypeProcedure {
	public static String execute(double magipowerId) {
		return MagipowerIdentification.GetMagipowerType((int)magipowerId);
	}
}
