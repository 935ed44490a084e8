// Stand-in for JEI's runtime: plain implementations of the registration interfaces, keeping what plugins registered so a host can list it.
package mezz.jei.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;
import mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class PlainJei implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper, IVanillaRecipeFactory {
	public record Drawable(String description, int width, int height) implements IDrawable {
		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}
	}

	public record BrewingRecipe(List<ItemStack> ingredients, ItemStack potionInput, ItemStack potionOutput) implements IJeiBrewingRecipe {
		public List<ItemStack> getIngredients() {
			return ingredients;
		}

		public List<ItemStack> getPotionInputs() {
			return List.of(potionInput);
		}

		public ItemStack getPotionOutput() {
			return potionOutput;
		}
	}

	public record Slot(RecipeIngredientRole role, int x, int y, List<Object> contents) implements IRecipeSlotBuilder {
		public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
			contents.add(ingredient);
			return this;
		}

		public IRecipeSlotBuilder addItemStack(ItemStack stack) {
			contents.add(stack);
			return this;
		}
	}

	public static class Layout implements IRecipeLayoutBuilder {
		public final List<Slot> slots = new ArrayList<>();

		public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
			Slot slot = new Slot(role, x, y, new ArrayList<>());
			slots.add(slot);
			return slot;
		}
	}

	public final List<IRecipeCategory<?>> categories = new ArrayList<>();
	public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
	public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();

	public void load(List<IModPlugin> plugins) {
		categories.clear();
		recipes.clear();
		catalysts.clear();
		plugins.forEach(p -> p.registerCategories(this));
		plugins.forEach(p -> p.registerRecipes(this));
		plugins.forEach(p -> p.registerRecipeCatalysts(this));
	}

	@SuppressWarnings("unchecked")
	public <T> Layout layout(IRecipeCategory<T> category, Object recipe) {
		Layout layout = new Layout();
		category.setRecipe(layout, (T) recipe, IFocusGroup.EMPTY);
		return layout;
	}

	public void addRecipeCategories(IRecipeCategory<?>... added) {
		categories.addAll(Arrays.asList(added));
	}

	public IJeiHelpers getJeiHelpers() {
		return this;
	}

	public IGuiHelper getGuiHelper() {
		return this;
	}

	public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
		recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(added);
	}

	public IVanillaRecipeFactory getVanillaRecipeFactory() {
		return this;
	}

	public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... recipeTypes) {
		for (RecipeType<?> type : recipeTypes)
			catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(catalyst);
	}

	/**
	 * The texture offsets u and v are dropped and nothing is drawn, where JEI draws that region of
	 * the texture.
	 */
	public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
		return new Drawable(texture.toString(), width, height);
	}

	public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
		return new Drawable(String.valueOf(ingredient), 16, 16);
	}

	public IJeiBrewingRecipe createBrewingRecipe(List<ItemStack> ingredients, ItemStack potionInput, ItemStack potionOutput) {
		return new BrewingRecipe(List.copyOf(ingredients), potionInput, potionOutput);
	}
}
