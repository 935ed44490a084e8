/*
 * Keeps a static list of two-input merger recipes, filled by RegisterMergerRecipesProcedure when
 * the class loads. Lookups build a probe recipe from a pair of input ids and match it in either
 * order.
 */
package net.vallatec.magitech;

import java.util.ArrayList;

import net.vallatec.magitech.procedures.RegisterMergerRecipesProcedure;

public class MagipowerMergerRecipes {

	static class MergerRecipe {
		private String[] inputItems = {"minecraft:air", "minecraft:air"}; // Any order, 2 ONLY
		private int ticks = 100;
		private String result = "minecraft:air";

		public MergerRecipe(String input0, String input1, int ticks, String result) {
			this.inputItems = new String[] {input0, input1};
			this.ticks = ticks;
			this.result = result;
		}

		// Equals override for comparing recipes
		@Override
		public boolean equals(Object obj) {
			// Inputs match in either order, so (a, b) equals (b, a); ticks and result are not
			// compared.
			MergerRecipe r = (MergerRecipe)obj;

			if(inputItems.length != r.inputItems.length) return false;
			if(inputItems.length != 2) return false;

			return (inputItems[0].equals(r.inputItems[0]) && inputItems[1].equals(r.inputItems[1]))
			 || (inputItems[0].equals(r.inputItems[1]) && inputItems[1].equals(r.inputItems[0]));
		}

		public String getInputItem(int index) {
			return inputItems[index];
		}

		public int getTicks() {
			return ticks;
		}

		public String getResult() {
			return result;
		}

	}

	/**
	 * Declared before the static block, so the list already exists when the registration procedure
	 * runs.
	 */
	public static ArrayList<MergerRecipe> recipes = new ArrayList<MergerRecipe>();

	static {
		RegisterMergerRecipesProcedure.execute();
	}

	public static void RegisterRecipe(String input0, String input1, int ticks, String result) {
		// Duplicates are not checked; if the same pair is registered twice, the lookups below
		// return the first one.
		recipes.add(new MergerRecipe(input0, input1, ticks, result));
	}

	public static boolean RecipeExists(MergerRecipe recipe) {
		for(int i = 0; i < recipes.size(); i++) {
			if(recipes.get(i).equals(recipe))
				return true;
		}
		return false;
	}

	public static boolean RecipeExists(String input0, String input1) {
		// The probe's ticks and result are placeholders, since equals compares inputs only.
		return RecipeExists(new MergerRecipe(input0, input1, 0, ""));
	}

	public static String GetRecipeResult(String input0, String input1) {
		MergerRecipe recipe = new MergerRecipe(input0, input1, 0, "");

		for(int i = 0; i < recipes.size(); i++) {
			if(recipes.get(i).equals(recipe))
				return recipes.get(i).result;
		}

		// With no match the result is minecraft:air, and the tick lookup below returns 0.
		return "minecraft:air";
	}

	public static int GetRecipeTicks(String input0, String input1) {
		MergerRecipe recipe = new MergerRecipe(input0, input1, 0, "");

		for(int i = 0; i < recipes.size(); i++) {
			if(recipes.get(i).equals(recipe))
				return recipes.get(i).ticks;
		}

		return 0;
	}
}
