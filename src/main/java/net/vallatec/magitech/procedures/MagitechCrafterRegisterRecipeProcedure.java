/*
 * Registers a crafter recipe from example stacks. The five inputs and the output are reduced to
 * their items' registry key strings, and these go with a tick count to
 * MagitechCrafterRecipes.RegisterRecipe, so lookups that build keys the same way can find it.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagitechCrafterRecipes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class MagitechCrafterRegisterRecipeProcedure {
	public static void execute(ItemStack input0, ItemStack input1, ItemStack input2, ItemStack input3, ItemStack input4, ItemStack output, double ticks) {
		double rTicks = 0;
		String item0 = "";
		String item1 = "";
		String item2 = "";
		String item3 = "";
		String item4 = "";
		String oString = "";
		item0 = ForgeRegistries.ITEMS.getKey((input0).m_41720_()).toString();
		item1 = ForgeRegistries.ITEMS.getKey((input1).m_41720_()).toString();
		item2 = ForgeRegistries.ITEMS.getKey((input2).m_41720_()).toString();
		item3 = ForgeRegistries.ITEMS.getKey((input3).m_41720_()).toString();
		item4 = ForgeRegistries.ITEMS.getKey((input4).m_41720_()).toString();
		// Negative tick counts become 0. The int cast below then truncates, so 12.9 ticks
		// registers as 12.
		rTicks = ticks < 0.0 ? 0.0 : ticks;
		oString = ForgeRegistries.ITEMS.getKey((output).m_41720_()).toString();
		MagitechCrafterRecipes.RegisterRecipe(item0, item1, item2, item3, item4, (int) rTicks, oString);
	}
}
