/*
 * Registers a merger recipe by converting the two input stacks and the output stack to item
 * registry id strings and handing them, with the duration, to MagipowerMergerRecipes.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagipowerMergerRecipes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class MagipowerMergerRegisterRecipeProcedure {
	public static void execute(ItemStack input1, ItemStack input2, ItemStack output, double Ticks) {
		double Time = 0;
		String Input1 = "";
		String Input2 = "";
		String Output = "";
		Input1 = ForgeRegistries.ITEMS.getKey(input1.m_41720_()).toString();
		Input2 = ForgeRegistries.ITEMS.getKey(input2.m_41720_()).toString();
		// Negative tick counts are clamped to zero, so -5 is stored as 0.
		Time = (Ticks < 0) ? 0 : Ticks;
		Output = ForgeRegistries.ITEMS.getKey(output.m_41720_()).toString();
		// The cast truncates fractional ticks toward zero: 12.9 becomes 12.
		MagipowerMergerRecipes.RegisterRecipe(Input1, Input2, (int) Time, Output);
	}
}
