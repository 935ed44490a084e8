/*
 * Calls MagipowerActivationProcedure.execute directly with an ability index of 0, 1 or 2 and
 * checks cost, cooldown and the effect of each type. The PlayerVariables object from the player's
 * capability is read and written in place. Setting manatricity or magipowerCooldown before a cast
 * therefore changes what the cast sees, and the same object shows the result. Types listed in
 * SHOTS are judged by the entity they spawn; the others by velocity, position, a block or a
 * zombie's motion. Later tests cover refused casts and the side effects of single abilities after
 * some ticks.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.network.MagitechModVariables;
import net.vallatec.magitech.procedures.MagipowerActivationProcedure;
import org.junit.jupiter.api.Test;
import standin.Console;

class MagipowerAbilitiesTest {
	/**
	 * Maps each type whose first ability should spawn exactly one entity to the name compared with
	 * m_135815_ of that entity type's registry key. Types handled by their own switch case are
	 * left out; any other type gets null from SHOTS.get and fails the equality.
	 */
	private static final Map<String, String> SHOTS = Map.of("flame", "flame_shot_handler", "smoke", "smoke_shot_handler", "lightning", "lightning_shot", "ice", "ice_spike_shot", "earth", "earth_shot", "lava", "lava_shot", "iron",
			"iron_nail_shot", "light", "light_shot", "darkness", "darkness_shot_handler");

	@Test
	void everyTypesFirstAbilityCastsAndPaysTwoMtAndSetsTheCooldown() throws Exception {
		Console console = new Console();
		// Sets the world-level cooldown for ability 0 to 7. Every cast below must leave
		// magipowerCooldown at exactly 7, which shows the cooldown is taken from this value.
		MagitechModVariables.MapVariables.get(console.level).magipowerAbility0Cooldown = 7;
		MagitechModVariables.PlayerVariables vars = vars(console);
		// Gives the plant ability a surface; its case looks for minecraft:grass on top, at 1 64 0.
		console.run("setblock 1 63 0 minecraft:grass_block");
		console.run("spawn minecraft:zombie 2.5 64 0.5");
		// Index 1 is the zombie because the player is the only earlier entity.
		Entity zombie = console.level.entities().get(1);
		for (String type : MagipowerIdentification.GetMagipowerTypes()) {
			// Each pass resets mana, cooldown, player position and both velocities so no type
			// inherits the previous type's effects. The zombie is only stopped, not moved back.
			console.run("/magipower set @s " + type);
			vars.manatricity = 50;
			vars.magipowerCooldown = 0;
			console.player.m_6034_(0.5, 64, 0.5);
			console.localPlayer.m_20256_(Vec3.f_82478_);
			zombie.m_20256_(Vec3.f_82478_);
			// Entities added by this cast are taken as those past this index in the list.
			int before = console.level.entities().size();
			MagipowerActivationProcedure.execute(console.level, 0.5, 64, 0.5, console.player, 0);
			List<String> spawned = console.level.entities().subList(before, console.level.entities().size()).stream().map(e -> ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).m_135815_()).toList();
			// 50 minus a cost of 2 leaves 48 for every type.
			assertEquals(48, vars.manatricity, type);
			assertEquals(7, vars.magipowerCooldown, type);
			// For space the player starts at z 0.5 and must land at z 31.5, a 31-block move. For
			// wind and energy the client-side localPlayer's velocity is checked, not the server
			// player's.
			assertTrue(switch (type) {
				case "wind" -> console.localPlayer.m_20184_().f_82481_ == 2;
				case "space" -> console.player.m_20189_() == 31.5;
				case "energy" -> console.localPlayer.m_20184_().f_82480_ == 0.6;
				case "water", "electromagnetism" -> zombie.m_20184_().f_82479_ > 0;
				case "plant" -> ForgeRegistries.BLOCKS.getKey(console.level.m_8055_(new BlockPos(1, 64, 0)).m_60734_()).toString().equals("minecraft:grass");
				default -> spawned.equals(List.of(SHOTS.get(type)));
			}, type + " " + spawned);
		}
	}

	@Test
	void castIsRefusedBelowFourMtOnCooldownAndUnderAntiMagi() throws Exception {
		Console console = new Console();
		MagitechModVariables.PlayerVariables vars = vars(console);
		console.run("/magipower set @s darkness");
		// 3.9 is just under the 4 MT a cast needs, even though a cast only spends 2, so nothing is
		// taken.
		vars.manatricity = 3.9;
		cast(console);
		assertEquals(3.9, vars.manatricity);
		vars.manatricity = 50;
		// Any cooldown above zero, even 0.05, blocks the cast.
		vars.magipowerCooldown = 0.05;
		cast(console);
		assertEquals(50, vars.manatricity);
		vars.magipowerCooldown = 0;
		console.player.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 100));
		cast(console);
		assertEquals(50, vars.manatricity);
		// Only the player exists, so none of the three refused casts spawned a shot.
		assertEquals(1, console.level.entities().size());
		console.player.m_21195_(MagitechModMobEffects.ANTI_MAGI.get());
		// Exactly 4 MT is enough: the cast spends 2 and adds one entity.
		vars.manatricity = 4;
		cast(console);
		assertEquals(2, vars.manatricity);
		assertEquals(2, console.level.entities().size());
	}

	@Test
	void iceShotLeavesSnowOnlyOnTheGround() throws Exception {
		Console console = new Console();
		// A stone floor at y 63 over x -3 to 4 and z -3 to 24 gives the ability-1 ice shot ground
		// to land on along its path.
		for (int x = -3; x <= 4; x++)
			for (int z = -3; z <= 24; z++)
				console.run("setblock " + x + " 63 " + z + " minecraft:stone");
		console.run("/magipower set @s ice");
		MagipowerActivationProcedure.execute(console.level, 0.5, 64, 0.5, console.player, 1);
		console.run("tick 12");
		// Every Blocks.f_50125_ found between y 64 and 68 must sit at 64, directly on the floor,
		// and at least one must exist.
		int snow = 0;
		for (int x = -3; x <= 4; x++)
			for (int y = 64; y <= 68; y++)
				for (int z = -3; z <= 24; z++)
					if (console.level.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_50125_) {
						assertEquals(64, y);
						snow++;
					}
		assertTrue(snow > 0);
	}

	@Test
	void lavaShotPutsLavaBesideTheBlockItHitsFarFromTheOrigin() throws Exception {
		Console console = new Console();
		console.run("/magipower set @s lava");
		// The cast happens near x 20000, far from the origin. After 5 ticks Blocks.f_49991_ must
		// be at 19999 65 6, one block toward lower x from the stone at 20000 65 6.
		console.run("setblock 20000 65 6 minecraft:stone");
		console.player.m_6034_(20000.5, 64, 0.5);
		MagipowerActivationProcedure.execute(console.level, 20000.5, 64, 0.5, console.player, 0);
		console.run("tick 5");
		assertEquals(Blocks.f_49991_, console.level.m_8055_(new BlockPos(19999, 65, 6)).m_60734_());
	}

	@Test
	void electromagnetismBlastAtAWallSparesTheCaster() throws Exception {
		Console console = new Console();
		console.run("/magipower set @s electromagnetism");
		// The stone at 0 65 2 is right in front of the caster, with the zombie at 1 64 1 beside
		// it. The caster must keep 20 health while the zombie loses some.
		console.run("setblock 0 65 2 minecraft:stone");
		console.run("spawn minecraft:zombie 1 64 1");
		MagipowerActivationProcedure.execute(console.level, 0.5, 64, 0.5, console.player, 2);
		console.run("tick 5");
		assertEquals(20, console.player.m_21223_());
		assertTrue(((LivingEntity) console.level.entities().get(1)).m_21223_() < 20);
	}

	@Test
	void spaceTeleportLandsWithoutFallDamage() throws Exception {
		Console console = new Console();
		console.run("/magipower set @s space");
		// The cast goes through the key command instead of execute. The stone at 0 55 31 lies
		// under the 31-block jump, so after 4 ticks the player stands on it at y 56 with full
		// health.
		console.run("setblock 0 55 31 minecraft:stone");
		console.run("key key.magitech.magipower_activation_1");
		console.run("tick 4");
		assertEquals(56, console.player.m_20186_());
		assertEquals(20, console.player.m_21223_());
	}

	private static void cast(Console console) {
		MagipowerActivationProcedure.execute(console.level, 0.5, 64, 0.5, console.player, 0);
	}

	private static MagitechModVariables.PlayerVariables vars(Console console) {
		// orElse(null) returns null when the capability is absent, and callers would then fail on
		// their first field access.
		return console.player.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
