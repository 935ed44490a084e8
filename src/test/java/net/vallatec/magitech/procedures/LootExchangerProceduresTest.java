/*
 * Checks the four LootExchanger procedures against item ids. Listed ids give fixed numbers. An
 * unlisted id gives -1.0 from the three numeric procedures and false from the validity check. Null
 * gives 0.0 and false.
 */
package net.vallatec.magitech.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LootExchangerProceduresTest {
	@Test
	void listedItemHasItsValueAndFlooredEmeralds() {
		assertTrue(LootExchangerIsItemValidProcedure.execute("minecraft:blaze_rod"));
		assertEquals(0.25, LootExchangerValueProcedure.execute("minecraft:blaze_rod"));
		// A value of 0.25 gives 0.0 emeralds, so the fraction is dropped.
		assertEquals(0.0, LootExchangerEmeraldsToGiveProcedure.execute("minecraft:blaze_rod"));
		assertEquals(6.0, LootExchangerEmeraldsToGiveProcedure.execute("minecraft:elytra"));
		assertEquals(16.0, LootExchangerAmountFromValueProcedure.execute(1, "minecraft:bone"));
		// 1 for a bone gives 16.0, but 0.5 for a diamond gives 0.0.
		assertEquals(0.0, LootExchangerAmountFromValueProcedure.execute(0.5, "minecraft:diamond"));
	}

	@Test
	void unlistedItemAnswersMinusOne() {
		assertFalse(LootExchangerIsItemValidProcedure.execute("minecraft:dirt"));
		assertEquals(-1.0, LootExchangerValueProcedure.execute("minecraft:dirt"));
		assertEquals(-1.0, LootExchangerEmeraldsToGiveProcedure.execute("minecraft:dirt"));
		assertEquals(-1.0, LootExchangerAmountFromValueProcedure.execute(4, "minecraft:dirt"));
	}

	@Test
	void nullItemIsWorthNothing() {
		assertFalse(LootExchangerIsItemValidProcedure.execute(null));
		assertEquals(0.0, LootExchangerValueProcedure.execute(null));
		assertEquals(0.0, LootExchangerEmeraldsToGiveProcedure.execute(null));
		assertEquals(0.0, LootExchangerAmountFromValueProcedure.execute(1, null));
	}
}
