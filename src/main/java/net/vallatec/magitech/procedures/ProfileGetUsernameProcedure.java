/*
 * Returns the string of the entity's name component after a username label, or an empty string for
 * null.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class ProfileGetUsernameProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "Username: " + entity.m_5446_().getString();
	}
}
