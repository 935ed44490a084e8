/*
 * Checks type passives tick by tick after m_20254_(5). A flame user on dry ground sheds that state
 * and gains ANTI_MAGI in water. A space user gains ANTI_MAGI after sixty ticks, and a lone armor
 * stand makes a tick print nothing.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.vallatec.magitech.init.MagitechModMobEffects;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagipowerPassivesTest {
	@Test
	void flameShedsFireOnLandAndTakesAntiMagiInWater() throws Exception {
		Console console = new Console();
		console.run("/magipower set @s flame");
		console.player.m_20254_(5);
		console.tick();
		// One tick on dry ground clears the state set by m_20254_(5) for a flame user.
		assertFalse(console.player.m_6060_());
		console.run("setblock 0 64 0 minecraft:water");
		console.tick();
		// In water the flame user gets ANTI_MAGI, and m_19557_ reads 59 within a delta of 1.
		assertEquals(59, console.player.m_21124_(MagitechModMobEffects.ANTI_MAGI.get()).m_19557_(), 1);
		console.run("setblock 0 64 0 minecraft:air");
		console.player.m_20254_(5);
		console.tick();
		// ANTI_MAGI from the water is still active, and now the same tick no longer clears the
		// state, so the effect suppresses this passive.
		assertTrue(console.player.m_6060_());
	}

	@Test
	void spaceTakesAntiMagiAfterBurningSixtyTicks() throws Exception {
		Console console = new Console();
		console.run("/magipower set @s space");
		console.player.m_20254_(5);
		// Sixty ticks after m_20254_(5) the effect must already be present.
		console.run("tick 60");
		assertTrue(console.player.m_21023_(MagitechModMobEffects.ANTI_MAGI.get()));
	}

	@Test
	void passivesSkipAnArmorStand() throws Exception {
		Console console = new Console();
		console.run("spawn minecraft:armor_stand 2 64 0");
		// An armor stand alone must make the tick print no lines.
		assertEquals(List.of(), console.run("tick"));
	}
}
