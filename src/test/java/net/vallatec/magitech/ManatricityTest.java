/*
 * Tests manatricity, its threshold and the mtBuffer kept in the player variables capability. It
 * covers regeneration toward the threshold, refilling on waking, the buffer feeding the threshold,
 * Anti-Magi, the effects of low charge, overflow damage, and the fields each "/mt set" form
 * writes. The helpers read values straight from the capability on the server player or the local
 * player.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.network.MagitechModVariables;
import org.junit.jupiter.api.Test;
import standin.Console;

class ManatricityTest {
	static MagitechModVariables.PlayerVariables vars(Entity player) {
		// Returns null when the capability is absent, so a later field read would throw a
		// NullPointerException.
		return player.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static double[] values(Entity player) {
		// The order is manatricity, threshold, buffer, which the array asserts below rely on.
		return new double[] { vars(player).manatricity, vars(player).manatricityThreshold, vars(player).mtBuffer };
	}

	static List<String> effects(Console console) {
		// Each effect becomes its registry path followed by its amplifier, sorted, so "wither1" is
		// Wither at amplifier 1.
		return console.player.m_21220_().stream().map(e -> ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_()).m_135815_() + e.m_19564_()).sorted().toList();
	}

	@Test
	void manatricityRegeneratesTowardTheThreshold() throws Exception {
		Console console = new Console();
		console.run("/mt set @s manatricity 40");
		console.tick();
		// 0.05 % of the 60 missing
		assertEquals(40.03, vars(console.player).manatricity, 1e-9);
		console.run("tick 100");
		// Each tick restores only a fraction of the gap, so 100 more ticks leave manatricity above
		// 41 but still below 100.
		assertTrue(vars(console.player).manatricity > 41 && vars(console.player).manatricity < 100);
	}

	@Test
	void wakingUpFillsManatricityToTheThreshold() throws Exception {
		Console console = new Console();
		console.run("/mt set @s manatricity 10");
		console.run("/mt set @s manatricityThreshold 150");
		// Posting the wake-up event sets manatricity to the 150 threshold and syncs it to the
		// local player.
		MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(console.player, false, true));
		assertEquals(150, vars(console.player).manatricity);
		assertEquals(150, vars(console.localPlayer).manatricity);
	}

	@Test
	void bufferThresholdAntiMagiAndLowChargeRules() throws Exception {
		Console console = new Console();
		console.run("/mt set @s mtBuffer 500");
		console.tick();
		// In one tick the buffer loses 0.5 and the threshold gains about 0.5, from 100 to 100.5.
		assertEquals(499.5, vars(console.player).mtBuffer, 1e-9);
		assertEquals(100.5, vars(console.player).manatricityThreshold, 1e-3);
		console.run("/mt set @s mtBuffer 0");
		console.run("/mt set @s manatricityThreshold 200");
		console.tick();
		// With an empty buffer, a threshold of 200 falls by 0.0002 in one tick.
		assertEquals(199.9998, vars(console.player).manatricityThreshold, 1e-9);

		// The "mt" form sets manatricity and the threshold together, so the threshold starts at 40
		// here.
		console.run("/mt set @s mt 40");
		console.run("/mt set @s manatricity 0");
		console.player.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 5, 0));
		console.tick();
		// Under Anti-Magi the threshold moves to 40.06 while manatricity stays at 0, and no
		// low-charge effect is added.
		assertEquals(40.06, vars(console.player).manatricityThreshold, 1e-9);
		assertEquals(0, vars(console.player).manatricity);
		assertEquals(List.of("anti_magi0"), effects(console));
		console.run("tick 5");
		// Once the 5-tick Anti-Magi ends, manatricity rises again.
		assertTrue(vars(console.player).manatricity > 0);

		console.run("/mt set @s manatricityThreshold 100");
		console.run("/mt set @s manatricity 5");
		console.tick();
		// At 5 of 100, only weakness applies; at 0.5, nausea, slowness and wither at amplifier 1
		// are added.
		assertEquals(List.of("weakness0"), effects(console));
		console.run("/mt set @s manatricity 0.5");
		console.tick();
		assertEquals(List.of("nausea0", "slowness0", "weakness0", "wither1"), effects(console));
	}

	@Test
	void everyOverflowShockHurts() throws Exception {
		Console console = new Console();
		console.run("/mt set @s manatricity 300");
		// 300 is far over the threshold; one shock has hurt the player by 70 ticks and another by
		// 60 ticks later.
		console.run("tick 70");
		float afterFirst = console.player.m_21223_();
		assertTrue(afterFirst < 20);
		console.run("tick 60");
		assertTrue(console.player.m_21223_() < afterFirst);
	}

	@Test
	void mtSetCommandsWriteTheirOwnFields() throws Exception {
		Console console = new Console();
		// "all" writes every field, "mt" writes manatricity and threshold, and each other form
		// writes only its own field; the local player gets the same values.
		console.run("/mt set @s all 30");
		assertArrayEquals(new double[] { 30, 30, 30 }, values(console.player));
		assertArrayEquals(new double[] { 30, 30, 30 }, values(console.localPlayer));
		console.run("/mt set @s mt 70");
		assertArrayEquals(new double[] { 70, 70, 30 }, values(console.player));
		console.run("/mt set @s manatricity 10");
		assertArrayEquals(new double[] { 10, 70, 30 }, values(console.player));
		console.run("/mt set @s manatricityThreshold 90");
		assertArrayEquals(new double[] { 10, 90, 30 }, values(console.player));
		console.run("/mt set @s mtBuffer 5");
		assertArrayEquals(new double[] { 10, 90, 5 }, values(console.player));
	}
}
