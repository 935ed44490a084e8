/*
 * Checks the reveal and hide subcommands of /magitablet against magitabletData, a comma-separated
 * list of entry ids in the player's variables capability. data throws IllegalStateException if the
 * capability is missing. The server player and the client localPlayer are compared to confirm
 * changes reach both. Entries keep the order in which they were revealed, with no duplicates, and
 * a source at permission level 0 changes nothing.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.ModLoader;
import net.vallatec.magitech.network.MagitechModVariables;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagitabletCommandTest {
	private static String data(Entity entity) {
		return entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new).magitabletData;
	}

	@Test
	void revealAllUnlocksEveryEntryAndHideAllClearsThem() throws Exception {
		Console console = new Console();
		assertTrue(console.run("/magitablet reveal Dev all").contains("[chat] You have unlocked all Magitablet Entries!"));
		// Seventeen ids make up the full set, and four known ids are spot-checked.
		List<String> ids = Arrays.asList(data(console.player).split(","));
		assertEquals(17, ids.size());
		assertTrue(ids.containsAll(List.of("magirune", "sol_01", "magicaster_station", "sunlight_alchemy")));
		assertEquals(data(console.player), data(console.localPlayer));
		console.run("/magitablet hide @s all");
		// Hiding everything leaves an empty string on both sides, not a stray comma.
		assertEquals("", data(console.player));
		assertEquals("", data(console.localPlayer));
	}

	@Test
	void entryCommandsRefuseUnknownIdsAndTouchOnlyTheGivenEntry() throws Exception {
		Console console = new Console();
		// An unknown id prints an error and leaves the data empty.
		assertTrue(console.run("/magitablet reveal @s entry nope").contains("[chat] Given data entry ID of \"nope\" does not exist!"));
		assertEquals("", data(console.player));
		console.run("/magitablet reveal @s entry magirune");
		// Revealing magirune twice keeps a single copy. Hiding it later leaves just sol_01, with
		// no stray comma.
		console.run("/magitablet reveal @s entry magirune");
		console.run("/magitablet reveal @s entry sol_01");
		assertEquals("magirune,sol_01", data(console.player));
		console.run("/magitablet hide @s entry magirune");
		assertEquals("sol_01", data(console.player));
	}

	@Test
	void nonOperatorCannotRevealEntries() throws Exception {
		Console console = new Console();
		// The command is sent straight to ModLoader.COMMANDS.m_230957_ from a source built at
		// permission level 0, and the data stays empty.
		ModLoader.COMMANDS.m_230957_(new CommandSourceStack(console.player, console.level, console.player.m_20182_(), 0), "magitablet reveal @s all");
		assertEquals("", data(console.player));
	}
}
