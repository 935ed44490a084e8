/*
 * Shows magitech crafter recipes in the JEI recipe viewer. The constructor builds a background
 * from a screen texture and an icon from the crafter block's item. setRecipe places five
 * ingredients in a plus shape and the output to their right, all at fixed pixel positions relative
 * to that background.
 */
package net.vallatec.magitech.jei_recipes;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.vallatec.magitech.init.MagitechModBlocks;
import net.vallatec.magitech.init.MagitechModJeiPlugin;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class MagitechCrafterRecipeTypeRecipeCategory implements IRecipeCategory<MagitechCrafterRecipeTypeRecipe> {
    /**
     * The namespace and path match the crafter serializer's ID.
     */
    public static final ResourceLocation UID = new ResourceLocation("magitech", "magitech_crafter_recipe_type");
    public static final ResourceLocation TEXTURE =
            new ResourceLocation("magitech", "textures/screens/magitech_crafter_gui_jei.png");

    private final IDrawable background;
    private final IDrawable icon;

    public MagitechCrafterRecipeTypeRecipeCategory(IGuiHelper helper) {
        // Takes a 176 by 86 region from the texture's top-left corner. The slot positions below
        // are relative to its origin.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 86) ;
        // Because .get() runs in the constructor, the crafter block must already be registered
        // when the category is built.
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(MagitechModBlocks.MAGITECH_CRAFTER.get().m_5456_()));
    }

    @Override
    public RecipeType<MagitechCrafterRecipeTypeRecipe> getRecipeType() {
        return MagitechModJeiPlugin.MagitechCrafterRecipeType_Type;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Magitech Crafting");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, MagitechCrafterRecipeTypeRecipe recipe, IFocusGroup focuses) {
        // Ingredient 0 is the centre of the plus at (52, 35). Indices 1 to 4 go top, left, right
        // and bottom, each 27 pixels from the centre: for example the top slot is at y 35 minus
        // 27, which is 8. At least five ingredients are required, or get throws.
        builder.addSlot(RecipeIngredientRole.INPUT, 52, 35).addIngredients(recipe.m_7527_().get(0));
        builder.addSlot(RecipeIngredientRole.INPUT, 52, 8).addIngredients(recipe.m_7527_().get(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 25, 35).addIngredients(recipe.m_7527_().get(2));
        builder.addSlot(RecipeIngredientRole.INPUT, 79, 35).addIngredients(recipe.m_7527_().get(3));
        builder.addSlot(RecipeIngredientRole.INPUT, 52, 62).addIngredients(recipe.m_7527_().get(4));
        // The output shares y 35 with the centre row and sits 45 pixels to the right of the
        // right-hand input. Null is passed because the recipe ignores the registry argument.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 124, 35).addItemStack(recipe.m_8043_(null));
    }
}
