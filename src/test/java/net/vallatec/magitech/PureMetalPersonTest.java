/*
 * Builds a servant by using part items and then a magirune on a body block at 3 64 0, and tests a
 * spawned servant's menu. With head, arms and legs on the female body, one PureMetalPersonEntity
 * appears, with DATA_master equal to the player's m_20149_ value and DATA_isMale false. The male
 * body without legs stays that block and yields none. Interacting as master opens
 * PureMetalPersionGUIMenu and its screen, and slot 0 puts the helmet in the servant's HEAD slot. A
 * different master string gives no such menu.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.vallatec.magitech.client.gui.PureMetalPersionGUIScreen;
import net.vallatec.magitech.entity.PureMetalPersonEntity;
import net.vallatec.magitech.init.MagitechModBlocks;
import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.world.inventory.PureMetalPersionGUIMenu;
import org.junit.jupiter.api.Test;
import standin.Console;

class PureMetalPersonTest {
	private static Console runeOnBody(String block, String... parts) throws Exception {
		Console console = new Console();
		console.player.m_150109_().m_6211_();
		console.run("setblock 3 64 0 " + block);
		for (String part : parts) {
			console.run("give magitech:metal_person_" + part);
			// Each part is given and then used on the same block, so parts are applied one at a
			// time before the rune.
			console.run("useon 3 64 0");
		}
		// Two runes are given, so a count of 1 afterwards means one was spent and 2 means none
		// was.
		console.run("give magitech:magirune 2");
		console.run("useon 3 64 0");
		return console;
	}

	private static List<PureMetalPersonEntity> servants(Console console) {
		return console.level.entities().stream().filter(e -> e instanceof PureMetalPersonEntity).map(e -> (PureMetalPersonEntity) e).toList();
	}

	@Test
	void magiruneOnAFullBodyBuildsAServantOfThePlayer() throws Exception {
		Console console = runeOnBody("magitech:female_metal_person_body", "head", "arms", "legs");
		assertTrue(console.level.m_8055_(new BlockPos(3, 64, 0)).m_60795_());
		assertEquals(1, servants(console).size());
		PureMetalPersonEntity servant = servants(console).get(0);
		assertEquals(console.player.m_20149_(), servant.m_20088_().m_135370_(PureMetalPersonEntity.DATA_master));
		assertFalse(servant.m_20088_().m_135370_(PureMetalPersonEntity.DATA_isMale));
		assertEquals(1, console.player.m_21205_().m_41613_());
		assertEquals(MagitechModItems.MAGIRUNE.get(), console.player.m_21205_().m_41720_());
	}

	@Test
	void magiruneRefusesABodyMissingAPart() throws Exception {
		Console console = runeOnBody("magitech:male_metal_person_body", "head", "arms");
		assertEquals(MagitechModBlocks.MALE_METAL_PERSON_BODY.get(), console.level.m_8055_(new BlockPos(3, 64, 0)).m_60734_());
		assertTrue(servants(console).isEmpty());
		assertEquals(2, console.player.m_21205_().m_41613_());
	}

	private static PureMetalPersonEntity servantOf(Console console, String master) {
		console.run("spawn magitech:pure_metal_person 2 64 0");
		PureMetalPersonEntity servant = servants(console).get(0);
		// The master is written straight into the entity's synced data, so no rune build is
		// needed, and any string works, such as a fixed UUID that is not the player's.
		servant.m_20088_().m_135381_(PureMetalPersonEntity.DATA_master, master);
		return servant;
	}

	@Test
	void masterOpensTheEquipmentMenuAndDressesTheServant() throws Exception {
		Console console = new Console();
		PureMetalPersonEntity servant = servantOf(console, console.player.m_20149_());
		// The interact command takes an index into console.level.entities(), found here with
		// indexOf.
		console.run("interact " + console.level.entities().indexOf(servant));
		assertTrue(console.player.f_36096_ instanceof PureMetalPersionGUIMenu);
		assertTrue(Minecraft.m_91087_().f_91080_ instanceof PureMetalPersionGUIScreen);
		ItemStack helmet = new ItemStack(MagitechModItems.UV_HELMET.get());
		// Slot 0 accepts the helmet while slot 1 rejects it and slot 0 rejects a magirune, so the
		// slot command below fills the head.
		assertTrue(console.player.f_36096_.m_38853_(0).m_5857_(helmet));
		assertFalse(console.player.f_36096_.m_38853_(1).m_5857_(helmet));
		assertFalse(console.player.f_36096_.m_38853_(0).m_5857_(new ItemStack(MagitechModItems.MAGIRUNE.get())));
		console.run("slot 0 magitech:uv_helmet");
		assertEquals(MagitechModItems.UV_HELMET.get(), servant.m_6844_(EquipmentSlot.HEAD).m_41720_());
	}

	@Test
	void anotherPlayerCannotOpenTheEquipmentMenu() throws Exception {
		Console console = new Console();
		PureMetalPersonEntity servant = servantOf(console, "00000000-0000-0000-0000-000000000001");
		console.run("interact " + console.level.entities().indexOf(servant));
		assertFalse(console.player.f_36096_ instanceof PureMetalPersionGUIMenu);
	}
}
