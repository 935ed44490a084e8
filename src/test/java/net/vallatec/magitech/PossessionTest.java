/*
 * Spawns a possessed metal person beside a metal person with a tiny health value, advances the
 * world with tick commands and then inspects which entities remain. In the first test both
 * originals are flagged by m_213877_ and exactly one PossessedMetalPersonEntity is left, holding
 * the victim's DATA_type value and a name built from TypeToDisplayNameProcedure. The second starts
 * the killer at 30 and expects no new body. It then lowers the killer to 7.5 next to a player at 1
 * and expects one PossessedZombieEntity instead.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.vallatec.magitech.entity.PossessedZombieEntity;
import net.vallatec.magitech.procedures.TypeToDisplayNameProcedure;
import org.junit.jupiter.api.Test;
import standin.Console;

class PossessionTest {
	private static LivingEntity spawn(Console console, String id, String at, float health) {
		// The entity index is whatever follows the first '#' in the spawn command's first output
		// line, so output ending in "#1" selects entities().get(1). Output with no '#' makes
		// parseInt fail on the whole line.
		String line = console.run("spawn magitech:" + id + " " + at).get(0);
		LivingEntity entity = (LivingEntity) console.level.entities().get(Integer.parseInt(line.substring(line.indexOf('#') + 1)));
		entity.m_21153_(health);
		return entity;
	}

	private static <T> List<T> alive(Console console, Class<T> type) {
		// Keeps entities of the given type for which m_213877_ is false, in entities() order.
		return console.level.entities().stream().filter(e -> type.isInstance(e) && !e.m_213877_()).map(type::cast).toList();
	}

	@Test
	void aWeakPossessedKillerTakesOverTheSlainMetalPerson() throws Exception {
		Console console = new Console();
		LivingEntity killer = spawn(console, "possessed_metal_person", "3 64 0", 5);
		// low enough that even a knight captain's armour lets one hit kill
		MetalPersonEntity victim = (MetalPersonEntity) spawn(console, "metal_person", "2 64 0", 0.05f);
		console.run("tick 5");
		assertTrue(killer.m_213877_());
		assertTrue(victim.m_213877_());
		List<PossessedMetalPersonEntity> possessed = alive(console, PossessedMetalPersonEntity.class);
		assertEquals(1, possessed.size());
		assertEquals(victim.m_20088_().m_135370_(MetalPersonEntity.DATA_type), possessed.get(0).m_20088_().m_135370_(PossessedMetalPersonEntity.DATA_type));
		assertEquals("\u00A7c\u00A7lPossessed " + TypeToDisplayNameProcedure.execute(victim.m_20088_().m_135370_(MetalPersonEntity.DATA_type)), possessed.get(0).m_7770_().getString());
	}

	@Test
	void possessionNeedsTheKillerAtAQuarterHealth() throws Exception {
		Console console = new Console();
		LivingEntity killer = spawn(console, "possessed_metal_person", "3 64 0", 30);
		Entity victim = spawn(console, "metal_person", "2 64 0", 0.05f);
		console.run("tick 5");
		assertFalse(victim.m_6084_());
		// At 30 health the killer is still the only possessed metal person, so no takeover
		// happened.
		assertEquals(List.of(killer), alive(console, PossessedMetalPersonEntity.class));
		console.player.m_6034_(2, 64, 0);
		console.player.m_21153_(1);
		// 7.5 of 30 health: at most a quarter left
		killer.m_21153_(7.5f);
		console.run("tick 25");
		assertFalse(console.player.m_6084_());
		assertTrue(killer.m_213877_());
		assertEquals(1, alive(console, PossessedZombieEntity.class).size());
	}
}
