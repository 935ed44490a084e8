package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagicasterComponentIDRegistry;
import net.minecraft.world.item.ItemStack;

/**
 * Returns 2 for a complete magicaster, 1 for a partly built one and 0 for an empty one.
 */
public class MagicasterPropertyValueProviderProcedure {
	public static double execute(ItemStack itemstack) {
		if (MagicasterComponentIDRegistry.IsCompleteMagicaster(itemstack)) {
			return 2;
		} else if (!(MagicasterComponentIDRegistry.IsMagicasterEmpty(itemstack))) {
			return 1;
		}
		return 0;
	}
}
