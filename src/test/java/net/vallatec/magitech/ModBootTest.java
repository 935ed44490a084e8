/*
 * Tests that constructing a Console boots the mod: its registries hold the mod's entries, its
 * event subscriber classes and commands are registered, every description id it registers has
 * English text, and the magipower command answers in chat. Each test builds its own Console and
 * needs no further setup for the boot checks.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.vallatec.magitech.init.MagitechModKeyMappings;
import net.vallatec.magitech.network.MagitechModVariables;
import org.junit.jupiter.api.Test;
import standin.Console;

class ModBootTest {
	@Test
	void bootFillsTheRegistriesSubscribersAndCommands() throws Exception {
		new Console();
		// One known key is sampled from each registry kind.
		assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("magitech:magitablet")));
		assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("magitech:magitech_crafter")));
		assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(new ResourceLocation("magitech:metal_person")));
		assertTrue(ForgeRegistries.MOB_EFFECTS.containsKey(new ResourceLocation("magitech:anti_magi")));
		assertTrue(ForgeRegistries.MENU_TYPES.containsKey(new ResourceLocation("magitech:magitablet_home_gui")));
		assertTrue(ModLoader.SUBSCRIBERS.contains(MagitechModVariables.EventBusVariableHandlers.class));
		assertTrue(ModLoader.SUBSCRIBERS.contains(MagitechModKeyMappings.KeyEventListener.class));
		// The five command names must be among the root command's children.
		assertTrue(ModLoader.COMMANDS.m_82094_().getRoot().getChildren().stream().map(node -> node.getName()).toList().containsAll(List.of("magipower", "bounty", "debt", "mt", "magitablet")));
	}

	// The English text of each name the mod registers: its lang file holds every description id.
	@Test
	void everyDescriptionIdOfTheModsRegistriesHasAnEnglishText() throws Exception {
		new Console();
		List<String> ids = new ArrayList<>();
		for (ResourceLocation key : modKeys(ForgeRegistries.ITEMS))
			ids.add(ForgeRegistries.ITEMS.getValue(key).m_5524_());
		for (ResourceLocation key : modKeys(ForgeRegistries.BLOCKS))
			ids.add("block.magitech." + key.m_135815_());
		for (ResourceLocation key : modKeys(ForgeRegistries.ENTITY_TYPES))
			ids.add(ForgeRegistries.ENTITY_TYPES.getValue(key).m_20675_());
		for (ResourceLocation key : modKeys(ForgeRegistries.MOB_EFFECTS))
			ids.add(ForgeRegistries.MOB_EFFECTS.getValue(key).m_19481_());
		for (ResourceLocation key : modKeys(ForgeRegistries.POTIONS))
			for (String form : List.of("potion", "splash_potion", "lingering_potion", "tipped_arrow"))
				ids.add(ForgeRegistries.POTIONS.getValue(key).m_43492_("item.minecraft." + form + ".effect."));
		// An id whose text equals the id itself has no English text; the list of such ids must be
		// empty, so a failure names each one.
		assertEquals(List.of(), ids.stream().filter(id -> Component.m_237115_(id).getString().equals(id)).toList());
	}

	private static List<ResourceLocation> modKeys(IForgeRegistry<?> registry) {
		// Keeps only keys in the "magitech" namespace.
		return registry.getKeys().stream().filter(key -> key.m_135827_().equals("magitech")).toList();
	}

	@Test
	void magipowerSetThenGetAnswersInChat() throws Exception {
		Console console = new Console();
		// "1 entities" is the count of targets @s matched, and §9 colours the magipower name.
		assertEquals(List.of("[chat] The Magipower of 1 entities has been set to: §9flame"), console.run("/magipower set @s flame"));
		assertEquals(List.of("[chat] The Magipower Dev§r has is of type: §9flame"), console.run("/magipower get @s"));
	}
}
