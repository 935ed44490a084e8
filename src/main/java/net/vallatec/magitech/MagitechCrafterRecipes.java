/*
 * Keeps a static list of five-slot crafter recipes and answers lookups by an exact, slot-by-slot
 * match of the five input ids. RegisterRecipesProcedure runs in the static initializer the first
 * time the class is used, before any lookup reads the list. Each lookup wraps its five inputs in a
 * throwaway CrafterRecipe with zero ticks and an empty result, then scans the list with equals,
 * which compares inputs only.
 */
package net.vallatec.magitech;

import java.util.ArrayList;

import net.vallatec.magitech.procedures.RegisterRecipesProcedure;

public class MagitechCrafterRecipes {
    static class CrafterRecipe {
        /**
         * These defaults are always replaced, since the only constructor sets all three fields.
         */
        private String[] inputItems = {"minecraft:air", "minecraft:air", "minecraft:air", "minecraft:air", "minecraft:air"};
        private int ticks = 100;
        private String result = "minecraft:air";

        public CrafterRecipe(String input0, String input1, String input2, String input3, String input4, int ticks, String result) {
            this.inputItems = new String[] {input0, input1, input2, input3, input4};
            this.ticks = ticks;
            this.result = result;
        }

        /**
         * Compares only the five inputs, position by position; ticks and result are ignored, and
         * that is what lets lookups match using probe recipes. Slot order matters: inputs
         * A,B,air,air,air do not match B,A,air,air,air.
         */
        @Override
        public boolean equals(Object obj) {
            CrafterRecipe r = (CrafterRecipe)obj;
            if (this.inputItems.length != r.inputItems.length) return false;
            if (this.inputItems.length != 5) return false;

            return  this.inputItems[0].equals(r.inputItems[0]) &&
                    this.inputItems[1].equals(r.inputItems[1]) &&
                    this.inputItems[2].equals(r.inputItems[2]) &&
                    this.inputItems[3].equals(r.inputItems[3]) &&
                    this.inputItems[4].equals(r.inputItems[4]);
        }

        public String getInputItem(int index) {
            return this.inputItems[index];
        }
        public int getTicks() {
            return this.ticks;
        }
        public String getResult() {
            return this.result;
        }
    }

    public static ArrayList<CrafterRecipe> recipes = new ArrayList<>();

    // Runs only once, the first time this class is used anywhere
    static {
        RegisterRecipesProcedure.execute();
    }

    /**
     * Appends without looking for an existing recipe with the same inputs; lookups scan from index
     * 0, so the earliest such registration wins.
     */
    public static void RegisterRecipe(String input0, String input1, String input2, String input3, String input4, int ticks, String result) {
        recipes.add(new CrafterRecipe(input0, input1, input2, input3, input4, ticks, result));
    }

    public static boolean RecipeExists(CrafterRecipe recipe) {
        for (int i = 0; i < recipes.size(); i++) {
            if (recipes.get(i).equals(recipe)) {
                return true;
            }
        }
        return false;
    }

    public static boolean RecipeExists(String input0, String input1, String input2, String input3, String input4) {
        return RecipeExists(new CrafterRecipe(input0, input1, input2, input3, input4, 0, ""));
    }

    public static String GetRecipeResult(String input0, String input1, String input2, String input3, String input4) {  
        CrafterRecipe recipe = new CrafterRecipe(input0, input1, input2, input3, input4, 0, "");
        
        for (int i = 0; i < recipes.size(); i++) {
            if (recipes.get(i).equals(recipe)) {
                return recipes.get(i).result;
            }
        }
        // Fallback result id when no registered recipe matches all five inputs.
        return "minecraft:air";
    }

    public static int GetRecipeTicks(String input0, String input1, String input2, String input3, String input4) {
        CrafterRecipe recipe = new CrafterRecipe(input0, input1, input2, input3, input4, 0, "");
        
        for (int i = 0; i < recipes.size(); i++) {
            if (recipes.get(i).equals(recipe)) {
                return recipes.get(i).ticks;
            }
        }
        // Zero ticks is returned when no recipe matched, so callers cannot tell it apart from a
        // recipe registered with zero ticks.
        return 0;
    }
}
