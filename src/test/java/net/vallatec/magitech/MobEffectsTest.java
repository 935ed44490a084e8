/*
 * Tests the mod's mob effects on the Console player. effect gives an effect for 200 ticks at
 * amplifier 0, and mt reads manatricity from the capability. The tests cover drowning holding air
 * steady, health loss from splintering and overload, the water magipower, Anti-Magi draining
 * manatricity, and sunlight power needing open sky.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.network.MagitechModVariables;
import org.junit.jupiter.api.Test;
import standin.Console;

class MobEffectsTest {
	static void effect(Console console, MobEffect effect) {
		console.player.m_7292_(new MobEffectInstance(effect, 200, 0));
	}

	static double mt(Console console) {
		return console.player.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).manatricity;
	}

	@Test
	void tickingEffectsHoldAirDrainHealthAndPushMT() throws Exception {
		Console console = new Console();
		// Air starts at 200, so the drowning effect below must hold it there against the refill.
		console.player.m_20301_(200);
		effect(console, MagitechModMobEffects.DROWNING.get());
		effect(console, MagitechModMobEffects.SPLINTERING.get());
		effect(console, MagitechModMobEffects.MT_OVERLOAD.get());
		console.run("tick 10");
		// air refills 4 a tick and drowning takes 4; splintering 0.15 and overload 0.175 a tick
		assertEquals(200, console.player.m_20146_());
		assertEquals(18.5, console.player.m_21223_(), 1e-3);
		// Overload has also pushed manatricity above 101.7 within the ten ticks.
		assertTrue(mt(console) > 101.7, "MT " + mt(console));
	}

	@Test
	void waterMagipowerBreathesThroughDrowning() throws Exception {
		Console console = new Console();
		console.run("/magipower set @s water");
		console.player.m_20301_(200);
		effect(console, MagitechModMobEffects.DROWNING.get());
		console.run("tick 10");
		// With the water magipower, drowning takes nothing and air climbs 4 a tick, from 200 to
		// 240.
		assertEquals(240, console.player.m_20146_());
	}

	@Test
	void antiMagiDrainsMTInsteadOfRegenerating() throws Exception {
		Console console = new Console();
		console.run("/mt set @s manatricity 50");
		effect(console, MagitechModMobEffects.ANTI_MAGI.get());
		console.run("tick 20");
		// Twenty ticks take 1.0 from 50, which is 0.05 a tick and no regeneration.
		assertEquals(49.0, mt(console), 1e-6);
	}

	@Test
	void sunlightPowerBuffsOnlyUnderTheSky() throws Exception {
		Console console = new Console();
		effect(console, MagitechModMobEffects.SUNLIGHT_POWER.get());
		console.run("tick 21");
		// After 21 ticks in the open, all three buffs are present.
		assertTrue(console.player.m_21023_(MobEffects.f_19596_) && console.player.m_21023_(MobEffects.f_19600_) && console.player.m_21023_(MobEffects.f_19606_));
		console.run("setblock 0 70 0 minecraft:stone");
		console.run("tick 47");
		// Stone at y 70 blocks the sky, and 47 ticks later one of the buffs has gone.
		assertFalse(console.player.m_21023_(MobEffects.f_19600_));
	}
}
