/*
 * Checks the bounty and debt rules by driving a fresh Console with command strings, day-time
 * changes and ticks, then reading attribute base values, player variables and the toast title from
 * persistent data. Debt is stored as magitech:bounty_buffer and moves into magitech:bounty only
 * from 32 upward and only at the very start of a day. Deaths caused by metal persons halve the
 * bounty, and killing one raises the debt. A bounty of 512 feeds a counter that brings a single
 * Earth-Keeper, which then attacks the player.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.network.MagitechModVariables;
import org.junit.jupiter.api.Test;
import standin.Console;

class BountyAndDebtTest {
	static double base(Console console, String attribute) {
		return MetalPersonServicesTest.base(console.player, attribute);
	}

	/**
	 * Null when the player has no variables capability.
	 */
	static MagitechModVariables.PlayerVariables variables(Console console) {
		return console.player.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static String toastTitle(Console console) {
		return console.player.getPersistentData().m_128461_("0_title");
	}

	/**
	 * Deals 1000 damage of type f_268464_ with the killer as the causing entity, far above the 20
	 * health the player starts with.
	 */
	static void killPlayerBy(Console console, Entity killer) {
		console.player.m_6469_(new DamageSource(console.level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), killer), 1000);
	}

	static List<MetalPersonEntity> earthKeepers(Console console) {
		return console.level.entities().stream().filter(e -> e instanceof MetalPersonEntity m && m.m_20088_().m_135370_(MetalPersonEntity.DATA_type).equals("earth_keeper")).map(e -> (MetalPersonEntity) e).toList();
	}

	/**
	 * Lays a 51 by 51 stone floor at y 63, spanning -25 to 25 on both axes around the origin.
	 */
	static void floor(Console console) {
		for (int x = -25; x <= 25; x++)
			for (int z = -25; z <= 25; z++)
				console.run("setblock " + x + " 63 " + z + " minecraft:stone");
	}

	@Test
	void bountyAndDebtCommandsSetTheAttributes() throws Exception {
		Console console = new Console();
		assertEquals(List.of(), console.run("/bounty set @s 40"));
		// Debt is written into magitech:bounty_buffer, as the following assertion shows.
		console.run("/debt set Dev 7");
		assertEquals(40, base(console, "magitech:bounty"));
		assertEquals(7, base(console, "magitech:bounty_buffer"));
		// a dropped item among the targets is skipped, and the targets after it are still set
		console.run("setblock 3 64 0 minecraft:dirt");
		console.run("break 3 64 0");
		console.run("spawn minecraft:zombie 5 64 0");
		assertEquals(List.of(), console.run("/bounty set @e 16"));
		assertEquals(List.of(), console.run("/debt set @e 9"));
		// Index 2 comes after the player and the dropped item.
		LivingEntity zombie = (LivingEntity) console.level.entities().get(2);
		assertEquals(16, MetalPersonServicesTest.base(zombie, "magitech:bounty"));
		assertEquals(9, MetalPersonServicesTest.base(zombie, "magitech:bounty_buffer"));
	}

	@Test
	void debtBecomesABountyAtTheStartOfTheDay() throws Exception {
		Console console = new Console();
		console.run("/debt set @s 40");
		// 24000 is the start of a new day, so the debt of 40 becomes the bounty and the buffer
		// empties.
		console.level.m_6106_().setDayTime(24000);
		console.run("tick");
		assertEquals(40, base(console, "magitech:bounty"));
		assertEquals(0, base(console, "magitech:bounty_buffer"));
		assertEquals("Bounty Placed!", toastTitle(console));
	}

	@Test
	void debtMovesOnlyFromThirtyTwoInTheFirstTicksOfTheDayAndOnlyANewBountyIsAnnounced() throws Exception {
		Console console = new Console();
		// 31 is below the threshold of 32, so nothing moves.
		console.run("/debt set @s 31");
		console.level.m_6106_().setDayTime(24000);
		console.run("tick");
		assertEquals(31, base(console, "magitech:bounty_buffer"));
		console.run("/debt set @s 32");
		// 24030 is 30 ticks into the day, already past the window in which debt moves.
		console.level.m_6106_().setDayTime(24030);
		console.run("tick");
		assertEquals(32, base(console, "magitech:bounty_buffer"));
		console.run("/bounty set @s 5");
		console.level.m_6106_().setDayTime(48000);
		console.run("tick");
		// The existing bounty of 5 plus the debt of 32 gives 37.
		assertEquals(37, base(console, "magitech:bounty"));
		assertEquals("", toastTitle(console));
	}

	@Test
	void deathByAMetalPersonHalvesTheBountyAndRespawnTellsIt() throws Exception {
		Console byZombie = new Console();
		byZombie.run("spawn minecraft:zombie 2 64 0");
		byZombie.run("/bounty set @s 41");
		killPlayerBy(byZombie, byZombie.level.entities().get(1));
		// A zombie kill leaves the bounty at 41.
		assertEquals(41, base(byZombie, "magitech:bounty"));
		Console console = new Console();
		console.run("spawn magitech:metal_person 2 64 0");
		console.run("/bounty set @s 41");
		killPlayerBy(console, console.level.entities().get(1));
		assertTrue(console.player.m_21224_());
		// Halving 41 rounds down to 20.
		assertEquals(20, base(console, "magitech:bounty"));
		assertTrue(variables(console).isBountyHalved);
		// Respawning reports the halving once and clears the flag.
		console.run("respawn");
		assertEquals("Bounty Reduced by half. Now at 20", console.player.getPersistentData().m_128461_("0_message"));
		assertFalse(variables(console).isBountyHalved);
	}

	@Test
	void earthKeeperArrivesAfterADayOfHighBounty() throws Exception {
		Console console = new Console();
		floor(console);
		console.run("/bounty set @s 512");
		// a keeper landing within 4 blocks would otherwise toast its unlocked entry after its arrival
		console.run("/magitablet reveal @s entry metal_person");
		// One tick short of 24000, so the next tick reaches the spawn point.
		variables(console).earthKeeperCounter = 23999;
		console.run("tick 40");
		MetalPersonEntity keeper = earthKeepers(console).get(0);
		assertTrue(keeper.m_20270_(console.player) <= 24.5, "at " + keeper.m_20182_());
		assertEquals(60, keeper.m_21233_());
		assertEquals("§a§lEarth-Keeper", keeper.m_5446_().getString());
		assertEquals("Earth-Keeper has Arrived!", toastTitle(console));
		assertEquals(1, earthKeepers(console).size());
	}

	@Test
	void earthKeeperCounterNeedsABountyOf512AndNoKeeperNearby() throws Exception {
		Console console = new Console();
		console.run("/bounty set @s 511");
		variables(console).earthKeeperCounter = 100;
		console.run("tick");
		// A bounty below 512 resets the counter.
		assertEquals(0, variables(console).earthKeeperCounter);
		console.run("/bounty set @s 512");
		console.run("tick 3");
		// At 512 the counter rises by one per tick.
		assertEquals(3, variables(console).earthKeeperCounter);
		floor(console);
		MetalPersonServicesTest.npc(console, "earth_keeper");
		variables(console).earthKeeperCounter = 24000;
		console.run("tick 20");
		assertEquals(1, earthKeepers(console).size());
		// With a keeper already present, the counter neither resets nor brings a second keeper.
		assertEquals(24000, variables(console).earthKeeperCounter);
	}

	@Test
	void killingAMetalPersonRaisesTheDebtButALostOneDoesNot() throws Exception {
		Console console = new Console();
		console.run("spawn magitech:metal_person 2 64 0");
		console.run("spawn magitech:lost_metal_person 2 64 0");
		for (Entity npc : console.level.entities().subList(1, 3))
			npc.m_6469_(new DamageSource(console.level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), console.player), 1000);
		// Only the metal person counts, giving 8 debt from the two kills.
		assertEquals(8, base(console, "magitech:bounty_buffer"));
		assertEquals("Debt Increased!", toastTitle(console));
	}

	@Test
	void earthKeeperHuntsAHolderOfAHighBounty() throws Exception {
		Console console = new Console();
		MetalPersonEntity keeper = MetalPersonServicesTest.npc(console, "earth_keeper");
		keeper.m_6034_(1, 64, 0.5);
		console.run("tick");
		// No target before any bounty is set.
		assertNull(keeper.m_5448_());
		console.run("/bounty set @s 512");
		console.run("tick");
		assertSame(console.player, keeper.m_5448_());
		// One tick is enough for the keeper to hurt the player.
		assertTrue(console.player.m_21223_() < 20);
	}
}
