/*
 * Works out what the crafter makes from five input stacks. Each stack's item is turned into its
 * registry key string, and the five keys go to MagitechCrafterRecipes.GetRecipeResult in slot
 * order. The id it returns is lowercased and resolved back to an item, which is wrapped in a new
 * single-item stack.
 */
package net.vallatec.magitech.procedures;

import java.util.Locale;

import net.vallatec.magitech.MagitechCrafterRecipes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class MagitechCrafterGetRecipeResultProcedure {
	public static ItemStack execute(ItemStack input0, ItemStack input1, ItemStack input2, ItemStack input3, ItemStack input4) {
		String item0 = "";
		String item1 = "";
		String item2 = "";
		String item3 = "";
		String item4 = "";
		// Only the item counts here, so stacks that differ in count or tags give the same key.
		item0 = ForgeRegistries.ITEMS.getKey((input0).m_41720_()).toString();
		item1 = ForgeRegistries.ITEMS.getKey((input1).m_41720_()).toString();
		item2 = ForgeRegistries.ITEMS.getKey((input2).m_41720_()).toString();
		item3 = ForgeRegistries.ITEMS.getKey((input3).m_41720_()).toString();
		item4 = ForgeRegistries.ITEMS.getKey((input4).m_41720_()).toString();
		// Locale.ENGLISH keeps the lowercasing the same on every default locale, as
		// ResourceLocation accepts only lowercase paths.
		return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(MagitechCrafterRecipes.GetRecipeResult(item0, item1, item2, item3, item4).toLowerCase(Locale.ENGLISH))));
	}
}
