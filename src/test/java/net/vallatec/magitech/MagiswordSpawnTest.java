/*
 * Checks which metal people get a magisword. metalPerson spawns one at 3 64 0, takes the last
 * entity in the list as the new person and sets its type before any tick runs, so the type is in
 * place when arming happens. An earth keeper gets a non-cursed magisword once and is not armed
 * again after losing it. Potion sellers and zombies stay empty-handed.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.vallatec.magitech.entity.MetalPersonEntity;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagiswordSpawnTest {
	static LivingEntity metalPerson(Console console, String type) {
		console.run("spawn magitech:metal_person 3 64 0");
		MetalPersonEntity person = (MetalPersonEntity) console.level.entities().get(console.level.entities().size() - 1);
		person.m_20088_().m_135381_(MetalPersonEntity.DATA_type, type);
		return person;
	}

	@Test
	void earthKeeperIsArmedOnceFromItsTable() throws Exception {
		Console console = new Console();
		LivingEntity keeper = metalPerson(console, "earth_keeper");
		console.tick();
		String sword = ForgeRegistries.ITEMS.getKey(keeper.m_21205_().m_41720_()).toString();
		// The regex accepts magitech:magisword or a prefix of word characters ending in an
		// underscore, such as frost_. \w also matches underscores, so a prefix like cursed_frost_
		// would pass the regex, and the contains check is what shuts out cursed variants.
		assertTrue(sword.matches("magitech:(\\w+_)?magisword") && !sword.contains("cursed"), sword);
		// Clearing the hand and ticking 5 more times shows the arming runs only once.
		keeper.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		console.run("tick 5");
		assertTrue(keeper.m_21205_().m_41619_());
	}

	@Test
	void civiliansAndUntaggedMobsStayUnarmed() throws Exception {
		Console console = new Console();
		// the general table arms 13 in 100, so 40 unarmed sellers would be unlikely if they rolled it
		for (int i = 0; i < 40; i++) {
			metalPerson(console, "potion_seller");
			console.run("spawn minecraft:zombie 5 64 0");
		}
		console.run("tick 2");
		for (Entity entity : console.level.entities())
			assertTrue(((LivingEntity) entity).m_21205_().m_41619_() || entity == console.player);
	}
}
