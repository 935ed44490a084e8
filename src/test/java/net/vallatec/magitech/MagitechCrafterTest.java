/*
 * Tests the Magitech crafter block. open places the crafter at 0 64 2 and uses it to bring up its
 * menu. fill puts item ids into slots 0 to 4 in the cross order given above it, and slots reads
 * back the crafter's slot lines from the screen dump. A craft needs each item in its exact slot
 * and 100 full ticks, and its result appears in slot 5.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagitechCrafterTest {
	@Test
	void magiswordRunesAndFlintCraftAFlameMagiswordInAHundredTicks() throws Exception {
		Console console = open();
		fill(console, "magitech:magisword", "magitech:magirune", "minecraft:flint_and_steel", "minecraft:flint_and_steel", "magitech:magirune");
		console.run("tick 100");
		assertEquals(List.of("  slot 5: 1 magitech:flame_magisword"), slots(console));
	}

	@Test
	void crafterNeedsTheExactPlacesTheFullTimeAndARoomyOutput() throws Exception {
		Console console = open();
		// Flint and steel and the first rune are swapped between the up and left slots, so nothing
		// is crafted and only the five input lines remain.
		fill(console, "magitech:magisword", "minecraft:flint_and_steel", "magitech:magirune", "minecraft:flint_and_steel", "magitech:magirune");
		console.run("tick 100");
		assertEquals(5, slots(console).size());
		fill(console, "magitech:magisword", "magitech:magirune", "minecraft:flint_and_steel", "minecraft:flint_and_steel", "magitech:magirune");
		// After 99 ticks nothing has been made; the hundredth tick completes the craft.
		console.run("tick 99");
		assertEquals(5, slots(console).size());
		console.run("tick");
		assertEquals(List.of("  slot 5: 1 magitech:flame_magisword"), slots(console));
		fill(console, "magitech:magisword", "magitech:magirune", "minecraft:flint_and_steel", "minecraft:flint_and_steel", "magitech:magirune");
		console.run("tick 100");
		// With the flame magisword still in slot 5, the refilled inputs are not consumed, so six
		// slot lines remain.
		assertEquals(6, slots(console).size());
	}

	@Test
	void screenShowsTheCraftingProgressRising() throws Exception {
		Console console = open();
		fill(console, "magitech:magisword", "magitech:magirune", "minecraft:flint_and_steel", "minecraft:flint_and_steel", "magitech:magirune");
		console.run("tick 40");
		// The progress label counts the ticks run so far against the 100 needed.
		assertTrue(console.run("screen").contains("  label: 40/100 ticks"));
	}

	private static Console open() throws Exception {
		Console console = new Console();
		console.run("setblock 0 64 2 magitech:magitech_crafter");
		console.run("useon 0 64 2");
		return console;
	}

	// centre, up, left, right, down
	private static void fill(Console console, String... ids) {
		for (int i = 0; i < ids.length; i++)
			console.run("slot " + i + " " + ids[i]);
	}

	// the crafter's own slots are 0 to 5
	private static List<String> slots(Console console) {
		// The regex keeps only slots 0 to 5, dropping any other slot lines in the dump.
		return console.run("screen").stream().filter(line -> line.matches("  slot [0-5]: .*")).toList();
	}
}
