/*
 * Checks the Magidebugger against a metal person spawned at 2 64 0 and forced to type knight. A
 * plain interaction prints a chat report. Its gender and time-left lines are read back from the
 * entity's synced data, because the test does not set those values. After
 * console.player.m_20260_(true), the same interaction prints one line, changes the type to
 * debt_collector and clears the sword and its spawn flag.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.init.MagitechModItems;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagidebuggerTest {
	static MetalPersonEntity knightAndDebugger(Console console) {
		console.run("give magitech:magidebugger");
		console.player.m_150109_().f_35977_ = 1;
		console.run("spawn magitech:metal_person 2 64 0");
		// Index 1 is taken as the new person, which relies on the player being the only entity
		// before the spawn.
		MetalPersonEntity knight = (MetalPersonEntity) console.level.entities().get(1);
		// The type is overwritten after spawning, so the report and the type change both start
		// from knight whatever type was assigned at spawn.
		knight.m_20088_().m_135381_(MetalPersonEntity.DATA_type, "knight");
		return knight;
	}

	@Test
	void rightClickReportsTheMetalPerson() throws Exception {
		Console console = new Console();
		MetalPersonEntity knight = knightAndDebugger(console);
		List<String> out = console.run("interact 1");
		// out.subList(1, ...) drops the first line that run returns, so only the report from the
		// dashed rule down is compared. Health must read the full 30 of 30.
		assertEquals(List.of("[chat] --------------------------------", "[chat] Mob: magitech:metal_person", "[chat] Health: 30 / 30", "[chat] Bounty: 0", "[chat] Debt: 0",
				"[chat] Gender: " + (knight.m_20088_().m_135370_(MetalPersonEntity.DATA_isMale) ? "Male" : "Female"), "[chat] Type: knight",
				"[chat] Time Left on Earth: " + knight.m_20088_().m_135370_(MetalPersonEntity.DATA_timeOnEarth)), out.subList(1, out.size()));
	}

	@Test
	void sneakingCyclesTheTypeAndDisarms() throws Exception {
		Console console = new Console();
		MetalPersonEntity knight = knightAndDebugger(console);
		knight.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(MagitechModItems.MAGISWORD.get()));
		knight.getPersistentData().m_128379_("magitech_magisword_spawn", true);
		console.player.m_20260_(true);
		// Only one line comes back here instead of the full report, and the type moves on from
		// knight to debt_collector.
		assertEquals(1, console.run("interact 1").size());
		assertEquals("debt_collector", knight.m_20088_().m_135370_(MetalPersonEntity.DATA_type));
		assertEquals("§a§lDebt Collector", knight.m_7770_().getString());
		// Both the main-hand stack and the magitech_magisword_spawn flag set above must end up
		// cleared.
		assertTrue(knight.m_21205_().m_41619_());
		assertFalse(knight.getPersistentData().m_128471_("magitech_magisword_spawn"));
	}
}
