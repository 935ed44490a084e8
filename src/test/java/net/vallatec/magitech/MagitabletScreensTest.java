/*
 * Tests the tablet's screens through Console commands: the home screen with its entry list and
 * paging, the profile screen behind button 6, and the profile status line. The status line reacts
 * to manatricity, debt, bounty and the Anti-Magi effect. Manatricity changes show up without a
 * tick, while debt, bounty and effect changes are read only after a "tick".
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffectInstance;
import net.vallatec.magitech.client.gui.MagitabletHomeGUIScreen;
import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.network.MagitechModVariables;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagitabletScreensTest {
	private static String status(Console console) {
		// Returns the first screen line that contains "Status: "; orElseThrow fails the test when
		// the profile screen is not showing.
		return console.run("screen").stream().filter(l -> l.contains("Status: ")).findFirst().orElseThrow();
	}

	@Test
	void tabletOpensHomeWhoseProfileButtonShowsTheProfile() throws Exception {
		Console console = new Console();
		console.run("use");
		// With no entries revealed, the home screen shows a placeholder label instead of entry
		// buttons.
		assertTrue(console.run("screen").contains("  label: No Data Entries Available..."));
		console.run("click 6");
		assertEquals(List.of("  label: Username: Dev", "  label: Debt: 0", "  label: Bounty: 0", "  label: Status: Normal"), console.run("screen").subList(1, 5));
		// Button 0 on the profile screen leads back to the home screen.
		console.run("click 0");
		assertInstanceOf(MagitabletHomeGUIScreen.class, Minecraft.m_91087_().f_91080_);
	}

	@Test
	void pagesStepByFourWithinTheEntries() throws Exception {
		Console console = new Console();
		console.run("/magitablet reveal @s all");
		console.run("use");
		assertTrue(console.run("screen").contains("  label: Page 1"));
		// Six clicks go one past the last page, yet the label stops at Page 5, and six clicks back
		// stop at Page 1, so paging is held within both ends.
		for (int i = 0; i < 6; i++)
			console.run("click 1");
		// 17 entries fill pages 1 to 5
		assertTrue(console.run("screen").contains("  label: Page 5"));
		for (int i = 0; i < 6; i++)
			console.run("click 0");
		assertTrue(console.run("screen").contains("  label: Page 1"));
	}

	@Test
	void profileStatusFollowsManatricityBountyDebtAndAntiMagi() throws Exception {
		Console console = new Console();
		console.run("use");
		console.run("click 6");
		console.run("/mt set @s manatricity 10");
		assertEquals("  label: Status: Low in manatricity", status(console));
		// 100.4 still counts as Normal, while 101 below switches to Overloaded.
		console.run("/mt set @s manatricity 100.4");
		assertEquals("  label: Status: Normal", status(console));
		console.run("/mt set @s manatricity 101");
		assertEquals("  label: Status: Overloaded with manatricity", status(console));
		console.run("/mt set @s manatricity 100");
		// Manatricity was first set back to 100, so the debt alone decides the next status.
		console.run("/debt set @s 5");
		console.run("tick");
		assertTrue(console.run("screen").contains("  label: Debt: 5"));
		assertEquals("  label: Status: Has debt", status(console));
		// A bounty of 100 outranks the debt and gives Being pursued; at 512 it becomes Major
		// threat.
		console.run("/bounty set @s 100");
		console.run("tick");
		assertEquals("  label: Status: Being pursued", status(console));
		console.run("/bounty set @s 512");
		console.run("tick");
		assertTrue(console.run("screen").contains("  label: Bounty: 512"));
		assertEquals("  label: Status: Major threat", status(console));
		// Anti-Magi for 100 ticks outranks even the Major threat bounty.
		console.player.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 100));
		console.run("tick");
		assertEquals("  label: Status: Inflicted with Anti-Magi", status(console));
	}

	@Test
	void reopenedTabletOpensTheEntryItsFirstPageShows() throws Exception {
		Console console = new Console();
		console.run("/magitablet reveal @s all");
		// As after a re-login from page 2: only the server's page index was saved.
		console.player.getPersistentData().m_128347_("MagitabletPageDataIndex", 4);
		console.run("use");
		assertTrue(console.run("screen").contains("  button 2: Sol-01"));
		console.run("click 2");
		assertEquals("sol_01", console.player.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new).openedDataEntry);
	}
}
