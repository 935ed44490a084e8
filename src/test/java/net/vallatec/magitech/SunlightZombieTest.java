/*
 * Spawns ultra_z and sunlight zombies and checks their effects, health, drops and conversion. An
 * ultra_z in the open gains SUNLIGHT_POWER and three vanilla effects within 22 ticks, and when
 * attacked at 0.1 health it leaves a PURE_SUNLIGHT_ENERGY item. After 60 ticks, one under stone
 * stays at 100 health without f_19600_, while the open one exceeds 100. A helper sets
 * SUNLIGHT_ZOMBIE_SPREAD_CHANCE and the day time, lets a 0.1 zombie beside a sunlight zombie die,
 * and counts the sunlight zombies afterwards.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.vallatec.magitech.entity.SunlightZombieEntity;
import net.vallatec.magitech.init.MagitechModGameRules;
import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.init.MagitechModMobEffects;
import org.junit.jupiter.api.Test;
import standin.Console;

class SunlightZombieTest {
	private static LivingEntity spawn(Console console, String id, String at) {
		String line = console.run("spawn " + id + " " + at).get(0);
		return (LivingEntity) console.level.entities().get(Integer.parseInt(line.substring(line.indexOf('#') + 1)));
	}

	@Test
	void ultraZInDaylightIsBuffedAndDropsPureSunlightEnergy() throws Exception {
		Console console = new Console();
		LivingEntity ultraZ = spawn(console, "magitech:ultra_z", "6 64 0");
		console.run("tick 22");
		assertTrue(ultraZ.m_21023_(MagitechModMobEffects.SUNLIGHT_POWER.get()));
		assertTrue(ultraZ.m_21023_(MobEffects.f_19596_));
		assertTrue(ultraZ.m_21023_(MobEffects.f_19600_));
		assertTrue(ultraZ.m_21023_(MobEffects.f_19606_));
		ultraZ.m_21153_(0.1f);
		// The attack command takes an entities() index, found here with indexOf.
		console.run("attack " + console.level.entities().indexOf(ultraZ));
		assertFalse(ultraZ.m_6084_());
		assertTrue(console.level.entities().stream().anyMatch(e -> e instanceof ItemEntity item && item.m_32055_().m_41720_() == MagitechModItems.PURE_SUNLIGHT_ENERGY.get()));
	}

	@Test
	void onlyOpenSkyBuffsAndHealsIt() throws Exception {
		Console console = new Console();
		LivingEntity sunlit = spawn(console, "magitech:ultra_z", "6 64 0");
		LivingEntity shaded = spawn(console, "magitech:ultra_z", "-6 64 0");
		console.run("setblock -6 70 0 minecraft:stone");
		sunlit.m_21153_(100);
		shaded.m_21153_(100);
		console.run("tick 60");
		assertTrue(sunlit.m_21223_() > 100);
		assertEquals(100, shaded.m_21223_());
		assertFalse(shaded.m_21023_(MobEffects.f_19600_));
	}

	private static boolean killedZombieRises(boolean night, String chance) throws Exception {
		Console console = new Console();
		console.player.m_6034_(500, 64, 0);
		console.level.m_46469_().m_46170_(MagitechModGameRules.SUNLIGHT_ZOMBIE_SPREAD_CHANCE).parse(chance);
		// 14000 is the night time and 1000 the day time used by these cases.
		console.level.m_6106_().setDayTime(night ? 14000 : 1000);
		spawn(console, "magitech:sunlight_zombie", "2 64 0");
		LivingEntity zombie = spawn(console, "minecraft:zombie", "2.5 64 0");
		zombie.m_21153_(0.1f);
		console.run("tick 5");
		assertFalse(zombie.m_6084_());
		// A count of two means a new sunlight zombie joined the one spawned at the start.
		return console.level.entities().stream().filter(e -> e instanceof SunlightZombieEntity && !e.m_213877_()).count() == 2;
	}

	@Test
	void aZombieKilledAtNightRisesAtTheGameRuleChance() throws Exception {
		// At night rule 100 gives a rise and 0 does not, and by day 100 does not either.
		assertTrue(killedZombieRises(true, "100"));
		assertFalse(killedZombieRises(true, "0"));
		assertFalse(killedZombieRises(false, "100"));
	}
}
