// Stand-in for JEI's IRecipeRegistration: where plugins add recipes to recipe types.
package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory;

public interface IRecipeRegistration {
	<T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);

	IVanillaRecipeFactory getVanillaRecipeFactory();
}
