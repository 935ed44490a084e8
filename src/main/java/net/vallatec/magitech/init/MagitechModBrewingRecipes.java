/*
 * A JEI plugin, found through the @JeiPlugin annotation, that adds three brewing recipes to JEI's
 * brewing category. registerRecipes builds each recipe from an ingredient list, an input potion
 * stack and an output potion stack, collects them in a list, and hands the list to JEI in one call
 * at the end.
 */
package net.vallatec.magitech.init;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;
import mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;

@JeiPlugin
public class MagitechModBrewingRecipes implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        // The id JEI uses to tell this plugin apart from others, so it must not clash with another
        // plugin's id.
        return new ResourceLocation("magitech:brewing_recipes");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        IVanillaRecipeFactory factory = registration.getVanillaRecipeFactory();
        List<IJeiBrewingRecipe> brewingRecipes = new ArrayList<>();

        // potion and potion2 are reused by all three recipes: each block passes them to
        // PotionUtils.m_43549_ with new potions before handing their m_41777_ results to the
        // factory.
        ItemStack potion = new ItemStack(Items.f_42589_);
        ItemStack potion2 = new ItemStack(Items.f_42589_);
        List<ItemStack> ingredientStack = new ArrayList<>();
        //Sunlight Potion
        ingredientStack.add(new ItemStack(MagitechModItems.SATURATED_ROTTEN_FLESH.get()));
        PotionUtils.m_43549_(potion, Potions.f_43589_);
        PotionUtils.m_43549_(potion2, MagitechModPotions.SUNLIGHT.get());
        // List.copyOf takes an immutable snapshot, so the clear() on the next line cannot empty
        // the ingredient list the recipe holds.
        brewingRecipes.add(factory.createBrewingRecipe(List.copyOf(ingredientStack), potion.m_41777_(), potion2.m_41777_()));
        ingredientStack.clear();

        //Anti Sunlight Potion
        ingredientStack.add(new ItemStack(MagitechModItems.GLOWING_AMETHYST.get()));
        PotionUtils.m_43549_(potion, Potions.f_43589_);
        PotionUtils.m_43549_(potion2, MagitechModPotions.ANTI_SUNLIGHT_POTION.get());
        brewingRecipes.add(factory.createBrewingRecipe(List.copyOf(ingredientStack), potion.m_41777_(), potion2.m_41777_()));
        ingredientStack.clear();

        // Uses SUNLIGHT as the input and LONG_SUNLIGHT as the output, so this entry chains onto
        // the result of the first recipe.
        ingredientStack.add(new ItemStack(Items.f_42451_));
        PotionUtils.m_43549_(potion, MagitechModPotions.SUNLIGHT.get());
        PotionUtils.m_43549_(potion2, MagitechModPotions.LONG_SUNLIGHT.get());
        brewingRecipes.add(factory.createBrewingRecipe(List.copyOf(ingredientStack), potion.m_41777_(), potion2.m_41777_()));
        ingredientStack.clear();

        // All three recipes reach JEI only here. Anything added to brewingRecipes after this call
        // would not be shown.
        registration.addRecipes(RecipeTypes.BREWING, brewingRecipes);
    }
}
