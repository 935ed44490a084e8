/*
 * Shows magipower merger recipes in the JEI recipe viewer. The constructor cuts a background from
 * a screen texture and makes an icon from the merger block's item. setRecipe then places the
 * recipe's first three ingredients and its output at fixed pixel positions on that background.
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

public class MagipowerMergerRecipeTypeRecipeCategory implements IRecipeCategory<MagipowerMergerRecipeTypeRecipe> {
    /**
     * The namespace and path are the same as the ones the recipe serializer uses for its ID.
     */
    public static final ResourceLocation UID = new ResourceLocation("magitech", "magipower_merger_recipe_type");
    public static final ResourceLocation TEXTURE =
            new ResourceLocation("magitech", "textures/screens/magipower_merger_gui_jei.png");

    private final IDrawable background;
    private final IDrawable icon;

    public MagipowerMergerRecipeTypeRecipeCategory(IGuiHelper helper) {
        // Takes a 176 by 89 region from the texture's top-left corner. The slot coordinates in
        // setRecipe are measured from this region's origin.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 89) ;
        // The block is fetched with .get() inside the constructor, so the category can only be
        // built once the block is registered.
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(MagitechModBlocks.MAGIPOWER_MERGER.get().m_5456_()));
    }

    @Override
    public RecipeType<MagipowerMergerRecipeTypeRecipe> getRecipeType() {
        return MagitechModJeiPlugin.MagipowerMergerRecipeType_Type;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Magipower Merging");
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
    public void setRecipe(IRecipeLayoutBuilder builder, MagipowerMergerRecipeTypeRecipe recipe, IFocusGroup focuses) {
        // Inputs 0 and 1 share x 44 and sit 36 pixels apart, while input 2 sits in the right-hand
        // column. The recipe needs at least three ingredients. A recipe read from the network with
        // a shorter list makes get throw here.
        builder.addSlot(RecipeIngredientRole.INPUT, 44, 20).addIngredients(recipe.m_7527_().get(0));
        builder.addSlot(RecipeIngredientRole.INPUT, 44, 56).addIngredients(recipe.m_7527_().get(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 116, 72).addIngredients(recipe.m_7527_().get(2));
        // The output sits at (116, 38), in the same column as input 2 and 34 pixels above it. Null
        // is passed because the recipe ignores the registry argument.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 116, 38).addItemStack(recipe.m_8043_(null));
    }
}
