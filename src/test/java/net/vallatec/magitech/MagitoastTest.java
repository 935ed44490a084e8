/*
 * Tests toasts made by CreateMagitoastProcedure. The server writes title, message and type under
 * index-prefixed keys in the player's persistent data, and the client copy receives them. Ticks
 * then fade each toast and flag it removed after its lifetime. The tests also check the on-screen
 * overlay, and that a new toast pushes older ones to higher indexes while a y-offset eases back.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.vallatec.magitech.procedures.CreateMagitoastProcedure;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagitoastTest {
	@Test
	void toastReachesTheClientFadesAndExpires() throws Exception {
		Console console = new Console();
		CreateMagitoastProcedure.execute(console.player, "Your debt has increased by 5", "Debt Increased!", "warning");
		// Both tags are read again after each later tick, so the asserts below see live values on
		// the server and the client.
		CompoundTag server = console.player.getPersistentData(), client = console.localPlayer.getPersistentData();
		assertEquals("Debt Increased!", server.m_128461_("0_title"));
		assertEquals("Debt Increased!", client.m_128461_("0_title"));
		assertEquals("Your debt has increased by 5", client.m_128461_("0_message"));
		assertEquals("warning", client.m_128461_("0_type"));
		console.run("tick 95");
		// the last 8 of its 100 ticks fade it by 32 a tick: 2 so far
		assertEquals(191, client.m_128459_("0_fade"));
		console.run("tick 5");
		// At 100 ticks the toast is still present; the 101st tick flags it removed on the server
		// and the client alike.
		assertFalse(server.m_128471_("0_isRemoved"));
		console.run("tick");
		assertTrue(server.m_128471_("0_isRemoved"));
		assertTrue(client.m_128471_("0_isRemoved"));
	}

	@Test
	void overlayDrawsTheBountyToastInItsColourUntilItExpires() throws Exception {
		Console console = new Console();
		console.run("/debt set @s 40");
		console.run("tick 30");
		// A debt of 40 leads to a bounty toast: the title is drawn at 6 6 in colour ffff5555 and
		// the message twelve pixels lower in white.
		assertEquals(List.of("  overlay: Bounty Placed! at 6 6 (ffff5555)", "  overlay: A new Bounty issued on you: 40 at 6 18 (ffffffff)"), console.run("screen"));
		console.run("tick 110");
		// By 140 ticks the toast has expired and the overlay draws nothing.
		assertEquals(List.of(), console.run("screen"));
	}

	@Test
	void newToastPushesTheOlderOneDownAndTheOffsetEasesBackWithinItsClamp() throws Exception {
		Console console = new Console();
		CreateMagitoastProcedure.execute(console.player, "first", "A", "info");
		CreateMagitoastProcedure.execute(console.player, "second", "B", "fatal");
		CompoundTag client = console.localPlayer.getPersistentData();
		// The newer toast takes index 0 and moves the first one to index 1, on the client as well.
		assertEquals("B", console.player.getPersistentData().m_128461_("0_title"));
		assertEquals("A", console.player.getPersistentData().m_128461_("1_title"));
		assertEquals("A", client.m_128461_("1_title"));
		// The push starts the offset at -64; it then rises 32 a tick and stops at 0 instead of
		// going past it.
		assertEquals(-64, client.m_128459_("magitoastYOffset"));
		console.run("tick");
		assertEquals(-32, client.m_128459_("magitoastYOffset"));
		console.run("tick 10");
		assertEquals(0, client.m_128459_("magitoastYOffset"));
	}
}
