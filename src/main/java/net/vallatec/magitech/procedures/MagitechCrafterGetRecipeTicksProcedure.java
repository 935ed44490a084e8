/*
 * Returns how many ticks the crafter needs for five input stacks. It turns each stack's item into
 * its registry key string and passes the five keys, in slot order, to
 * MagitechCrafterRecipes.GetRecipeTicks.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagitechCrafterRecipes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class MagitechCrafterGetRecipeTicksProcedure {
	public static double execute(ItemStack input0, ItemStack input1, ItemStack input2, ItemStack input3, ItemStack input4) {
		String item0 = "";
		String item1 = "";
		String item2 = "";
		String item3 = "";
		String item4 = "";
		// Only the item is read, so count and tags on a stack have no effect on the lookup.
		item0 = ForgeRegistries.ITEMS.getKey((input0).m_41720_()).toString();
		item1 = ForgeRegistries.ITEMS.getKey((input1).m_41720_()).toString();
		item2 = ForgeRegistries.ITEMS.getKey((input2).m_41720_()).toString();
		item3 = ForgeRegistries.ITEMS.getKey((input3).m_41720_()).toString();
		item4 = ForgeRegistries.ITEMS.getKey((input4).m_41720_()).toString();
		return MagitechCrafterRecipes.GetRecipeTicks(item0, item1, item2, item3, item4);
	}
}
