/*
 * Checks Magicaster casting: holding builds a Magicaster from a casting, a tiering and an element
 * component and puts it in the main hand. Each test then runs use, ticks, and reads effects,
 * health, manatricity, sounds or spawned magicasts. A fast self-inflicted regeneration cast lands
 * on the 20th tick and costs 40 MT, and falls short with 39. An AOE cast spawns a magicast that
 * later disappears.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.vallatec.magitech.entity.MagicastEntity;
import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.network.MagitechModVariables;
import net.vallatec.magitech.procedures.BuildBasicMagicasterItemstackProcedure;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagicasterCastingTest {
	static Console holding(RegistryObject<Item> casting, RegistryObject<Item> tiering, RegistryObject<Item> element) throws Exception {
		Console console = new Console();
		// The built Magicaster replaces whatever was in the main hand.
		console.player.m_21008_(InteractionHand.MAIN_HAND, BuildBasicMagicasterItemstackProcedure.execute(new ItemStack(casting.get()), new ItemStack(tiering.get()), new ItemStack(element.get())));
		return console;
	}

	static MagitechModVariables.PlayerVariables vars(Console console) {
		return console.player.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void selfInflictedFastRegenerationCastsWhenTheUseRunsOutAndPaysItsCost() throws Exception {
		Console console = holding(MagitechModItems.MAGICASTER_COMPONENT_SELF_INFLICTED, MagitechModItems.MAGICASTER_COMPONENT_FAST, MagitechModItems.MAGICASTER_COMPONENT_REGENERATION);
		console.run("use");
		// Nineteen ticks after use are not yet enough; the cast lands on the twentieth.
		console.run("tick 19");
		assertNull(console.player.m_21124_(MagitechModMobEffects.MAGICAST_REGENERATION.get()));
		console.run("tick");
		MobEffectInstance effect = console.player.m_21124_(MagitechModMobEffects.MAGICAST_REGENERATION.get());
		assertEquals(4, effect.m_19564_());
		assertTrue(effect.m_19557_() <= 20 && effect.m_19557_() > 15);
		// 10 + 25 + 5 MT
		assertEquals(60, vars(console).manatricity, 0.1);
		assertTrue(console.player.m_8960_().m_135996_(console.server.m_129889_().m_136041_(new ResourceLocation("magitech:whos_the_magicaster_now"))).m_8193_());
	}

	@Test
	void selfInflictedLesserMTShockHurtsTheCaster() throws Exception {
		Console console = holding(MagitechModItems.MAGICASTER_COMPONENT_SELF_INFLICTED, MagitechModItems.MAGICASTER_COMPONENT_LESSER, MagitechModItems.MAGICASTER_COMPONENT_MT_SHOCK);
		console.run("use");
		console.run("tick 60");
		// The self-inflicted shock takes 2 of the player's 20 health.
		assertEquals(18, console.player.m_21223_());
	}

	@Test
	void castWithoutEnoughManatricityFails() throws Exception {
		Console console = holding(MagitechModItems.MAGICASTER_COMPONENT_SELF_INFLICTED, MagitechModItems.MAGICASTER_COMPONENT_FAST, MagitechModItems.MAGICASTER_COMPONENT_REGENERATION);
		// 39 is one short of the 40 MT that this cast costs.
		vars(console).manatricity = 39;
		console.run("use");
		console.run("tick 20");
		assertNull(console.player.m_21124_(MagitechModMobEffects.MAGICAST_REGENERATION.get()));
		assertEquals(39, vars(console).manatricity, 1);
		// A failed cast plays the dispenser fail sound, which shows up among the level's shown
		// events.
		assertTrue(console.level.shown.stream().anyMatch(s -> s.kind().equals("sound") && String.valueOf(ForgeRegistries.SOUND_EVENTS.getKey((SoundEvent) s.what())).equals("minecraft:block.dispenser.fail")));
	}

	@Test
	void aoeCastSpawnsAMagicastThatExpiresAfterItsLifespan() throws Exception {
		Console console = holding(MagitechModItems.MAGICASTER_COMPONENT_AOE, MagitechModItems.MAGICASTER_COMPONENT_FAST, MagitechModItems.MAGICASTER_COMPONENT_REGENERATION);
		console.run("use");
		console.run("tick 20");
		Entity magicast = console.level.entities().stream().filter(e -> e instanceof MagicastEntity).findFirst().orElseThrow();
		assertEquals("AOE", magicast.m_20088_().m_135370_(MagicastEntity.DATA_casting));
		// Fast AOE lifespan is 100 ticks
		console.run("tick 101");
		// 20 ticks to cast plus 101 more passes the 100-tick lifespan, so the magicast has been
		// removed.
		assertFalse(console.level.entities().contains(magicast));
	}
}
