/*
 * Connects the mod's two custom crafting types to the JEI recipe viewer. JEI finds the class
 * through its annotation and calls its hooks. The hooks register the categories, add recipes read
 * from the client level's recipe manager and mark the crafter and merger blocks as catalysts. The
 * two static RecipeType fields are the keys that tie each category, recipe list and catalyst
 * together.
 */
package net.vallatec.magitech.init;

import java.util.List;
import java.util.Objects;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.vallatec.magitech.jei_recipes.MagipowerMergerRecipeTypeRecipe;
import net.vallatec.magitech.jei_recipes.MagipowerMergerRecipeTypeRecipeCategory;
import net.vallatec.magitech.jei_recipes.MagitechCrafterRecipeTypeRecipe;
import net.vallatec.magitech.jei_recipes.MagitechCrafterRecipeTypeRecipeCategory;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;

@JeiPlugin
public class MagitechModJeiPlugin implements IModPlugin {
	//RecipeTypes
	public static RecipeType<MagitechCrafterRecipeTypeRecipe> MagitechCrafterRecipeType_Type = new RecipeType<>(MagitechCrafterRecipeTypeRecipeCategory.UID, MagitechCrafterRecipeTypeRecipe.class);
	/**
	 * Each RecipeType pairs a category's UID with its recipe class. The same instance is used in
	 * registerRecipes and registerRecipeCatalysts, and that is how JEI matches recipes and
	 * catalysts to the category.
	 */
	public static RecipeType<MagipowerMergerRecipeTypeRecipe> MagipowerMergerRecipeType_Type = new RecipeType<>(MagipowerMergerRecipeTypeRecipeCategory.UID, MagipowerMergerRecipeTypeRecipe.class);

	@Override
	public ResourceLocation getPluginUid() {
		// The fixed id magitech:jei_plugin identifies this plugin to JEI.
		return new ResourceLocation("magitech:jei_plugin");
	}
	
	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		registration.addRecipeCategories(new MagitechCrafterRecipeTypeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
		registration.addRecipeCategories(new MagipowerMergerRecipeTypeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		// Objects.requireNonNull throws NullPointerException if f_91073_ is null when JEI calls
		// this, because the recipes are read through that object's recipe manager.
		RecipeManager recipeManager = Objects.requireNonNull(Minecraft.m_91087_().f_91073_).m_7465_();
		// Lists are fetched by each recipe class's Type.INSTANCE; an empty list just adds no
		// recipes to that category.
		List<MagitechCrafterRecipeTypeRecipe> MagitechCrafterRecipeTypeRecipes = recipeManager.m_44013_(MagitechCrafterRecipeTypeRecipe.Type.INSTANCE);
		registration.addRecipes(MagitechCrafterRecipeType_Type, MagitechCrafterRecipeTypeRecipes);

		List<MagipowerMergerRecipeTypeRecipe> MagipowerMergerRecipeTypeRecipes = recipeManager.m_44013_(MagipowerMergerRecipeTypeRecipe.Type.INSTANCE);
		registration.addRecipes(MagipowerMergerRecipeType_Type, MagipowerMergerRecipeTypeRecipes);

	}

	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
		// Catalysts are item stacks built from each block's m_5456_ result, so the crafter and
		// merger show in JEI as the stations for their recipe types.
		registration.addRecipeCatalyst(new ItemStack(MagitechModBlocks.MAGITECH_CRAFTER.get().m_5456_()), MagitechCrafterRecipeType_Type);
		registration.addRecipeCatalyst(new ItemStack(MagitechModBlocks.MAGIPOWER_MERGER.get().m_5456_()), MagipowerMergerRecipeType_Type);

	}

}
