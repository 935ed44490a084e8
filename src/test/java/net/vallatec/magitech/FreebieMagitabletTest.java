/*
 * Checks the first-login gift: tablets sums Magitablet counts over every inventory slot, and a
 * player flag recorded on the first gift stops any later login from giving another.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.vallatec.magitech.init.MagitechModItems;
import org.junit.jupiter.api.Test;
import standin.Console;

class FreebieMagitabletTest {
	private static int tablets(Console console) {
		int count = 0;
		for (int i = 0; i < console.player.m_150109_().m_6643_(); i++)
			if (console.player.m_150109_().m_8020_(i).m_150930_(MagitechModItems.MAGITABLET.get()))
				count += console.player.m_150109_().m_8020_(i).m_41613_();
		return count;
	}

	@Test
	void firstLoginGivesOneMagitablet() throws Exception {
		Console console = new Console();
		assertEquals(1, tablets(console));
		assertTrue(console.run("status").stream().anyMatch(l -> l.contains("gotFreebieMagitablet:1b")));
	}

	@Test
	void laterLoginGivesNoneEvenAfterTheTabletIsGone() throws Exception {
		Console console = new Console();
		console.player.m_150109_().m_6211_();
		// A second login event, posted after the inventory is cleared, must not refill it.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(console.player));
		assertEquals(0, tablets(console));
	}
}
