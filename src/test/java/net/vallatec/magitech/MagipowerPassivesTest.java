package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
		assertFalse(console.player.m_6060_());
		console.run("setblock 0 64 0 minecraft:water");
		console.tick();
		assertEquals(59, console.player.m_21124_(MagitechModMobEffects.ANTI_MAGI.get()).m_19557_(), 1);
		console.run("setblock 0 64 0 minecraft:air");
		console.player.m_20254_(5);
		console.tick();
		assertTrue(console.player.m_6060_());
	}
}
