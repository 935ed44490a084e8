/*
 * Advances the player's stored potion seller page by one, wrapping an exact 3 back to 0, so the
 * pages cycle from 0 to 3.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class PotionSellerNextPageProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("potionSellerPage", entity.getPersistentData().m_128459_("potionSellerPage") == 3 ? 0 : entity.getPersistentData().m_128459_("potionSellerPage") + 1);
	}
}
