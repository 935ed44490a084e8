/*
 * Converts both input stacks to item registry id strings and asks MagipowerMergerRecipes whether a
 * merger recipe exists for that pair.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagipowerMergerRecipes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class MagipowerMergerRecipeExistsProcedure {
	public static boolean execute(ItemStack input1, ItemStack input2) {
		String Input1 = "";
		String Input2 = "";
		// Only the item's id counts here; stack size and other stack data are ignored.
		Input1 = ForgeRegistries.ITEMS.getKey(input1.m_41720_()).toString();
		Input2 = ForgeRegistries.ITEMS.getKey(input2.m_41720_()).toString();
		return MagipowerMergerRecipes.RecipeExists(Input1, Input2);
	}
}
