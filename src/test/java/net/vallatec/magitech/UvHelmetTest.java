/*
 * Gives a UV helmet, optionally runs use with it selected, spawns mobs at 4 64 4 and ticks once,
 * then checks m_6060_ on each spawned mob. A worn helmet sets a plain zombie burning, spares a
 * sunlight zombie and a pillager, and does nothing to a zombie when not worn. Under stone, with
 * SUNLIGHT_POWER given for 200 ticks, the helmet's wearer gains three vanilla effects.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.vallatec.magitech.init.MagitechModMobEffects;
import org.junit.jupiter.api.Test;
import standin.Console;

class UvHelmetTest {
	static Console wearing(boolean worn, String... mobs) throws Exception {
		Console console = new Console();
		console.run("give magitech:uv_helmet");
		console.player.m_150109_().f_35977_ = 1;
		if (worn)
			console.run("use");
		for (String mob : mobs)
			console.run("spawn " + mob + " 4 64 4");
		console.run("tick");
		return console;
	}

	/**
	 * Mobs are read from index 1 upward in spawn order, after whatever holds index 0.
	 */
	static boolean burning(Console console, int n) {
		return console.level.entities().get(n).m_6060_();
	}

	@Test
	void wornHelmetSetsNearbyZombieOnFire() throws Exception {
		Console console = wearing(true, "minecraft:zombie");
		assertTrue(burning(console, 1) && console.level.entities().get(1).m_20094_() > 180);
	}

	@Test
	void helmetSparesSunZombiesAndLivingMobsAndNeedsWearing() throws Exception {
		Console console = wearing(true, "magitech:sunlight_zombie", "minecraft:pillager");
		assertFalse(burning(console, 1) || burning(console, 2));
		assertFalse(burning(wearing(false, "minecraft:zombie"), 1));
	}

	@Test
	void helmetGivesSunlightPowerBuffsUnderARoof() throws Exception {
		Console console = wearing(true);
		console.run("setblock 0 70 0 minecraft:stone");
		console.player.m_7292_(new MobEffectInstance(MagitechModMobEffects.SUNLIGHT_POWER.get(), 200, 0));
		console.run("tick");
		assertTrue(console.player.m_21023_(MobEffects.f_19596_) && console.player.m_21023_(MobEffects.f_19600_) && console.player.m_21023_(MobEffects.f_19606_));
	}
}
