/*
 * Reports whether the crafter knows a recipe for five input stacks. It builds the same item
 * registry key strings as the result and tick lookups, so all three see identical keys for the
 * same stacks, and passes them to MagitechCrafterRecipes.RecipeExists.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagitechCrafterRecipes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class MagitechCrafterRecipeExistsProcedure {
	public static boolean execute(ItemStack input0, ItemStack input1, ItemStack input2, ItemStack input3, ItemStack input4) {
		String item0 = "";
		String item1 = "";
		String item2 = "";
		String item3 = "";
		String item4 = "";
		item0 = ForgeRegistries.ITEMS.getKey((input0).m_41720_()).toString();
		item1 = ForgeRegistries.ITEMS.getKey((input1).m_41720_()).toString();
		item2 = ForgeRegistries.ITEMS.getKey((input2).m_41720_()).toString();
		item3 = ForgeRegistries.ITEMS.getKey((input3).m_41720_()).toString();
		item4 = ForgeRegistries.ITEMS.getKey((input4).m_41720_()).toString();
		return (MagitechCrafterRecipes.RecipeExists(item0, item1, item2, item3, item4));
	}
}
