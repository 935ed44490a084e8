/*
 * Registers the two recipe serializers in a Forge deferred register under magitech. Each is keyed
 * by its recipe class's Type.ID and supplies that class's shared Serializer.INSTANCE.
 */
package net.vallatec.magitech.init;

import net.vallatec.magitech.jei_recipes.MagipowerMergerRecipeTypeRecipe;
import net.vallatec.magitech.jei_recipes.MagitechCrafterRecipeTypeRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MagitechModRecipeTypes {
	/**
	 * Entries take effect only once this register is attached to the mod event bus.
	 */
	public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "magitech");
	public static final RegistryObject<RecipeSerializer<MagitechCrafterRecipeTypeRecipe>> MAGITECH_CRAFTER_RECIPE_TYPE = SERIALIZERS.register(MagitechCrafterRecipeTypeRecipe.Type.ID, () -> MagitechCrafterRecipeTypeRecipe.Serializer.INSTANCE);
	public static final RegistryObject<RecipeSerializer<MagipowerMergerRecipeTypeRecipe>> MAGIPOWER_MERGER_RECIPE_TYPE = SERIALIZERS.register(MagipowerMergerRecipeTypeRecipe.Type.ID, () -> MagipowerMergerRecipeTypeRecipe.Serializer.INSTANCE);
}
