/*
 * Covers the empty and filled magipower containers. Using an empty one on yourself or on a mob
 * moves the power into the container for that type. Using the filled one on yourself moves the
 * power back, and a filled one leaves a mob alone. hold puts a new stack of the given registry id
 * in InteractionHand.MAIN_HAND, and held reports the registry id of the item from m_21205_, so
 * each check follows the item swap.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.vallatec.magitech.procedures.GetEntityMagipowerProcedure;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagipowerContainersTest {
	@Test
	void emptyContainerBottlesTheUsersPowerAndTheFilledOneGivesItBack() throws Exception {
		Console console = new Console();
		console.run("/magipower set @s flame");
		hold(console, "magitech:magipower_container");
		// The first use moves flame into the container and leaves the player with null. The second
		// use restores flame and returns the empty container.
		console.run("use");
		assertEquals("magitech:magipower_container_flame", held(console));
		assertEquals(List.of("[chat] The Magipower Dev§r has is of type: §9null"), console.run("/magipower get @s"));
		console.run("use");
		assertEquals("magitech:magipower_container", held(console));
		assertEquals(List.of("[chat] The Magipower Dev§r has is of type: §9flame"), console.run("/magipower get @s"));
	}

	@Test
	void emptyContainerExtractsAMobsPower() throws Exception {
		Console console = new Console();
		console.run("spawn minecraft:zombie 2 64 0");
		console.run("/magipower set @e water");
		hold(console, "magitech:magipower_container");
		// interact 1 targets entity index 1, the zombie, which is left with the string null.
		console.run("interact 1");
		assertEquals("magitech:magipower_container_water", held(console));
		assertEquals("null", GetEntityMagipowerProcedure.execute(console.level.entities().get(1)));
	}

	@Test
	void filledContainerTakesNothingFromAMob() throws Exception {
		Console console = new Console();
		console.run("spawn minecraft:zombie 2 64 0");
		console.run("/magipower set @e water");
		hold(console, "magitech:magipower_container_flame");
		// The mob keeps water and the flame container stays as it was.
		console.run("interact 1");
		assertEquals("magitech:magipower_container_flame", held(console));
		assertEquals("water", GetEntityMagipowerProcedure.execute(console.level.entities().get(1)));
	}

	private static void hold(Console console, String id) {
		console.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))));
	}

	private static String held(Console console) {
		return ForgeRegistries.ITEMS.getKey(console.player.m_21205_().m_41720_()).toString();
	}
}
