/*
 * Drives a Magicaster Station through the console and checks what it builds. Each test places the
 * block at 0 64 2 and uses it to open its menu, then fills menu slots with a Magicaster and
 * component items. The checks cover the Magicaster's item property, the component that comes back
 * out and the final item name. The static helpers read that property for one stack and find the
 * first stack among indices 0 to 35 of console.player.m_150109_() holding a given item.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.IntStream;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.world.inventory.MagicasterStationGUIMenu;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagicasterStationTest {
	static float state(Console console, ItemStack magicaster) {
		// Evaluates the property registered under magitech:magicaster_magicaster_state for the
		// MAGICASTER item, using the console's client level and local player and a last argument
		// of 0. The result is a float, so the int literals it is compared with are widened to
		// float.
		return ItemProperties.m_117829_(MagitechModItems.MAGICASTER.get(), new ResourceLocation("magitech:magicaster_magicaster_state")).m_142187_(magicaster, console.clientLevel, console.localPlayer, 0);
	}

	static ItemStack held(Console console, Item item) {
		// Scans indices 0 to 35 in order, so the lowest matching index wins. orElseThrow fails the
		// test with NoSuchElementException when no stack matches.
		return IntStream.range(0, 36).mapToObj(console.player.m_150109_()::m_8020_).filter(s -> s.m_41720_() == item).findFirst().orElseThrow();
	}

	@Test
	void componentsPlacedInTheStationBuildAndNameTheMagicaster() throws Exception {
		Console console = new Console();
		console.run("setblock 0 64 2 magitech:magicaster_station");
		console.run("useon 0 64 2");
		assertTrue(console.player.f_36096_ instanceof MagicasterStationGUIMenu);
		// menu slot 0 holds the Magicaster, 1 to 5 its components
		console.run("slot 0 magitech:magicaster");
		console.run("slot 1 magitech:magicaster_component_aoe");
		console.run("slot 2 magitech:magicaster_component_greater");
		console.run("slot 3 magitech:magicaster_component_flame");
		ItemStack magicaster = console.player.f_36096_.m_38853_(0).m_7993_();
		// Three components in slots 1 to 3 give a state of 2.
		assertEquals(2, state(console, magicaster));
		console.player.f_36096_.m_7648_(console.player, 3);
		// After m_7648_ on menu slot 3 the state reads 1, and exactly one flame component is found
		// among indices 0 to 35, so that call takes the flame component out of the station.
		assertEquals(1, state(console, magicaster));
		assertEquals(1, held(console, MagitechModItems.MAGICASTER_COMPONENT_FLAME.get()).m_41613_());
		// The flame component goes back in so the Magicaster carries all three components before
		// slot 0 is moved and a tick passes.
		console.run("slot 3 magitech:magicaster_component_flame");
		console.player.f_36096_.m_7648_(console.player, 0);
		console.run("tick");
		// The component names come first, in slot order 1 to 3 (AOE, Greater, Flame), ahead of the
		// base name.
		assertEquals("AOE Greater Flame Magicaster", held(console, MagitechModItems.MAGICASTER.get()).m_41786_().getString());
	}

	@Test
	void componentSlotsTakeOnlyTaggedComponentsAndOnlyWithAMagicaster() throws Exception {
		Console console = new Console();
		console.run("setblock 0 64 2 magitech:magicaster_station");
		console.run("useon 0 64 2");
		Slot component = console.player.f_36096_.m_38853_(1);
		ItemStack aoe = new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_AOE.get());
		// With slot 0 empty, component slot 1 refuses the AOE component, and slot 0 refuses it
		// too.
		assertFalse(component.m_5857_(aoe));
		assertFalse(console.player.f_36096_.m_38853_(0).m_5857_(aoe));
		console.run("slot 0 magitech:magicaster");
		// Once a Magicaster is in slot 0, slot 1 accepts the AOE component but still refuses
		// Items.f_42415_ and the blank component, so acceptance depends on both the Magicaster and
		// the item.
		assertTrue(component.m_5857_(aoe));
		assertFalse(component.m_5857_(new ItemStack(Items.f_42415_)));
		assertFalse(component.m_5857_(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get())));
	}
}
