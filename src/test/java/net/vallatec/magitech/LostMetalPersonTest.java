/*
 * Checks lost metal persons: each spawn rolls one of five behaviours and an outfit index from 0 to
 * 5. The remaining test forces a behaviour and health, runs three ticks, and checks that only an
 * evil one above a quarter of its health targets the player.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.vallatec.magitech.entity.LostMetalPersonEntity;
import org.junit.jupiter.api.Test;
import standin.Console;

class LostMetalPersonTest {
	private static LostMetalPersonEntity spawn(Console console) {
		String line = console.run("spawn magitech:lost_metal_person 2 64 0").get(0);
		// The number after '#' in the spawn output is used as the entity's index.
		return (LostMetalPersonEntity) console.level.entities().get(Integer.parseInt(line.substring(line.indexOf('#') + 1)));
	}

	@Test
	void spawnRollsABehaviourAndAnOutfit() throws Exception {
		Console console = new Console();
		for (int i = 0; i < 20; i++) {
			LostMetalPersonEntity lost = spawn(console);
			assertTrue(List.of("normal", "evil", "coward", "hero", "bounty_hunter").contains(lost.m_20088_().m_135370_(LostMetalPersonEntity.DATA_behavior)));
			int outfit = lost.m_20088_().m_135370_(LostMetalPersonEntity.DATA_outfitIndex);
			assertTrue(outfit >= 0 && outfit <= 5);
		}
	}

	private static LostMetalPersonEntity afterTicks(String behavior, float health) throws Exception {
		Console console = new Console();
		LostMetalPersonEntity lost = spawn(console);
		lost.m_20088_().m_135381_(LostMetalPersonEntity.DATA_behavior, behavior);
		// healTick is reset along with the behaviour so the three ticks start from a known state.
		lost.m_20088_().m_135381_(LostMetalPersonEntity.DATA_healTick, 0);
		lost.m_21153_(health);
		console.run("tick 3");
		return lost;
	}

	@Test
	void onlyAHealthyEvilOneTargetsThePlayer() throws Exception {
		LostMetalPersonEntity evil = afterTicks("evil", 8);
		// At 8 of 30 health the evil one is above the 7.5 line, so it targets the first player.
		assertEquals(evil.m_9236_().m_6907_().get(0), evil.m_5448_());
		assertNull(afterTicks("normal", 30).m_5448_());
		assertNull(afterTicks("hero", 30).m_5448_());
		// 7.5 of 30 health is the 25 % line, where the attack is called off
		assertNull(afterTicks("evil", 7.5f).m_5448_());
	}
}
