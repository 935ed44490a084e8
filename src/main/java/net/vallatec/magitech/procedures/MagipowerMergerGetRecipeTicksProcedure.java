/*
 * Looks up the registry ids of both input stacks' items and returns the merger recipe's tick count
 * for that pair from MagipowerMergerRecipes.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagipowerMergerRecipes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class MagipowerMergerGetRecipeTicksProcedure {
	public static double execute(ItemStack input1, ItemStack input2) {
		String Input1 = "";
		String Input2 = "";
		// Ids are passed as namespace:path strings, so stack count and other stack data play no
		// part in the lookup.
		Input1 = ForgeRegistries.ITEMS.getKey(input1.m_41720_()).toString();
		Input2 = ForgeRegistries.ITEMS.getKey(input2.m_41720_()).toString();
		return MagipowerMergerRecipes.GetRecipeTicks(Input1, Input2);
	}
}
