/*
 * Tests how data entries are unlocked, saved in the player variables capability, announced by a
 * toast, listed as tablet buttons, and opened or closed. Each test builds a fresh Console, which
 * holds a server-side player and a client-side localPlayer. It drives them either through
 * GiveMagitabletDataEntryProcedure or through text commands such as "use", "click n", "tick n" and
 * "screen". The asserts read the capability on both players, so an unlock must reach the client as
 * well as the server, and they read toast keys such as "0_title" from persistent data.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.vallatec.magitech.network.MagitechModVariables;
import net.vallatec.magitech.procedures.GiveMagitabletDataEntryProcedure;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagitabletDataEntriesTest {
	/**
	 * Throws IllegalStateException instead of returning null, so a missing capability fails the
	 * test at the lookup rather than later at a field read.
	 */
	private static MagitechModVariables.PlayerVariables vars(Entity entity) {
		return entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new);
	}

	@Test
	void unlockingAnEntryStoresItAndShowsAToast() throws Exception {
		Console console = new Console();
		GiveMagitabletDataEntryProcedure.execute(console.player, true, "ultra_z");
		assertEquals("ultra_z", vars(console.player).magitabletData);
		// The local player holds the same string as the server player, so the unlock has been
		// synced to the client.
		assertEquals("ultra_z", vars(console.localPlayer).magitabletData);
		assertEquals("Data Entry Unlocked!", console.player.getPersistentData().m_128461_("0_title"));
		assertEquals("Unlocked \"Ultra Z\".", console.localPlayer.getPersistentData().m_128461_("0_message"));
	}

	@Test
	void unknownOrAlreadyUnlockedEntryGivesNothingMore() throws Exception {
		Console console = new Console();
		// An id that is not a known entry leaves magitabletData empty and writes no toast, which
		// is why "0_title" is absent afterwards.
		GiveMagitabletDataEntryProcedure.execute(console.player, true, "nope");
		assertEquals("", vars(console.player).magitabletData);
		assertFalse(console.player.getPersistentData().m_128441_("0_title"));
		GiveMagitabletDataEntryProcedure.execute(console.player, true, "sol_01");
		// Giving the same entry a second time keeps a single "sol_01" in the string and adds no
		// second toast under index 1.
		GiveMagitabletDataEntryProcedure.execute(console.player, true, "sol_01");
		assertEquals("sol_01", vars(console.player).magitabletData);
		assertFalse(console.player.getPersistentData().m_128441_("1_title"));
	}

	@Test
	void entryButtonsListNewestFirstAndOpenTheEntry() throws Exception {
		Console console = new Console();
		console.run("/magitablet reveal @s entry magirune");
		console.run("/magitablet reveal @s entry ultra_z");
		console.run("use");
		assertEquals(List.of("  button 2: Ultra Z", "  button 3: Magirune"), console.run("screen").subList(4, 6));
		console.run("click 3");
		// The entry screen only appears after ticks have passed, so two ticks are run before the
		// dump is read.
		console.run("tick 2");
		List<String> screen = console.run("screen");
		assertEquals("Screen: DataEntryWithImageScreen \"DataEntryWithImage\"", screen.get(0));
		assertEquals("  label: Magirune", screen.get(1));
		assertTrue(screen.get(2).startsWith("  label: Magirunes are multipurpose components"));
		// openedDataEntry holds the id of the entry now shown, not its display name.
		assertEquals("magirune", vars(console.player).openedDataEntry);
	}

	@Test
	void openEntryClosesOnceItIsHidden() throws Exception {
		Console console = new Console();
		console.run("/magitablet reveal @s entry hardstone");
		console.run("use");
		console.run("click 2");
		console.run("tick 2");
		assertTrue(console.run("screen").contains("  label: Hardstone"));
		console.run("/magitablet hide @s entry hardstone");
		// One tick after the entry is hidden is enough for the open screen to close, which leaves
		// the current screen null.
		console.run("tick");
		assertNull(Minecraft.m_91087_().f_91080_);
	}

	@Test
	void carriedItemsAndNearbyEntitiesUnlockTheirEntriesOnceASecond() throws Exception {
		Console console = new Console();
		console.run("give magitech:hardstone");
		console.run("spawn magitech:possessed_zombie 3 64 0");
		// Twenty ticks give the once-a-second check a chance to see both the carried hardstone and
		// the zombie three blocks away, which unlocks "possessed_metal_person"; entries are joined
		// with commas in unlock order.
		console.run("tick 20");
		assertEquals("hardstone,possessed_metal_person", vars(console.localPlayer).magitabletData);
		// Hardstone unlocked first, yet its toast sits at index 1 because the later unlock's toast
		// took index 0 and pushed it down.
		assertEquals("Data Entry Unlocked!", console.localPlayer.getPersistentData().m_128461_("1_title"));
		assertEquals("Unlocked \"Hardstone\".", console.localPlayer.getPersistentData().m_128461_("1_message"));
		console.run("use");
		assertEquals(List.of("  button 2: Possessed Metal Person", "  button 3: Hardstone"), console.run("screen").subList(4, 6));
	}
}
