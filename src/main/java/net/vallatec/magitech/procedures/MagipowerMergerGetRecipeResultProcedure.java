/*
 * Maps two input items to a merger result by their registry ids: MagipowerMergerRecipes supplies a
 * result id, and the method builds a one-item stack of it.
 */
package net.vallatec.magitech.procedures;

import java.util.Locale;

import net.vallatec.magitech.MagipowerMergerRecipes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class MagipowerMergerGetRecipeResultProcedure {
	public static ItemStack execute(ItemStack item0, ItemStack item1) {
		String input0 = "";
		String input1 = "";
		input0 = ForgeRegistries.ITEMS.getKey(item0.getItem()).toString();
		input1 = ForgeRegistries.ITEMS.getKey(item1.getItem()).toString();
		// The English locale keeps the lowercased id independent of the default locale.
		return new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation(MagipowerMergerRecipes.GetRecipeResult(input0, input1).toLowerCase(Locale.ENGLISH)))));
	}
}
