/*
 * Passes a non-null potion name to PotionSellerPrices.IsValidPotion. A null name gives false.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.PotionSellerPrices;

public class IsValidPotionItemPotionSellerProcedure {
	public static boolean execute(String potion) {
		if (potion == null)
			return false;
		return PotionSellerPrices.IsValidPotion(potion);
	}
}
