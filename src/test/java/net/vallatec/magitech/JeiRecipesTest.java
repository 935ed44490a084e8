/*
 * Checks the lines printed by the jei console command: a known crafter recipe and a known merger
 * recipe, the catalyst of each category, recipe counts equal to the mod's own recipe lists, and
 * the exact brewing recipes.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraftforge.fml.ModLoader;
import net.vallatec.magitech.init.MagitechModJeiPlugin;
import org.junit.jupiter.api.Test;
import standin.Console;

class JeiRecipesTest {
	@Test
	void categoriesListTheRecipeFilesWithTheirCatalysts() throws Exception {
		List<String> shown = new Console().run("jei");
		assertTrue(shown.contains("  recipe [INPUT=[[1 magitech:magisword]], INPUT=[[1 magitech:magirune]], INPUT=[[1 minecraft:flint_and_steel]], INPUT=[[1 minecraft:flint_and_steel]], INPUT=[[1 magitech:magirune]], OUTPUT=[1 magitech:flame_magisword]]"), String.join("\n", shown));
		assertTrue(shown.contains("  recipe [INPUT=[[1 magitech:magipower_container_space]], INPUT=[[1 magitech:magipower_container_flame]], INPUT=[[1 magitech:magipower_container]], OUTPUT=[1 magitech:magipower_container_smoke]]"));
		assertTrue(shown.contains("  catalyst 1 magitech:magitech_crafter"));
		assertTrue(shown.contains("  catalyst 1 magitech:magipower_merger"));
		// Every crafter and merger recipe must reach its category, no more and no fewer.
		assertEquals(MagitechCrafterRecipes.recipes.size(), ModLoader.JEI.recipes.get(MagitechModJeiPlugin.MagitechCrafterRecipeType_Type).size());
		assertEquals(MagipowerMergerRecipes.recipes.size(), ModLoader.JEI.recipes.get(MagitechModJeiPlugin.MagipowerMergerRecipeType_Type).size());
	}

	@Test
	void brewingDisplayKeepsEachRecipesOwnPotions() throws Exception {
		// substring(26) removes the 26-character prefix "Recipe minecraft:brewing: ".
		List<String> brewing = new Console().run("jei").stream().filter(line -> line.startsWith("Recipe minecraft:brewing: ")).map(line -> line.substring(26)).toList();
		// Order matters: each recipe keeps its own input potion, and redstone turns sunlight into
		// long_sunlight.
		assertEquals(List.of(
				"[1 magitech:saturated_rotten_flesh] + [1 minecraft:potion {Potion:\"minecraft:strong_regeneration\"}] -> 1 minecraft:potion {Potion:\"magitech:sunlight\"}",
				"[1 magitech:glowing_amethyst] + [1 minecraft:potion {Potion:\"minecraft:strong_regeneration\"}] -> 1 minecraft:potion {Potion:\"magitech:anti_sunlight_potion\"}",
				"[1 minecraft:redstone] + [1 minecraft:potion {Potion:\"magitech:sunlight\"}] -> 1 minecraft:potion {Potion:\"magitech:long_sunlight\"}"), brewing);
	}
}
