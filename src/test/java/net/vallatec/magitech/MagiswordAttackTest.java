/*
 * Exercises the frost magisword's hit. frostSwordAndZombies gives the sword, sets MT to 50, spawns
 * zombies at 2 64 i and waits 20 ticks so the first swing is at full charge; attack n then hits
 * entity index n. A charged hit with enough MT raises the target's m_146888_ value by 120, capped
 * at 600, and costs 8 MT.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.entity.Entity;
import net.vallatec.magitech.network.MagitechModVariables;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagiswordAttackTest {
	static double mt(Console console) {
		return console.player.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).manatricity;
	}

	static Console frostSwordAndZombies(int zombies) throws Exception {
		Console console = new Console();
		console.run("give magitech:frost_magisword");
		console.player.m_150109_().f_35977_ = 1;
		console.run("/mt set @s mt 50");
		for (int i = 0; i < zombies; i++)
			console.run("spawn minecraft:zombie 2 64 " + i);
		// Twenty ticks let the swing recharge before the first hit.
		console.run("tick 20");
		return console;
	}

	@Test
	void chargedFrostHitFreezesTheTargetForEightMT() throws Exception {
		Console console = frostSwordAndZombies(1);
		double before = mt(console);
		console.run("attack 1");
		// A charged hit on a fresh zombie takes m_146888_ from 0 to 120.
		assertEquals(120, console.level.entities().get(1).m_146888_());
		assertEquals(before - 8, mt(console), 1e-9);
	}

	@Test
	void frostHitCapsAtSixHundredAndNeedsChargeAndMT() throws Exception {
		Console console = frostSwordAndZombies(3);
		Entity capped = console.level.entities().get(1);
		// 550 plus 120 would be 670, but the value stops at 600.
		capped.m_146917_(550);
		console.run("attack 1");
		assertEquals(600, capped.m_146888_());
		// one tick after a swing the sword is back at 12 % strength, no crit
		console.run("tick");
		double before = mt(console);
		console.run("attack 2");
		assertEquals(0, console.level.entities().get(2).m_146888_());
		assertEquals(before, mt(console), 1e-9);
		// 7 MT is below the 8 a hit costs, so even a recharged hit leaves the target at 0 and
		// spends nothing.
		console.run("/mt set @s manatricity 7");
		console.run("tick 20");
		before = mt(console);
		console.run("attack 3");
		assertEquals(0, console.level.entities().get(3).m_146888_());
		assertEquals(before, mt(console), 1e-9);
	}
}
