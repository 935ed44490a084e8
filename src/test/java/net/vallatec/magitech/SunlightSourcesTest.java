/*
 * Drives a powered lightning rod at 3 64 0 and a sun lamp through commands, then counts entities.
 * Two pure sunlight energy items used on the rod yield the overloaded block and one Sol01Entity,
 * leaving one item. After 20 ticks a zombie at 10 64 0 is flagged by m_213877_ and one
 * SunlightZombieEntity is counted. A redstone block beside the rod gives the energized block, and
 * one tick turns a sunlight zombie on it into an UltraZEntity. Removing the redstone restores the
 * plain rod.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.vallatec.magitech.entity.Sol01Entity;
import net.vallatec.magitech.entity.SunlightZombieEntity;
import net.vallatec.magitech.entity.UltraZEntity;
import net.vallatec.magitech.init.MagitechModBlocks;
import net.vallatec.magitech.init.MagitechModItems;
import org.junit.jupiter.api.Test;
import standin.Console;

class SunlightSourcesTest {
	private static Entity spawn(Console console, String id, String at) {
		// Reads the new entity's index from after the first '#' of the command's first output
		// line.
		String line = console.run("spawn " + id + " " + at).get(0);
		return console.level.entities().get(Integer.parseInt(line.substring(line.indexOf('#') + 1)));
	}

	private static long alive(Console console, Class<?> type) {
		return console.level.entities().stream().filter(e -> type.isInstance(e) && !e.m_213877_()).count();
	}

	private static Block rod(Console console) {
		return console.level.m_8055_(new BlockPos(3, 64, 0)).m_60734_();
	}

	@Test
	void pureSunlightEnergyOnAPoweredRodSummonsSol01WhichConvertsZombies() throws Exception {
		Console console = new Console();
		console.player.m_150109_().m_6211_();
		console.run("setblock 3 64 0 magitech:powered_lightning_rod");
		console.run("give magitech:pure_sunlight_energy 2");
		console.run("useon 3 64 0");
		assertEquals(MagitechModBlocks.POWERED_LIGHTNING_ROD_OVERLOADED.get(), rod(console));
		assertEquals(1, alive(console, Sol01Entity.class));
		assertEquals(1, console.player.m_21205_().m_41613_());
		Entity zombie = spawn(console, "minecraft:zombie", "10 64 0");
		console.run("tick 20");
		assertTrue(zombie.m_213877_());
		assertEquals(1, alive(console, SunlightZombieEntity.class));
	}

	@Test
	void redstoneEnergizesTheRodWhoseLightningMakesAnUltraZ() throws Exception {
		Console console = new Console();
		console.run("setblock 3 64 0 magitech:powered_lightning_rod");
		// The centre of the block just above the rod.
		Entity zombie = spawn(console, "magitech:sunlight_zombie", "3.5 65 0.5");
		console.run("setblock 4 64 0 minecraft:redstone_block");
		assertEquals(MagitechModBlocks.POWERED_LIGHTNING_ROD_ENERGIZED.get(), rod(console));
		console.run("tick");
		assertTrue(zombie.m_213877_());
		assertEquals(1, alive(console, UltraZEntity.class));
		console.run("setblock 4 64 0 minecraft:air");
		assertEquals(MagitechModBlocks.POWERED_LIGHTNING_ROD.get(), rod(console));
	}

	private static boolean shadedZombieIsBuffed(int lampOffset) throws Exception {
		Console console = new Console();
		// Moves the player to x 500, far from the lamp and zombie placed near x 0.
		console.player.m_6034_(500, 64, 0);
		// The stone at y 70 over the zombie's column makes it shaded, so any effect must come from
		// the lamp.
		console.run("setblock 0 70 0 minecraft:stone");
		console.run("setblock " + lampOffset + " 64 0 magitech:sun_lamp");
		LivingEntity zombie = (LivingEntity) spawn(console, "magitech:sunlight_zombie", "0 64 0");
		console.run("tick 22");
		return zombie.m_21023_(MobEffects.f_19600_);
	}

	@Test
	void aSunLampWithinFifteenBlocksCountsAsSunlight() throws Exception {
		// Lamps 15 and 14 blocks away give the effect and one 16 away does not.
		assertTrue(shadedZombieIsBuffed(-15));
		assertTrue(shadedZombieIsBuffed(14));
		assertFalse(shadedZombieIsBuffed(16));
	}
}
