/*
 * Checks magipower on mobs. A spawned metal person gets one natural magipower roll, while
 * blacklisted or already-checked entities get none. A mob with a nearby target casts and starts a
 * cooldown kept in its persistent data. spawned runs the spawn command at 5 64 5 the given number
 * of times and returns every entity of that type. mobWithTarget builds a mob with m_20615_, places
 * it at x on row z 0.5, adds it with m_7967_ and calls m_6710_ with the player.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagipowerMobsTest {
	static List<Entity> spawned(Console console, String id, int times) {
		for (int i = 0; i < times; i++)
			console.run("spawn " + id + " 5 64 5");
		// Filters the whole entity list, so earlier entities of the same type are included too.
		return console.level.entities().stream().filter(e -> e.m_6095_() == ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id))).toList();
	}

	static Mob mobWithTarget(Console console, String id, int x) {
		Mob mob = (Mob) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)).m_20615_(console.level);
		mob.m_6034_(x, 64, 0.5);
		console.level.m_7967_(mob);
		mob.m_6710_(console.player);
		return mob;
	}

	@Test
	void spawnedMobsRollANaturalMagipowerOnce() throws Exception {
		Console console = new Console();
		List<Entity> people = spawned(console, "magitech:metal_person", 1000);
		// Every spawned person carries spawnedWithMagipowerCheck, whether or not it got a power.
		assertTrue(people.stream().allMatch(e -> e.getPersistentData().m_128471_("spawnedWithMagipowerCheck")));
		// -1 means no power, so only real ids are kept.
		List<Integer> powers = people.stream().map(MagipowerIdentification::GetEntityMagipower).filter(id -> id != -1).toList();
		// at least 2 % each, so a run of 1000 without one is all but impossible
		assertTrue(powers.size() > 0);
		// Natural powers may only be ids 0 to 3.
		assertTrue(powers.stream().allMatch(id -> id >= 0 && id <= 3), powers.toString());
	}

	@Test
	void blacklistedAndAlreadyRolledMobsNeverGetOne() throws Exception {
		Console console = new Console();
		// None of 500 darkness_shot_handler entities receives a power.
		assertTrue(spawned(console, "magitech:darkness_shot_handler", 500).stream().allMatch(e -> MagipowerIdentification.GetEntityMagipower(e) == -1));
		for (int i = 0; i < 500; i++) {
			Entity person = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("magitech:metal_person")).m_20615_(console.level);
			// The flag is set before the entity is added, so the roll is skipped and none of 500
			// people gets a power.
			person.getPersistentData().m_128379_("spawnedWithMagipowerCheck", true);
			console.level.m_7967_(person);
			assertEquals(-1, MagipowerIdentification.GetEntityMagipower(person));
		}
	}

	@Test
	void taggedMobCastsItsMagipowerAtItsTarget() throws Exception {
		Console console = new Console();
		// The caster stands at x 2, close to the player, and is given darkness after it is added.
		Mob caster = mobWithTarget(console, "magitech:possessed_metal_person", 2);
		console.run("/magipower set @e darkness");
		console.tick();
		double cooldown = caster.getPersistentData().m_128459_("magipower_cooldown");
		// One tick after the power is set, the cooldown is at least 4. In the same tick either a
		// shot was added beyond the player and caster, or the player lost health.
		assertTrue(cooldown >= 4, "cooldown " + cooldown);
		assertTrue(console.level.entities().size() > 2 || console.player.m_21223_() < 20);
		console.tick();
		// Each later tick lowers the stored cooldown by exactly 1.
		assertEquals(cooldown - 1, caster.getPersistentData().m_128459_("magipower_cooldown"));
	}

	@Test
	void untaggedDistantOrTargetlessMobsDoNotCast() throws Exception {
		Console console = new Console();
		Mob zombie = mobWithTarget(console, "minecraft:zombie", 5);
		// distant at x 20 is out of range, idle has its target cleared, and the zombie at x 5 is a
		// type that does not cast even with a target.
		Mob distant = mobWithTarget(console, "magitech:possessed_metal_person", 20);
		Mob idle = mobWithTarget(console, "magitech:possessed_metal_person", 3);
		idle.m_6710_(null);
		console.run("/magipower set @e darkness");
		console.tick();
		for (Mob mob : List.of(zombie, distant, idle))
			assertEquals(0, mob.getPersistentData().m_128459_("magipower_cooldown"));
		// An entity count of 4, the player plus these three mobs, shows that no shot was added.
		assertEquals(4, console.level.entities().size());
	}
}
