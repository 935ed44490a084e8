/*
 * Holds magitech crafter recipes, each an id, an output stack and a list of ingredients, together
 * with a single-instance recipe type and a serializer. The serializer builds a recipe from JSON by
 * taking exactly the first five entries of the "ingredients" array. Over the network it writes the
 * ingredient count, then each ingredient, then the output, and reads them back in that order. The
 * container check returns false in every case, so these recipes are only displayed, by
 * MagitechCrafterRecipeTypeRecipeCategory, which reads ingredients 0 to 4 by index.
 */
package net.vallatec.magitech.jei_recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public class MagitechCrafterRecipeTypeRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;
    private final NonNullList<Ingredient> recipeItems;


    public MagitechCrafterRecipeTypeRecipe(ResourceLocation id , ItemStack output, NonNullList<Ingredient> recipeItems){

        this.id = id ;
        this.output = output ;
        this.recipeItems = recipeItems ;
    }

    // Display-only recipe for JEI: never matches a real container
    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        if(pLevel.m_5776_()){
            return false ;
        }
        return false;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess access) {
        // Returns the stored output stack unchanged, whatever the container holds. The container
        // and registry arguments are not read.
        return output;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Returns true for every width and height, so no size is ever turned down.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id ;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return MagitechCrafterRecipeTypeRecipe.Serializer.INSTANCE;
    }


    /**
     * With the constructor private, INSTANCE is the only Type. ID has the same path as
     * Serializer.ID and the category's UID.
     */
    public static class Type implements RecipeType<MagitechCrafterRecipeTypeRecipe> {
        private Type() { }
        public static final MagitechCrafterRecipeTypeRecipe.Type INSTANCE = new MagitechCrafterRecipeTypeRecipe.Type();
        public static final String ID = "magitech_crafter_recipe_type";
    }

    public static class Serializer implements RecipeSerializer<MagitechCrafterRecipeTypeRecipe> {


        public static final MagitechCrafterRecipeTypeRecipe.Serializer INSTANCE = new MagitechCrafterRecipeTypeRecipe.Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("magitech", "magitech_crafter_recipe_type");

        @Override
        public MagitechCrafterRecipeTypeRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            // The result stack is read from the "output" object of the recipe JSON.
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(serializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(serializedRecipe, "ingredients");
            // The size is fixed at five, one entry per input slot in the display category. The
            // placeholders are all replaced in the loop. An array with fewer than five entries
            // makes JsonArray.get throw, and any entries past the fifth are never read.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(5, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new MagitechCrafterRecipeTypeRecipe(recipeId, output, inputs);
        }

        @Override
        public @Nullable MagitechCrafterRecipeTypeRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The size comes from the stream, not a constant. A recipe loaded from JSON arrives
            // with count 5, so five ingredient records are read before the output.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            ItemStack output = buf.m_130267_();
            return new MagitechCrafterRecipeTypeRecipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, MagitechCrafterRecipeTypeRecipe recipe) {
            // The count goes first so that the reader can size its list before it decodes the
            // ingredients.
            buf.writeInt(recipe.m_7527_().size());

            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            // The output is written after all the ingredients, which matches the read order above.
            // Null is fine here because the registry argument is unused.
            buf.writeItemStack(recipe.m_8043_(null), false);
        }


    }
}
