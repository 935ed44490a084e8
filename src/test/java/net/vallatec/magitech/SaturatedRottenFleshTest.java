/*
 * Gives the flesh, selects it, runs use and 32 ticks, then checks the two effect instances against
 * 1 and 600 and against 0 and 600, and that slot 1 is empty.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;
import standin.Console;

class SaturatedRottenFleshTest {
	@Test
	void eatingGivesHungerTwoAndNauseaForSixHundredTicks() throws Exception {
		Console console = new Console();
		console.run("give magitech:saturated_rotten_flesh");
		// Set to 1 to match slot 1, the slot whose count must be 0 after the use.
		console.player.m_150109_().f_35977_ = 1;
		console.run("use");
		console.run("tick 32");
		MobEffectInstance hunger = console.player.m_21124_(MobEffects.f_19612_);
		MobEffectInstance nausea = console.player.m_21124_(MobEffects.f_19604_);
		assertEquals(1, hunger.m_19564_());
		assertEquals(600, hunger.m_19557_());
		assertEquals(0, nausea.m_19564_());
		assertEquals(600, nausea.m_19557_());
		assertEquals(0, console.player.m_150109_().m_8020_(1).m_41613_());
	}
}
