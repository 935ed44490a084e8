/*
 * Checks that fields of the object behind PLAYER_VARIABLES_CAPABILITY survive two round trips:
 * BountyAndDebtTest.killPlayerBy followed by a respawn command, and a write into a CompoundTag
 * that a newly built ServerPlayer reads back. After the first trip the values are read from both
 * console.player and console.localPlayer. Both tests first run the magitablet reveal command, and
 * the magitabletData checks depend on its result.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.vallatec.magitech.network.MagitechModVariables;
import net.vallatec.magitech.network.MagitechModVariables.PlayerVariables;
import org.junit.jupiter.api.Test;
import standin.Console;

class PlayerVariablesTest {
	/**
	 * If the entity lacks the capability, orElseThrow raises IllegalStateException, so the test
	 * fails at that point rather than on a null.
	 */
	private static PlayerVariables vars(Entity entity) {
		return entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new);
	}

	@Test
	void variablesSurviveDeathAndRespawnAndReachTheClient() throws Exception {
		Console console = new Console();
		console.run("/magitablet reveal @s entry hardstone");
		vars(console.player).manatricity = 42;
		BountyAndDebtTest.killPlayerBy(console, null);
		console.run("respawn");
		assertEquals(42, vars(console.player).manatricity);
		assertEquals(42, vars(console.localPlayer).manatricity);
		assertEquals("hardstone", vars(console.localPlayer).magitabletData);
	}

	@Test
	void variablesAreSavedWithThePlayer() throws Exception {
		Console console = new Console();
		console.run("/magitablet reveal @s entry hardstone");
		vars(console.player).manatricityThreshold = 150;
		CompoundTag saved = console.player.m_20240_(new CompoundTag());
		// The new player gets only the server, level and m_36316_ value of the saved one, so the
		// tag is the sole carrier of the variables.
		ServerPlayer loaded = new ServerPlayer(console.server, console.level, console.player.m_36316_());
		loaded.m_20258_(saved);
		assertEquals("hardstone", vars(loaded).magitabletData);
		assertEquals(150, vars(loaded).manatricityThreshold);
		assertTrue(vars(loaded).gotFreebieMagitablet);
	}
}
