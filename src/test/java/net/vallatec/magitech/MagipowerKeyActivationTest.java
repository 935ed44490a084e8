/*
 * Presses the magipower keys through the console and checks that a cast waits for a short window
 * in which keys can combine. C and V hold the console commands for the two activation keys. count
 * tallies entities of one registry id to tell which shot was spawned. C alone casts the first
 * ability on the third tick; C then V inside the window casts the secondary shot instead.
 * Cooldown, anti-magi and mana below 4 each stop a cast.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistries;
import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.network.MagitechModVariables;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagipowerKeyActivationTest {
	static final String C = "key key.magitech.magipower_activation_1", V = "key key.magitech.magipower_activation_2";

	static MagitechModVariables.PlayerVariables vars(Console console) {
		return console.player.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static long count(Console console, String id) {
		// Compares entity types by identity with the registered type, so only exact type matches
		// are counted.
		return console.level.entities().stream().filter(e -> e.m_6095_() == ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id))).count();
	}

	static Console darknessUser() throws Exception {
		Console console = new Console();
		console.run("/magipower set @s darkness");
		return console;
	}

	@Test
	void keyCCastsTheFirstAbilityOnceTheWindowCloses() throws Exception {
		Console console = darknessUser();
		console.run(C);
		// After two ticks nothing has fired; the third tick, from console.tick(), fires the cast.
		console.run("tick 2");
		assertEquals(0, count(console, "magitech:darkness_shot_handler"));
		console.tick();
		assertEquals(1, count(console, "magitech:darkness_shot_handler"));
		// From 100 MT, a cast costing 2 leaves 98. The 2-second cooldown has already lost 0.05,
		// one tick, leaving 1.95.
		assertEquals(98, vars(console).manatricity, 0.01);
		assertEquals(1.95, vars(console).magipowerCooldown, 1e-9);
	}

	@Test
	void keysCombineInTheWindowAndCooldownAntiMagiAndCostBlock() throws Exception {
		Console console = darknessUser();
		console.run(C);
		console.run(V);
		console.run("tick 2");
		assertEquals(0, count(console, "magitech:darkness_shot_handler"));
		assertEquals(1, count(console, "magitech:darkness_secondary_shot_handler"));
		// C and V together cost about 28, from 100 to 72, and spawn only the secondary shot. A
		// second V alone then costs about 12 more.
		assertEquals(72, vars(console).manatricity, 0.05);
		vars(console).magipowerCooldown = 0;
		console.run(V);
		console.run("tick 3");
		assertEquals(60, vars(console).manatricity, 0.1);

		vars(console).magipowerCooldown = 0;
		console.run("/mt set @s manatricity 100");
		console.run(C);
		console.run("tick 3");
		// This second C falls inside the first cast's cooldown, so only one shot exists.
		console.run(C);
		console.run("tick 3");
		assertEquals(1, count(console, "magitech:darkness_shot_handler"));
		// past the 2 s cooldown and the first shot's 60-tick life
		console.run("tick 60");
		assertEquals(0, vars(console).magipowerCooldown);
		// Anti-magi for 10 ticks blocks the cast; the following 10 ticks let it expire before the
		// mana checks.
		console.player.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 10, 0));
		console.run(C);
		console.run("tick 3");
		assertEquals(0, count(console, "magitech:darkness_shot_handler"));
		console.run("tick 10");
		// 3 MT refuses the cast and 4 MT allows it, matching the 4 MT threshold.
		console.run("/mt set @s manatricity 3");
		console.run(C);
		console.run("tick 3");
		assertEquals(0, count(console, "magitech:darkness_shot_handler"));
		console.run("/mt set @s manatricity 4");
		console.run(C);
		console.run("tick 3");
		assertEquals(1, count(console, "magitech:darkness_shot_handler"));
	}
}
