/*
 * Opens a magipower merger placed at 0 64 2 and fills its slots 0 to 2 with two filled containers
 * and an empty one. Slot 3 is expected to hold the smoke container after 100 ticks. slots reads
 * the screen listing and keeps only the lines for the merger's four slots, so the size of that
 * list counts occupied slots.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagipowerMergerTest {
	@Test
	void spaceAndFlameMergeIntoSmokeInAHundredTicks() throws Exception {
		Console console = open();
		console.run("slot 0 magitech:magipower_container_space");
		console.run("slot 1 magitech:magipower_container_flame");
		console.run("slot 2 magitech:magipower_container");
		console.run("tick 100");
		// Both inputs and the empty container are used up, leaving only the output.
		assertEquals(List.of("  slot 3: 1 magitech:magipower_container_smoke"), slots(console));
	}

	@Test
	void mergerWaitsForAnEmptyContainerAndARoomyOutputButTakesEitherOrder() throws Exception {
		Console console = open();
		console.run("slot 0 magitech:magipower_container_flame");
		console.run("slot 1 magitech:magipower_container_space");
		console.run("tick 100");
		// With no empty container in slot 2 nothing happens in 100 ticks, even with the inputs
		// reversed to flame then space.
		assertEquals(List.of("  slot 0: 1 magitech:magipower_container_flame", "  slot 1: 1 magitech:magipower_container_space"), slots(console));
		console.run("slot 2 magitech:magipower_container");
		// Counting starts once the empty container arrives: after 99 ticks all three inputs
		// remain, and the 100th tick produces the output.
		console.run("tick 99");
		assertEquals(3, slots(console).size());
		console.run("tick");
		assertEquals(List.of("  slot 3: 1 magitech:magipower_container_smoke"), slots(console));
		console.run("slot 0 magitech:magipower_container_flame");
		console.run("slot 1 magitech:magipower_container_space");
		console.run("slot 2 magitech:magipower_container");
		console.run("tick 100");
		// With a smoke container already in slot 3, a second merge does not complete, so the three
		// inputs plus the output give four lines.
		assertEquals(4, slots(console).size());
	}

	@Test
	void screenShowsTheMergingProgressRising() throws Exception {
		Console console = open();
		console.run("slot 0 magitech:magipower_container_space");
		console.run("slot 1 magitech:magipower_container_flame");
		console.run("slot 2 magitech:magipower_container");
		console.run("tick 40");
		// After 40 of 100 ticks the label reads 40/100.
		assertTrue(console.run("screen").contains("  label: 40/100 ticks"));
	}

	private static Console open() throws Exception {
		Console console = new Console();
		console.run("setblock 0 64 2 magitech:magipower_merger");
		console.run("useon 0 64 2");
		return console;
	}

	// the merger's own slots are 0 to 3
	private static List<String> slots(Console console) {
		// A colon must follow the single digit, so multi-digit slot numbers such as 10 do not
		// match.
		return console.run("screen").stream().filter(line -> line.matches("  slot [0-3]: .*")).toList();
	}
}
