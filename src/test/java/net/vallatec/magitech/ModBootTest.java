package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.vallatec.magitech.init.MagitechModKeyMappings;
import net.vallatec.magitech.network.MagitechModVariables;
import org.junit.jupiter.api.Test;
import standin.Console;

class ModBootTest {
	@Test
	void bootFillsTheRegistriesSubscribersAndCommands() throws Exception {
		new Console();
		assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("magitech:magitablet")));
		assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("magitech:magitech_crafter")));
		assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(new ResourceLocation("magitech:metal_person")));
		assertTrue(ForgeRegistries.MOB_EFFECTS.containsKey(new ResourceLocation("magitech:anti_magi")));
		assertTrue(ForgeRegistries.MENU_TYPES.containsKey(new ResourceLocation("magitech:magitablet_home_gui")));
		assertTrue(ModLoader.SUBSCRIBERS.contains(MagitechModVariables.EventBusVariableHandlers.class));
		assertTrue(ModLoader.SUBSCRIBERS.contains(MagitechModKeyMappings.KeyEventListener.class));
		assertTrue(ModLoader.COMMANDS.m_82094_().getRoot().getChildren().stream().map(node -> node.getName()).toList().containsAll(List.of("magipower", "bounty", "debt", "mt", "magitablet")));
	}

	@Test
	void magipowerSetThenGetAnswersInChat() throws Exception {
		Console console = new Console();
		assertEquals(List.of("[chat] The Magipower of 1 entities has been set to: §9flame"), console.run("/magipower set @s flame"));
		assertEquals(List.of("[chat] The Magipower Dev§r has is of type: §9flame"), console.run("/magipower get @s"));
	}
}
